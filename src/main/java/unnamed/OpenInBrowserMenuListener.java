/*
 * Menu handler that opens the view's web URL in an external app through ACTION_VIEW; it does
 * nothing when no URL is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener
{
    
    private ContentShowView view;
    
    public OpenInBrowserMenuListener(ContentShowView view) {
        
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        
        if (view.webUrl != null)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(view.webUrl));
            view.context.startActivity(intent);
        }
        // Returns false whether or not a URL was opened, which leaves the item unconsumed.
        return false;
    }
}
