/*
 * Needs at least one cover info. Only the first one is sent, as "CoverInfo", with an ALBUM_PICKER
 * action to BaseActivity. PicSelectResultHandler takes the answer when the picker returns result
 * 50000. With no cover info, a hint runnable is posted to the view's handler. The view field is
 * package-visible for that runnable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * Opens the picture picker for result 60234, passing the current selection.
 */
public final class PicPickClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public PicPickClickListener(WeShopEvaluationView parent) {
		this.view = parent;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopEvaluationView.getCoverInfos(view).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
			RequestParams requestParams = new RequestParams();
			requestParams.actionId = ActionCodes.ALBUM_PICKER;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(view).get(0));
			intent.putExtra("ActionItem", requestParams);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
			WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getHandler(view).post(new PicPickerHintRunnable(this));
		}
	}
}
