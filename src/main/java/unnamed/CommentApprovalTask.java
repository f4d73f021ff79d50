/*
 * Background half of the comment approval. It builds the approval URL for the clicked comment,
 * sends it, reads the status, and posts a success, failure or dismiss runnable to the list's UI
 * handler. It holds the click so that those runnables can reach the adapter, comment and holder.
 * Each path ends by posting a runnable that closes the dialog the click opened.
 */
package unnamed;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentApprovalTask implements Runnable {
	
	 final CommentApprovalClick approvalClick;

	 CommentApprovalTask(CommentApprovalClick approvalClick) {
		this.approvalClick = approvalClick;
	}

	@Override
    public final void run() {
        try {
        		// The activity is read here on the worker thread. It serves only as the context
        		// for the base URL, the common params and the request.
        		BaseActivity activity = approvalClick.adapter.activity;
                // The id is a long and is appended as it is, without encoding.
                long commentId = approvalClick.comment.commentId;
                StringBuilder sb = new StringBuilder();
                // For example, id 42 gives base + "/weshop/item/WsCommentApproval." + extension +
                // "?commentId=42" + common params.
                sb.append(ApiConfig.getBaseUrl(activity, "")).append("/weshop/item/WsCommentApproval").append(".").append(ApiConfig.extension).append("?commentId=").append(commentId).append(ApiConfig.getCommonParams(activity));
                String urlString = sb.toString();
                // Only the "StatusInfo" object of the response is read.
                StatusInfo result = new StatusInfo(HttpClient.request(activity, urlString, 0, true, false).getObject("StatusInfo"));
                                
                // Each outcome posts to the handler so that dialog and toast work runs on the
                // handler's thread.
                if (result.success) {
                    WeShopCommentListView.getUiHandler(approvalClick.adapter.view).post(new CommentApprovalSuccess(this, result));
                }
                else {
                    WeShopCommentListView.getUiHandler(approvalClick.adapter.view).post(new CommentApprovalFailure(this, result));
                }
            } catch (Exception e) {
                //发生其它错误
                e.printStackTrace();
                // An exception dismisses the dialog without showing any message.
                WeShopCommentListView.getUiHandler(approvalClick.adapter.view).post(new CommentApprovalDismiss(this));
            }
    }	
	
}
