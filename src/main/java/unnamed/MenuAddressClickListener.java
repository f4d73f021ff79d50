/*
 * Builds a fresh RequestParams holding only the MY_ADDRESSES action code and the localized menu
 * title, then opens it like any action from the server.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.R;

/** Closes the menu and opens the user's receiver address screen. */
final class MenuAddressClickListener implements View.OnClickListener {
   private final MenuItemAdapter adapter;

   MenuAddressClickListener(MenuItemAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      adapter.menuBar.toggle();
      RequestParams action = new RequestParams();
      action.actionId = ActionCodes.MY_ADDRESSES;
      action.title = adapter.activity.getString(R.string.menu_addr);
      DialogHelper.openAction(adapter.activity, action, null);
   }
}
