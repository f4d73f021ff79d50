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
		// Loading is over: the view's current load result goes to its activity.
		WeiboDetailPageView.getPresenter(view).onContentLoaded(WeiboDetailPageView.getLoadResult(view));
	}
	
	private WeiboDetailPageView view;
}
