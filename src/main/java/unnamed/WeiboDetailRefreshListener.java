package unnamed;

import cn.ralrotra.client3044419.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements DetailCallback
{
	public WeiboDetailRefreshListener(WeiboDetailPageView view)
	{
		this.view=view;
	}

	@Override
	public final void onComplete()
	{
		// Reloading hands the view's current load result back to the presenter's refresh.
		WeiboDetailPageView.getPresenter(view).refresh(WeiboDetailPageView.getLoadResult(view));
	}
	
	private WeiboDetailPageView view;
}
