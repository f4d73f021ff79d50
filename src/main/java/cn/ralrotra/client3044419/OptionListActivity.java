/*
 * Shows the options of the user screen through an OptionListLayout built with this activity;
 * setupList fills listView with up to four OptionItems. Two intent extras decide whether the
 * account row appears and whether the screen was opened from the user info screen.
 */
package cn.ralrotra.client3044419;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/** The options list of the user's screen: local settings, account, update check, log out. */
public class OptionListActivity extends BaseActivity {
   /**
    * Never assigned here; it must be set before setupList runs, because setupList dereferences it.
    */
   public ListView listView;
   /** Set when the account row is hidden, so each row below it keeps its own icon. */
   public boolean accountHidden;
   public boolean isFromUserInfo;
   public final Handler handler = new Handler();
   private ProgressDialog progressDialog;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both extras default to false when they are absent.
      isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
      accountHidden = getIntent().getBooleanExtra("HideAccount", false);
      // Created here for callers of getProgressDialog; nothing in this class shows it.
      progressDialog = LoadingDialog.create(this);
      contentLayout.addView(new OptionListLayout(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }

   public static ProgressDialog getProgressDialog(OptionListActivity activity) {
      return activity.progressDialog;
   }

   public static void setupList(OptionListActivity activity) {
      ArrayList<OptionItem> items = new ArrayList<OptionItem>();
      // Each option keeps a fixed number from 1 to 4, whether or not the account row is shown;
      // with the account hidden the list holds 1, 3 and 4.
      items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 1));
      if (!activity.accountHidden) {
         items.add(new OptionItem(activity, activity.getString(R.string.option_account), 2));
      }
      items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
      items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 4));
      activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
   }
}
