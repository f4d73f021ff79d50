/*
 * Runnable that runs after a page of the article arrives. It reads the fetched page from the
 * view's contentshowInfo and works on the view's shared fields.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ContentShowView;

/**
 * Shows a loaded page of the article: appends it, shows all pages so far and tells the screen; then
 * loads the next page, if there is one.
 */
public final class ContentLoadedTask implements Runnable {
   private final LoadContentTask task;

   public ContentLoadedTask(LoadContentTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      ContentShowView view = task.view;
      ContentShowInfo info = view.contentshowInfo;
      view.webcontent.append(info.data.content);
      view.OrgURL = info.data.webUrl;
      // An empty web address becomes null here, while OrgURL keeps the empty string that the menu
      // reload tests.
      view.webUrl = info.data.webUrl.length() == 0 ? null : info.data.webUrl;
      view.shareButton.setOnClickListener(new ShareClickListener(view, view.action, info.share));
      if (view.mMenu != null) {
         view.reloadMenu(!view.OrgURL.equals(""));
      }
      new LoadDataTask(view).run();
      view.loadedCallback.onComplete();
      // For example, when CurrentPage is 2 and pageCount is 3, CurrentPage becomes 3 and one more
      // load starts; at 3 the loading stops.
      if (view.CurrentPage < info.data.pageCount) {
         view.CurrentPage++;
         new Thread(view.loadContent).start();
      }
   }
}
