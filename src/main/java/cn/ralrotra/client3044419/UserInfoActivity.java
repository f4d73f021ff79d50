/*
 * Replaces the base content with a UserInfoView built from this activity.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;

import unnamed.UserInfoView;

/** The signed-in user and the logout (or, signed out, the login and register) choice. */
public class UserInfoActivity extends BaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      contentLayout.removeAllViews();
      contentLayout.addView(new UserInfoView(this, this));
   }
}
