/*
 * Menu handler that opens a single-choice dialog for small, medium or large text, with the size
 * saved as txtSize in the htmlshow preferences preselected. TextSizeChoiceListener handles the
 * choice itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
    final ContentShowView view;
    
    
    
    public TextSizeMenuListener(ContentShowView view) {
        
        this.view = view;
    }

    
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        
        // txtSize holds a platform text appearance style id and defaults to the small style.
        int textSize = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
        int selTxtSize;
        // The saved style maps to a list index: small is 0, medium is 1, and anything else,
        // including an unknown id, is 2.
        if (textSize == android.R.style.TextAppearance_Small) selTxtSize = 0;
        else if (textSize == android.R.style.TextAppearance_Medium) selTxtSize = 1;
        else selTxtSize = 2;
        view.dialog = new AlertDialog.Builder(view.context)
        .setIcon(R.drawable.precaut)
        .setTitle(R.string.txtsize_settings)
        .setSingleChoiceItems(new CharSequence[] {
                view.context.getString(R.string.small_size),
                view.context.getString(R.string.medium_size),
                view.context.getString(R.string.large_size) },
                selTxtSize,
                new TextSizeChoiceListener(this))
         .show();
        return false;
    }
}
