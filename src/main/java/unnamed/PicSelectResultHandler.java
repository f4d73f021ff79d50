package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Handles the picker result. Only request 60234 with result 50000 is processed, and the intent
 * must then be non-null.
 */
public final class PicSelectResultHandler implements ActivityResultListener {
	private WeShopEvaluationView view;

	public PicSelectResultHandler(WeShopEvaluationView parent) {
		this.view = parent;
	}

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		if ((paramInt1 == 60234) && (paramInt2 == 50000)) {
			ArrayList localArrayList = paramIntent.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the previous selection.
			if (localArrayList != null)
				WeShopEvaluationView.setSelectedPics(view, localArrayList);
			// The grid is shown only for more than one entry; otherwise the placeholder comes
			// back.
			if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
				WeShopEvaluationView.getPlaceholder(view).setVisibility(8);
				WeShopEvaluationView.getPicGrid(view).setVisibility(0);
				WeShopEvaluationView.setPicAdapter(view, new EvaluationPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
				RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getBottomLayout(view).getLayoutParams();
				// Rule 3 is RelativeLayout.BELOW, so the bottom layout sits under the picture
				// grid.
				localLayoutParams.addRule(3, R.id.weshop_e_pic_grid);
				WeShopEvaluationView.getBottomLayout(view).setLayoutParams(localLayoutParams);
				// The last adapter position is skipped. Pictures with status 100 are not uploaded
				// again, and the uploads run on the shared pool.
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++) {
					if (WeShopEvaluationView.getPicAdapter(view).getPic(i).status != 100) {
						PicUploadTask localPicUploadTask = new PicUploadTask(view, i);
						if (Build.VERSION.SDK_INT >= 11)
							localPicUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						else
							localPicUploadTask.execute(new Void[0]);
					}
				}
			} else {
				WeShopEvaluationView.getPlaceholder(view).setVisibility(0);
				WeShopEvaluationView.getPicGrid(view).setVisibility(8);
			}
		}
	}
}
