/*
 * Copies the web view's stored title to the screen title once a page has finished loading.
 */
package unnamed;

/** Shows the title of the page that the web view has finished loading. */
public final class PageFinishedTask implements Runnable {
   private final InnerWebViewClient client;

   public PageFinishedTask(InnerWebViewClient client) {
      this.client = client;
   }

   @Override
   public void run() {
      // An empty title leaves the current screen title unchanged.
      if (client.innerWebView.OrgTitle.length() > 0) {
         client.innerWebView.context.setTitleText(client.innerWebView.OrgTitle);
      }
   }
}
