/*
 * Handles a choice in the text size dialog: the chosen index picks one of three text appearance
 * styles. The style is committed under txtSize, then the dialog closes and the article reloads.
 */
package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (small, medium, large) and shows the article in it. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
   private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
         android.R.style.TextAppearance_Large};
   private final TextSizeMenuListener menuListener;

   public TextSizeChoiceListener(TextSizeMenuListener menuListener) {
      this.menuListener = menuListener;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // which is the item index, so the dialog must list exactly three sizes in this order; for
      // example, 2 stores the Large style id.
      menuListener.view.prefs.edit().putInt("txtSize", SIZES[which]).commit();
      menuListener.view.dialog.dismiss();
      new LoadDataTask(menuListener.view).run();
   }
}
