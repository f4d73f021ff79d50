/*
 * Send button handler that runs DetailSendCommentTask on a new thread. The task reaches the page
 * through this listener's page field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/** Sends the comment written on the detail page. */
public final class DetailSendClickListener implements View.OnClickListener {
   final WeShopDetailPageView page;

   public DetailSendClickListener(WeShopDetailPageView page) {
      this.page = page;
   }

   @Override
   public void onClick(View view) {
      new Thread(new DetailSendCommentTask(this)).start();
   }
}
