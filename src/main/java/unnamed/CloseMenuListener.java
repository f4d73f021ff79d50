/*
 * Menu item handler that closes the activity's options menu when its item is picked.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener
{
    private ContentShowView view;

    
    
    public CloseMenuListener(ContentShowView view)
    {
        
        this.view = view;
    }

    
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        
        this.view.context.closeOptionsMenu();
        // Returning false leaves the click unconsumed, so the menu system can still run its normal
        // handling for the item.
        return false;
    }
}
