/*
 * Menu handler that toggles the ShowImg preference, relabels the item and reloads the content from
 * page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ContentShowView;

public final class ShowImgMenuListener implements MenuItem.OnMenuItemClickListener
{
    private ContentShowView view;
    
    
    
    public ShowImgMenuListener(ContentShowView view) {
        
        this.view = view;
    }

    
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        
        SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The default is 1, so the first tap stores 0; after that, each tap flips the value
        // between 0 and 1.
        int showImage = (prefs.getInt("ShowImg", 1) + 1) % 2;
        editor.putInt("ShowImg", showImage);
        editor.commit();
        
        // A new value of 0 shows the hide_allimg label, and 1 shows show_allimg.
        if (showImage == 0) item.setTitle(view.context.getString(R.string.hide_allimg));
        else item.setTitle(view.context.getString(R.string.show_allimg));
        view.CurrentPage = 1;
        
        new Thread(view.loadContent).start();
        return false;
    }
}
