/*
 * Runs one content load for a detail page view, guarded by the view's loading flag. The result is
 * stored on the view. On success its content is shown. A failed status or an exception clears the
 * flag, dismisses the progress dialog and queues a poster on the view's handler to report it.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable
{
	public HtmlLoadRunnable(WeiboDetailPageView view)
	{
		this.view=view;
	}

	@Override
	public final void run()
	{
		// A run that finds a load in progress returns at once instead of starting a second one.
		if (!WeiboDetailPageView.isLoading(view))
		{
			WeiboDetailPageView.setLoading(view,true);
			ApiHelper.log("ZhuiDebug","StartLoadingHtml");
			try
			{
				// Only sourceId, itemId and extra come from the request; the result is kept on the
				// view, where the failure path and later callbacks read it.
				WeiboDetailPageView.setLoadResult(view,ApiHelper.loadContentShow(WeiboDetailPageView.getPresenter(view),
						                                                              WeiboDetailPageView.getRequest(view).sourceId,
						                                                              WeiboDetailPageView.getRequest(view).itemId, 
						                                                              "",
						                                                              WeiboDetailPageView.getRequest(view).extra,
						                                                              1, 0,
						                                                              "", 
						                                                              "", 
						                                                              200,
						                                                              WeiboDetailPageView.getRequest(view), 
						                                                              true));
				ApiHelper.log("ZhuiDebug","EndLoadingHtml");
				// A failed status clears loading and the dialog, so its reload entry can load
				// again, and is posted through the view's handler.
				if (!WeiboDetailPageView.getLoadResult(view).status.success)
				{
				    WeiboDetailPageView.setLoading(view,false);
				    WeiboDetailPageView.getProgressDialog(view).dismiss();
				    StatusInfo status = WeiboDetailPageView.getLoadResult(view).status;
				    WeiboDetailPageView.getHandler(view).post(new LoadResultPoster(this,status));
				 
				}
				else
				{
				  WeiboDetailPageView.showContent(view,WeiboDetailPageView.getPresenter(view),WeiboDetailPageView.getLoadResult(view).data.content);
				  WeiboDetailPageView.setLoading(view,false);
				  WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			}
			catch (Exception e)
			{
				// Exceptions from the load or from showing content end here with the same reset as
				// a failed status, and the exception itself is posted.
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view,false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			    WeiboDetailPageView.getHandler(view).post(new LoadErrorPoster(this,e));
			}
		}
	}
	
	/**
	 * Package-visible so the posted runnables can reach the view.
	 */
	final WeiboDetailPageView view;

}
