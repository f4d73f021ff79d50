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
		// The loading flag turns any run into a no-op while a load is already in progress.
		if (!WeiboDetailPageView.isLoading(view))
		{
			WeiboDetailPageView.setLoading(view,true);
			ApiHelper.log("ZhuiDebug","StartLoadingHtml");
			try
			{
				WeiboDetailPageView.setHtml(view,ApiHelper.fetchHtml(WeiboDetailPageView.getPresenter(view),
						                                                              WeiboDetailPageView.getRequest(view).url,
						                                                              WeiboDetailPageView.getRequest(view).id, 
						                                                              "",
						                                                              WeiboDetailPageView.getRequest(view).params,
						                                                              1, 0,
						                                                              "", 
						                                                              "", 
						                                                              200,
						                                                              WeiboDetailPageView.getRequest(view), 
						                                                              true));
				ApiHelper.log("ZhuiDebug","EndLoadingHtml");
				// A failed status is posted through the view's handler; this branch leaves the
				// loading flag set and the dialog open.
				if (!WeiboDetailPageView.getLoadResult(view).status.success)
				{
				    AddressEditResult result = WeiboDetailPageView.getLoadResult(view).status;
				    WeiboDetailPageView.getHandler(view).post(new LoadResultPoster(this,result));
				 
				}
				else
				{
				  // Loading is cleared only after content is shown, so runs arriving during
				  // display are skipped.
				  WeiboDetailPageView.showContent(view,WeiboDetailPageView.getPresenter(view),WeiboDetailPageView.getLoadResult(view).data.content);
				  WeiboDetailPageView.setLoading(view,false);
				  WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			}
			catch (Exception e)
			{
				// Any exception clears the flag and dismisses the dialog before the error is
				// posted, so a later run can load again.
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view,false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			    WeiboDetailPageView.getHandler(view).post(new LoadErrorPoster(this,e));
			}
		}
	}
	
	final WeiboDetailPageView view;

}
