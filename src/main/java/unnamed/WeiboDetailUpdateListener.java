/*
 * Turns an update callback into a page load on the detail view, passing the view's own presenter.
 */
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
		// Loads the page again.
		WeiboDetailPageView.loadPage(view,WeiboDetailPageView.getPresenter(view));
	}
	
	private WeiboDetailPageView view;
}
