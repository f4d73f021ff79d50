/*
 * The menu is toggled before openAction, so a row tapped on the open menu closes it as the action
 * starts.
 */
package unnamed;

import android.view.View;

/** Closes the menu and runs the row's action. */
final class MenuActionClickListener implements View.OnClickListener {
   private final MenuItemAdapter adapter;
   private final RequestParams item;

   MenuActionClickListener(MenuItemAdapter adapter, RequestParams item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      adapter.menuBar.toggle();
      DialogHelper.openAction(adapter.activity, item, null);
   }
}
