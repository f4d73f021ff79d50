/*
 * Sends the evaluation off the UI thread and posts every outcome to the view's handler. That may
 * be a failure message, an error message or a runnable that finishes the screen. The actionItem's
 * useApi flag picks one of two paths: an ApiHelper call, or a GET to the order-finish page whose
 * StatusInfo field is parsed.
 */
package unnamed;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitEvaluationTask implements Runnable {
	final SubmitClickListener listener;
	private String picIds;

	SubmitEvaluationTask(SubmitClickListener parent, String picIds) {
		listener = parent;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String content = WeShopEvaluationView.getInputView(listener.view).getText().toString();
			// An empty text with pictures is replaced by the weshop_e_notext string. Empty text
			// and no pictures is sent as it is.
			if ((content.equals("")) && (!picIds.equals("")))
				content = WeShopEvaluationView.getActivity(listener.view).getString(R.string.weshop_e_notext);
			if (listener.actionItem.useApi) {
				EvaluationSubmitResult evaluationSubmitResult = ApiHelper
						.submitEvaluation(
								WeShopEvaluationView.getActivity(listener.view), 0L, content,
								0L, 0L, 0L, picIds, WeShopEvaluationView.getQueryParams(listener.view));
				if (!evaluationSubmitResult.status.success)
					WeShopEvaluationView.getHandler(listener.view).post(
							new ShowResultRunnable(this, evaluationSubmitResult));
				else
					WeShopEvaluationView.getHandler(listener.view).post(
							new FinishAfterSubmitRunnable(this));
			} else {
				// Submit the evaluation through the order-finish page.
				BaseActivity activity = WeShopEvaluationView.getActivity(listener.view);
				String queryParams = WeShopEvaluationView.getQueryParams(listener.view);
				// The message and ids are form-encoded, so "7,9," becomes "7%2C9%2C" and spaces
				// become "+". The common parameters are appended last.
				String url = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish."
						+ ApiConfig.extension + "?" + queryParams + "&msg="
						+ URLEncoder.encode(content) + "&PicIds="
						+ URLEncoder.encode(picIds) + ApiConfig.getCommonParams(activity);
				String statusJson = HttpClient.request(activity, url, 0, true, false).getField("StatusInfo");

				StatusInfo status = new StatusInfo(statusJson);
				if (!status.success)
					WeShopEvaluationView.getHandler(listener.view).post(new ShowStatusRunnable(this, status));
				else
					WeShopEvaluationView.getHandler(listener.view).post(new FinishAfterOrderRunnable(this));
			}
		} catch (Exception e) {
			// Any exception on either path, including a failed request or parse, reaches the user
			// as its message.
			WeShopEvaluationView.getHandler(listener.view).post(new ShowErrorRunnable(this, e));
		}
	}
}
