/*
 * Replaces the content area with ManageAccountView; the public listView is never assigned in this
 * class.
 */
package cn.ralrotra.client3044419;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account menu: change user name, change password, switch account, user info. */
public class ManageAccountActivity extends BaseActivity {
   public ListView listView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Clears any view shown from the intent's action before adding the account view.
      contentLayout.removeAllViews();
      contentLayout.addView(new ManageAccountView(this, this));
   }
}
