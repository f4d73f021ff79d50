/*
 * Fills a LinearLayout with one button per module of a page; each button opens its module's action
 * through DialogHelper.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3044419.BaseActivity;

/** Draws a module page natively: a button for each of its modules, which opens that module's action. */
public final class PageRenderer {
   private final LinearLayout layout;

   public PageRenderer(LinearLayout layout) {
      this.layout = layout;
   }

   public void render(ModulePage page, final BaseActivity activity) {
      // Clearing first means rendering again replaces the buttons instead of appending a second
      // set.
      layout.removeAllViews();
      // The loop variable is final, so each click listener keeps its own module.
      for (final RequestParams module : page.modules) {
         Button button = new Button(activity);
         button.setText(module.title);
         button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               // The third argument passed is null.
               DialogHelper.openAction(activity, module, null);
            }
         });
         layout.addView(button);
      }
   }
}
