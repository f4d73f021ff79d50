/*
 * Handles a tap on a feed row. ApiHelper.handleUrl is always called with the link target first,
 * and the system's viewer is opened only when that call reports loadInWebView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A tap on a feed row opens the link it shares: a web page outside the app, an app link inside. */
final class FeedItemClickListener implements View.OnClickListener {
   private final PersonDetailAdapter adapter;
   private final FeedItem item;

   FeedItemClickListener(PersonDetailAdapter adapter, FeedItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public void onClick(View view) {
      // A row without a link does nothing and never calls handleUrl.
      if (item.link != null && ApiHelper.handleUrl(adapter.activity, item.link.target).loadInWebView) {
         adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link.target)));
      }
   }
}
