/*
 * Takes the picture picker's answer for the evaluation view. It stores the new selection, then
 * either shows the placeholder or builds a grid adapter and starts an upload task for each picture
 * that still needs one. Only request code 60234 with result 50000 is handled; any other pair is
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicSelectResultHandler implements ActivityResultListener {
	private WeShopEvaluationView view;

	public PicSelectResultHandler(WeShopEvaluationView parent) {
		this.view = parent;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 50000)) {
			ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
			// A missing "SelectedPics" extra keeps the earlier selection, so the grid or
			// placeholder below reflects that instead.
			if (pics != null)
				WeShopEvaluationView.setSelectedPics(view, pics);
			// The grid appears only for more than one selected entry. One or none shows the
			// placeholder and hides the grid.
			if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
				WeShopEvaluationView.getPlaceholder(view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
				// A new adapter is built over the selected list on each result and replaces any
				// earlier one. The loop below reads pictures through this adapter.
				WeShopEvaluationView.setPicAdapter(view, new EvaluationPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
				// The params are fetched, changed and set back, so the new rule takes effect on
				// the next layout.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getBottomLayout(view).getLayoutParams();
				// The bottom layout sits under the picture grid.
				layoutParams.addRule(RelativeLayout.BELOW, R.id.weshop_e_pic_grid);
				WeShopEvaluationView.getBottomLayout(view).setLayoutParams(layoutParams);
				// The last adapter position is skipped. Pictures with status 100 are not uploaded
				// again, and the uploads run on the shared pool.
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++) {
					if (WeShopEvaluationView.getPicAdapter(view).getPic(i).status != 100) {
						// Each task gets the view and its adapter index, so every upload knows
						// which picture it belongs to.
						PicUploadTask task = new PicUploadTask(view, i);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						else
							task.execute(new Void[0]);
					}
				}
			} else {
				WeShopEvaluationView.getPlaceholder(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
			}
		}
	}
}
