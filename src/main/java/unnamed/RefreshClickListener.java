/*
 * Click handler for a refresh control that calls the content view's refresh(); what refreshing
 * does is left to the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener
{
    private ContentShowView view;
    
    public RefreshClickListener(ContentShowView view) {
        
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        
        this.view.refresh();
    }
}
