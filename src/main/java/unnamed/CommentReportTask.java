package unnamed;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

final class CommentReportTask implements Runnable {
	
	 final CommentReportClick reportClick;

	 CommentReportTask(CommentReportClick reportClick2) {
		this.reportClick = reportClick2;
	}

	@Override
    public final void run() {
        try {
        		BaseActivity activity = reportClick.adapter.activity;
                long commentId = reportClick.comment.commentId;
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
                    WeShopCommentListView.getUiHandler(reportClick.adapter.view).post(new CommentReportSuccess(this, result));
                }
                else {
                    WeShopCommentListView.getUiHandler(reportClick.adapter.view).post(new CommentReportFailure(this, result));
                }
            } catch (Exception e) {
                //发生其它错误
                e.printStackTrace();
                // An exception dismisses the dialog without showing any message.
                WeShopCommentListView.getUiHandler(reportClick.adapter.view).post(new CommentReportDismiss(this));
            }
    }	
	
}
