package unnamed;

import cn.ralrotra.client3044419.view.WeiboDetailPageView;

final class LoadResultPoster implements Runnable
{
	LoadResultPoster(HtmlLoadRunnable loader,StatusInfo result)
	{
        this.loader=loader;
        this.result=result;
	}

	@Override
	public final void run()
	{
	    // Runs on the handler's thread, showing the status passed in through the view's presenter.
	    loader.view.showResult(WeiboDetailPageView.getPresenter(loader.view),result);
	}
	
	private HtmlLoadRunnable loader;
	private StatusInfo result;

}
