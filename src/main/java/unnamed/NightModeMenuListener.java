/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, relabels the item and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener
{
    private ContentShowView view;
    
    
    
    public NightModeMenuListener(ContentShowView view) {
        
        this.view = view;
    }

    
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        
        SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean nightMode = prefs.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !nightMode);
        // commit() writes synchronously, so the change is saved before the reload thread starts.
        editor.commit();
        
        // The label names the mode just switched on: leaving normal mode sets the night_mode
        // title, and leaving night mode sets normal_mode.
        if (!nightMode) item.setTitle(view.context.getString(R.string.night_mode));
        else item.setTitle(view.context.getString(R.string.normal_mode));
        view.CurrentPage = 1;
        
        new Thread(view.loadContent).start();
        return false;
    }
}
