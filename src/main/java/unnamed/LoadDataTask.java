/*
 * Runnable that loads the view's generated HTML into its web view, blocking network images first
 * so that the text is laid out before pictures are fetched.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class LoadDataTask implements Runnable
{
    private ContentShowView view;
    
    public LoadDataTask(ContentShowView view) {
        
        this.view = view;
    }

    @Override
    public final void run()
    {
        
        try
        {
            this.view.webView.getSettings().setBlockNetworkImage(true);
            ApiHelper.logDebug("ZhuiDebug", "ReadyLoadData");
            
            // The HTML is taken from getHtml() on each run and loaded as UTF-8 text with an empty
            // base URL.
            this.view.webView.loadDataWithBaseURL("", this.view.getHtml(), "text/html", "utf-8", "");
            ApiHelper.logDebug("ZhuiDebug", "StartLoadData");
        }
        catch (Exception e)
        {
            
        }
    }
}
