/*
 * Worker for the detail page's comment. It decides between a reply and a new comment, submits with
 * the item's id and the shop id, and posts a success or failure update that holds the result.
 */
package unnamed;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/** Sends the detail page's comment, a reply while the input still starts with the reply prefix, and posts the outcome. */
final class DetailSendCommentTask implements Runnable {
   final DetailSendClickListener sendClick;

   DetailSendCommentTask(DetailSendClickListener sendClick) {
      this.sendClick = sendClick;
   }

   @Override
   public void run() {
      WeShopDetailPageView page = sendClick.page;
      String text = WeShopDetailPageView.getCommentInput(page).getText().toString();
      try {
         // If no prefix is set, or the text no longer contains it anywhere, both reply ids become
         // 0, so removing the prefix turns a reply into a plain comment.
         if (WeShopDetailPageView.getReplyPrefix(page) == null || text.indexOf(WeShopDetailPageView.getReplyPrefix(page)) == -1) {
            WeShopDetailPageView.setReplyCommentId(page, 0L);
            WeShopDetailPageView.setReplyUserId(page, 0L);
         }
         WeShopDetailData data = WeShopDetailPageView.getDetailData(page);
         // A non-numeric detailId makes parseLong throw, so nothing is posted.
         EvaluationSubmitResult result = ApiHelper.submitEvaluation(WeShopDetailPageView.getActivity(page), Long.parseLong(data.detailId), text,
               WeShopDetailPageView.getReplyCommentId(page), WeShopDetailPageView.getReplyUserId(page), data.shopData.shop.shopId, "", "");
         WeShopDetailPageView.getUiHandler(page).post(result.status.success ? new DetailSendSuccessUpdate(this, result) : new DetailSendFailureUpdate(this, result));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
