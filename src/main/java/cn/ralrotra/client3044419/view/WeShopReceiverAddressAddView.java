/*
 * A form that collects one receiver address and hands it to listener classes in the unnamed
 * package. The constructor reads the "IsModify" flag and the "ReceiverInfo" extra, builds the rows
 * prefilled from that address, and registers the region, submit and activity-result listeners.
 * Those listeners reach the private state only through the static accessors below, passing the
 * view in. The shared UI handler lets their worker threads post back to the main thread, and
 * selectedCities carries the picked cities between them.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.AddressRegionClickListener;
import unnamed.AddressPreCityResultListener;
import unnamed.AddressSubmitClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;

/** Adds a receiver address, or edits the one of the "ReceiverInfo" extra when "IsModify" is set (action 213). */
public class WeShopReceiverAddressAddView extends LinearLayout {
   /**
    * Public because AddressRegionClickListener reads this field directly rather than through an
    * accessor.
    */
   public Dialog progressDialog;
   private final BaseActivity activity;
   /**
    * Bound to the main looper, so a Runnable posted here by a worker thread, such as
    * AddressCityErrorRunnable, touches the views on the UI thread.
    */
   private final Handler uiHandler = new Handler(Looper.getMainLooper());
   private final boolean modify;
   private final ReceiverAddress receiverInfo;
   /**
    * Null until a listener stores a list through setSelectedCities; the list is raw, so callers
    * must know what it holds.
    */
   private ArrayList selectedCities;
   private final TextView provinceText, cityText, districtText;
   private final EditText addressEdit, receiverNameEdit, mobileEdit, postCodeEdit;
   private final CheckBox defaultCheck;

   public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
      super(activity);
      this.activity = activity;
      setOrientation(VERTICAL);
      modify = intent.getBooleanExtra("IsModify", false);
      ReceiverAddress info = (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo");
      // A missing extra falls back to a fresh ReceiverAddress, so the rows below and the listeners
      // always have an object to read and write.
      receiverInfo = info == null ? new ReceiverAddress() : info;
      progressDialog = LoadingDialog.create(activity);
      Button region = new Button(activity);
      region.setText(R.string.address_region);
      region.setOnClickListener(new AddressRegionClickListener(this));
      addView(region);
      // The order of the addView calls sets the vertical order on screen: region button, the three
      // region texts, the four inputs, the default box, then save.
      provinceText = text(receiverInfo.provinceName);
      cityText = text(receiverInfo.cityName);
      districtText = text(receiverInfo.districtName);
      addressEdit = edit(R.string.address_street, receiverInfo.address);
      receiverNameEdit = edit(R.string.address_receiver, receiverInfo.receiverName);
      mobileEdit = edit(R.string.address_mobile, receiverInfo.mobileNumber);
      postCodeEdit = edit(R.string.address_post_code, receiverInfo.postCode);
      defaultCheck = new CheckBox(activity);
      defaultCheck.setText(R.string.address_default);
      defaultCheck.setChecked(receiverInfo.isDefault);
      addView(defaultCheck);
      Button submit = new Button(activity);
      submit.setText(R.string.address_save);
      submit.setOnClickListener(new AddressSubmitClickListener(this));
      addView(submit);
      // Results that come back to the activity reach the form through this listener, registered
      // once per view.
      activity.addActivityResultListener(new AddressPreCityResultListener(this));
   }

   private TextView text(String value) {
      TextView view = new TextView(activity);
      view.setText(value);
      addView(view);
      return view;
   }

   /**
    * Builds an input with a hint from a string resource and the current value, appends it to this
    * layout and returns it so the constructor can keep the field.
    */
   private EditText edit(int hint, String value) {
      EditText view = new EditText(activity);
      view.setHint(hint);
      view.setText(value);
      addView(view);
      return view;
   }

   public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
      return v.activity;
   }

   public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
      return v.uiHandler;
   }

   public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressAddView v) {
      return v.receiverInfo;
   }

   public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) {
      return v.selectedCities;
   }

   public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) {
      v.selectedCities = cities;
   }

   public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
      return v.provinceText;
   }

   public static TextView getCityText(WeShopReceiverAddressAddView v) {
      return v.cityText;
   }

   public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
      return v.districtText;
   }

   public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
      return v.addressEdit;
   }

   public static EditText getReceiverNameEdit(WeShopReceiverAddressAddView v) {
      return v.receiverNameEdit;
   }

   public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
      return v.mobileEdit;
   }

   public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
      return v.postCodeEdit;
   }

   /**
    * Reads the box live, so the result is the user's latest choice rather than the initial
    * isDefault value.
    */
   public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
      return v.defaultCheck.isChecked();
   }

   public static boolean isModify(WeShopReceiverAddressAddView v) {
      return v.modify;
   }

   /**
    * The dialog is built on the activity passed in, not on v's own, and has to be shown on the UI
    * thread, which is why the error runnables post through the handler.
    */
   public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
      new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, new EmptyDialogClickListener(v)).show();
   }
}
