/*
 * Lists the user's receiver addresses and opens the add form or a detail screen. load fetches the
 * list with OrderLoadTask and rebuilds every row on success. The activity-result listener calls
 * load again when a screen opened from here returns 10001 or 10003, the codes the detail screen
 * returns after an edit or a default change.
 */
package cn.ralrotra.client3044419.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.ActionCodes;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.OrderLoadTask;
import unnamed.ReceiverAddress;
import unnamed.RequestParams;

/** My receiver addresses (ActionCodes.MY_ADDRESSES): a row opens one, a button adds one; a change loads them again. */
public class WeShopReceiverAddressListView extends LinearLayout {
   /** The server's list of the user's addresses. */
   public static class AddressList {
      public StatusInfo status;
      public ArrayList<ReceiverAddress> addresses = new ArrayList<ReceiverAddress>();
   }

   private final BaseActivity activity;

   public WeShopReceiverAddressListView(BaseActivity activity) {
      super(activity);
      this.activity = activity;
      setOrientation(VERTICAL);
      activity.addActivityResultListener((request, result, data) -> {
         if (result == 10001 || result == 10003) {
            load();
         }
      });
      load();
   }

   /**
    * Package-private so the detail screen shows the same text: the default label first for a
    * default address, then name, a space, the mobile number, a line break and the full address.
    */
   static String describe(Context context, ReceiverAddress a) {
      return (a.isDefault ? context.getString(R.string.address_is_default) : "") + a.receiverName + " " + a.mobileNumber + "\n" + a.fullAddress;
   }

   private void open(int code, ReceiverAddress address) {
      RequestParams action = new RequestParams();
      action.actionId = code;
      // Every screen opens the same BaseActivity with its action code in "ActionItem"; a null
      // address, as for adding, leaves "ReceiverInfo" out.
      Intent intent = new Intent(activity, BaseActivity.class).putExtra("ActionItem", action);
      if (address != null) {
         intent.putExtra("ReceiverInfo", address);
      }
      activity.startActivityForResult(intent, 60234);
   }

   private void load() {
      new OrderLoadTask<AddressList>(activity, () -> ApiHelper.loadAddresses(activity), l -> l.status, l -> {
         // Clears the old rows first, so a reload replaces the list instead of appending to it.
         removeAllViews();
         Button add = new Button(activity);
         add.setText(R.string.address_add);
         add.setOnClickListener(v -> open(ActionCodes.ADDRESS_EDIT, null));
         addView(add);
         for (ReceiverAddress address : l.addresses) {
            TextView row = new TextView(activity);
            row.setText(describe(activity, address));
            row.setPadding(10, 20, 10, 20);
            row.setOnClickListener(v -> open(ActionCodes.ADDRESS_DETAIL, address));
            addView(row);
         }
      }).execute();
   }
}
