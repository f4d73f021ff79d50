/*
 * Builds the user-info screen from the user_info layout and sets the screen header; the login
 * string in ApiConfig decides whether the name is read from the "login" preferences and whether
 * the button reads login or logout.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.UserInfoActivity;

/** The signed-in user's name and the logout button; signed out, the button offers login and register. */
public final class UserInfoView extends RelativeLayout {
   final UserInfoActivity activity;

   public UserInfoView(UserInfoActivity activity, Context context) {
      super(context);
      this.activity = activity;
      inflate(context, R.layout.user_info, this);
      // A null login string is treated as signed out, the same as an empty one.
      String token = ApiConfig.loginStr == null ? "" : ApiConfig.loginStr;
      ((TextView) findViewById(R.id.user_info_name)).setText(token.equals("") ? "" : activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
      TextView button = (TextView) findViewById(R.id.user_info_logout);
      button.setText(token.equals("") ? R.string.login : R.string.logout);
      // The token handed to the listener is the one read when this view was built.
      button.setOnClickListener(new LogoutClickListener(this, activity, token));
      activity.setHeader(activity.getString(R.string.user_info), null);
   }
}
