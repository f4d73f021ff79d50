/*
 * Update callback that reloads the content view's web view, fetching the current page again
 * whenever an update is reported.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class ContentReloadCallback implements UpdateCallback
{
    private ContentShowView view;
    
    public ContentReloadCallback(ContentShowView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onUpdate()
    {
        view.webView.reload();
    }
}
