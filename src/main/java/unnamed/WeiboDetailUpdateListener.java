package unnamed;

import cn.ralrotra.client3044419.view.WeiboDetailPageView;

public final class WeiboDetailUpdateListener implements UpdateCallback
{
	public WeiboDetailUpdateListener(WeiboDetailPageView view)
	{
		this.view=view;
	}

	@Override
	public final void onUpdate()
	{
		// Rebinds the view to the same presenter it already holds.
		WeiboDetailPageView.bindPresenter(view,WeiboDetailPageView.getPresenter(view));
	}
	
	private WeiboDetailPageView view;
}
