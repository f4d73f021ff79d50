/*
 * Click handler for a back control on a content view: it calls the view's back() while its history
 * holds more than one entry, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener
{
    private ContentShowView view;
    
    public BackClickListener(ContentShowView view) {
        
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        
        if (this.view.historyback.size() > 1) this.view.back();
        else this.view.context.finish();
    }
}
