/*
 * Shows the signed-in user's name, phone and points, and wires the layout's buttons to the order,
 * option and login listeners. showUser reads MyApplication.userInfo and redraws the header. It
 * runs at construction, after a logout result from the options list, and when the window regains
 * focus after the login listener has set requestType to the login code. The listeners reach the
 * activity and the hide-account flag through the static accessors.
 */
package cn.ralrotra.client3044419.view;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;
import unnamed.ActionCodes;
import unnamed.UnpaidOrdersClickListener;
import unnamed.PaidOrdersClickListener;
import unnamed.ShippedOrdersClickListener;
import unnamed.DoneOrdersClickListener;
import unnamed.LoginResult;
import unnamed.ProgressTask;
import unnamed.UserCenterLoginClickListener;
import unnamed.UserInfoOptionClickListener;

/**
 * The shop's user center: the signed-in user with the points bar, the orders by state, the options
 * list, and the login when no one is signed in (shown again when the login screen returns).
 */
public class WeShopUserInfoView extends LinearLayout {
   private final BaseActivity activity;
   private final ProgressBar pointsBar;
   /**
    * Set through setRequestType; only ActionCodes.WESHOP_LOGIN triggers a refresh in
    * onWindowFocusChanged.
    */
   private int requestType;
   /**
    * Copied from the user in showUser and left unchanged when no one is signed in.
    */
   private String hideAccountFlag = "";

   public WeShopUserInfoView(BaseActivity activity) {
      super(activity);
      this.activity = activity;
      inflate(activity, R.layout.weshop_user_info, this);
      pointsBar = (ProgressBar) findViewById(R.id.wsu_points);
      findViewById(R.id.wsu_login).setOnClickListener(new UserCenterLoginClickListener(this));
      findViewById(R.id.wsu_unpaid).setOnClickListener(new UnpaidOrdersClickListener(this));
      findViewById(R.id.wsu_paid).setOnClickListener(new PaidOrdersClickListener(this));
      findViewById(R.id.wsu_shipped).setOnClickListener(new ShippedOrdersClickListener(this));
      findViewById(R.id.wsu_done).setOnClickListener(new DoneOrdersClickListener(this));
      findViewById(R.id.wsu_options).setOnClickListener(new UserInfoOptionClickListener(this));
      // the options list's logout (result 10099): the session ends here too, and no one is signed in
      activity.addActivityResultListener((request, result, data) -> {
         // The request code must be 60234 as well, so a 10099 result from any other request is
         // ignored.
         if (request == 60234 && result == 10099) {
            MyApplication.navigator.forgetSession(activity);
            showUser();
         }
      });
      showUser();
   }

   private void showUser() {
      LoginResult.UserInfo user = MyApplication.userInfo;
      ((TextView) findViewById(R.id.wsu_name)).setText(user == null ? activity.getString(R.string.not_signed_in) : user.userName);
      ((TextView) findViewById(R.id.wsu_phone)).setText(user == null ? "" : user.phone);
      findViewById(R.id.wsu_login).setVisibility(user == null ? VISIBLE : GONE);
      // Reset before counting up again, because updateProgress only adds to the bar; without it
      // each refresh would stack on the last value.
      pointsBar.setProgress(0);
      if (user != null) {
         hideAccountFlag = user.hideAccount;
         // The task gets this view, the user's points and 5; updateProgress is the hook that moves
         // the bar.
         new ProgressTask(this).execute(user.points, 5);
      }
   }

   public static BaseActivity getActivity(WeShopUserInfoView view) {
      return view.activity;
   }

   public static String getHideAccountFlag(WeShopUserInfoView view) {
      return view.hideAccountFlag;
   }

   public static void setRequestType(WeShopUserInfoView view, int requestType) {
      view.requestType = requestType;
   }

   public static void updateProgress(WeShopUserInfoView view, int delta) {
      view.pointsBar.incrementProgressBy(delta);
   }

   /** Back in front after the login screen: shows who is signed in now. */
   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      if (hasWindowFocus && requestType == ActionCodes.WESHOP_LOGIN) {
         // Cleared first, so later focus changes, such as after a dialog closes, do not refresh
         // again.
         requestType = 0;
         showUser();
      }
   }
}
