/*
 * Completion callback that passes the view's loaded content info to its activity's onContentLoaded
 * once the detail load reports completion.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class ContentShowLoadedCallback implements DetailCallback
{
    private ContentShowView view;
    
    public ContentShowLoadedCallback(ContentShowView view) {
        
        this.view = view;
    }

    @Override
    public final void onComplete()
    {
        
        view.context.onContentLoaded(view.contentshowInfo);
    }
}
