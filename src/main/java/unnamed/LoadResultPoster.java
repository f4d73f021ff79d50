/*
 * Carries a failed load status to the view's handler thread, where the view shows it with its own
 * presenter.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeiboDetailPageView;

final class LoadResultPoster implements Runnable
{
	LoadResultPoster(HtmlLoadRunnable loader,StatusInfo status)
	{
        this.loader=loader;
        this.status=status;
	}

	@Override
	public final void run()
	{
	    loader.view.showResult(WeiboDetailPageView.getPresenter(loader.view),status);
	}
	
	private HtmlLoadRunnable loader;
	private StatusInfo status;

}
