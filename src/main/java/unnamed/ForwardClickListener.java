/*
 * Click handler for a forward control; it delegates to the content view's forward(), so the view
 * decides what going forward means.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener
{
    private ContentShowView view;
    
    public ForwardClickListener(ContentShowView view) {
        
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        
        this.view.forward();
    }
}
