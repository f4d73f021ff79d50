package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (small, medium, large) and shows the article in it. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
   private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
         android.R.style.TextAppearance_Large};
   private final TextSizeMenuListener parent;

   public TextSizeChoiceListener(TextSizeMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      parent.view.p.edit().putInt("txtSize", SIZES[which]).commit();
      parent.view.dialog.dismiss();
      new LoadDataTask(parent.view).run();
   }
}
