/*
 * A read-only page for one receiver address with two actions: edit, through
 * AddressDetailEditClickListener, and make default, which AddressSetDefaultClickListener runs on a
 * worker thread. Those listeners reach the address, activity, dialog and UI handler through the
 * static accessors. The result that ends this screen, 10003 from make default or a forwarded 10001
 * after an edit, goes back to the address list, which reloads on either.
 */
package cn.ralrotra.client3044419.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.AddressSetDefaultClickListener;
import unnamed.AddressDetailEditClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;

/** One receiver address (the "ReceiverInfo" extra): edit it, or make it the default one. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
   private final BaseActivity activity;
   private final ReceiverAddress receiverInfo;
   private final Dialog progressDialog;
   private final Handler uiHandler = new Handler(Looper.getMainLooper());

   public WeShopReceiverAddressDetailView(BaseActivity activity, Intent intent) {
      super(activity);
      this.activity = activity;
      setOrientation(VERTICAL);
      // Taken as is from the extra; the address list opens this screen with the tapped row's
      // address.
      receiverInfo = (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo");
      progressDialog = LoadingDialog.create(activity);
      TextView text = new TextView(activity);
      // Reuses the list's describe, so the text here matches the row that was tapped.
      text.setText(WeShopReceiverAddressListView.describe(activity, receiverInfo));
      addView(text);
      Button edit = new Button(activity);
      edit.setText(R.string.address_edit);
      edit.setOnClickListener(new AddressDetailEditClickListener(this));
      addView(edit);
      Button makeDefault = new Button(activity);
      makeDefault.setText(R.string.address_make_default);
      makeDefault.setOnClickListener(new AddressSetDefaultClickListener(this));
      addView(makeDefault);
      // An edited address goes back to the list, which loads the addresses again.
      activity.addActivityResultListener((request, result, data) -> {
         // Any request code passes; only result code 10001 is forwarded, with its data, before
         // this screen closes.
         if (result == 10001) {
            activity.setResult(result, data);
            activity.finish();
         }
      });
   }

   public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
      return v.progressDialog;
   }

   public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressDetailView v) {
      return v.receiverInfo;
   }

   public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
      return v.activity;
   }

   public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
      return v.uiHandler;
   }
}
