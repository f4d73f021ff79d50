/*
 * Background runnable that fetches the content view's current page through
 * ApiHelper.loadContentShow, using the saved display preferences. It then hands the result to the
 * UI handler or shows the status action dialog. The view's loading flag stops a second run from
 * starting while one is in progress. Each completed run clears that flag and dismisses the
 * progress dialog.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class LoadContentTask implements Runnable
{
    final ContentShowView view;
    
    
    
    public LoadContentTask(ContentShowView view) {
        
        this.view = view;
    }

    
    
    @Override
    public final void run()
    {
        
        try
        {
            // A run that finds loading already set does nothing, and leaves the progress dialog as
            // it is.
            if (!this.view.loading)
            {
                ApiHelper.logDebug("ZhuiDebug", "screenwidth" + this.view.screenwidth + ":");
                this.view.loading = true;
                // Page 1 replaces webcontent with an empty buffer; other pages keep the existing
                // one.
                if (this.view.CurrentPage == 1) this.view.webcontent = new StringBuilder();
                int noOptimize = this.view.prefs.getInt("NoOptimize", 0);
                this.view.NightMode = this.view.prefs.getBoolean("NightMode", false);
                
                this.view.contentshowInfo = ApiHelper.loadContentShow(
                        this.view.context,
                        this.view.action.sourceId,
                        this.view.action.itemId,
                        this.view.url,
                        this.view.action.actionParam,
                        this.view.CurrentPage,
                        noOptimize,
                        this.view.NavID,
                        this.view.Refresh,
                        this.view.screenwidth,
                        this.view.action,
                        "1".equals(this.view.Refresh));
                // Refresh acts once: a value of "1" forces a refresh for this request only, and
                // the value is reset to "0" afterwards.
                this.view.Refresh = "0";
                this.view.progressDialog.dismiss();
                ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (!this.view.contentshowInfo.status.success)
                {
                    this.view.progressDialog.dismiss();
                    StatusInfo statusResult = this.view.contentshowInfo.status;
                    // A failed status clears loading, so that the dialog's retry can run, and shows the
                    // action dialog built from the returned status.
                    this.view.loading = false;
                    this.view.showActionDialog(this.view.context, statusResult);
                }
                else
                {
                    this.view.mHandler.post(new ContentLoadedTask(this));
                    this.view.loading = false;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.view.loading = false;
            this.view.progressDialog.dismiss();
            // Any exception, including one thrown while showing the status dialog, is reported on
            // the UI thread through LoadContentErrorTask.
            this.view.mHandler.post(new LoadContentErrorTask(this, e));
        }
    }
    
}
