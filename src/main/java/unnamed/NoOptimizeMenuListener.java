/*
 * Menu handler that toggles the NoOptimize preference between 0 and 1, relabels the item and
 * reloads the content from page 1 on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener
{
    private ContentShowView view;
    
    
    
    public NoOptimizeMenuListener(ContentShowView view) {
        
        this.view = view;
    }

    
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        
        SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Adding one and taking the result modulo two flips the flag: a missing value counts as 0
        // and becomes 1, and 1 becomes 0.
        int noOptimize = (prefs.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", noOptimize);
        editor.commit();
        
        // A new value of 0 shows the no_image label, and 1 shows show_image.
        if (noOptimize == 0) item.setTitle(this.view.context.getString(R.string.no_image));
        else item.setTitle(this.view.context.getString(R.string.show_image));
        this.view.CurrentPage = 1;
        
        new Thread(view.loadContent).start();
        return false;
    }
}
