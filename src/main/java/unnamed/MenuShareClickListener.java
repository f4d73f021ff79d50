/*
 * Toggles the menu, then sends adapter.caption as plain text through ACTION_SEND wrapped in a
 * chooser titled with menu_share, so the user picks the target app each time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.R;

/** Closes the menu and shares the menu's caption (the screen's title) through the system's chooser. */
final class MenuShareClickListener implements View.OnClickListener {
   private final MenuItemAdapter adapter;

   MenuShareClickListener(MenuItemAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      adapter.menuBar.toggle();
      Intent send = new Intent(Intent.ACTION_SEND);
      send.setType("text/plain");
      send.putExtra(Intent.EXTRA_TEXT, adapter.caption);
      adapter.activity.startActivity(Intent.createChooser(send, adapter.activity.getString(R.string.menu_share)));
   }
}
