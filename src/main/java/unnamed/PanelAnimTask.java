/*
 * Slides the detail page's folding panel open or closed in steps, while a shared animating flag
 * blocks new toggles. doInBackground works out step counts and publishes progress.
 * onProgressUpdate turns each publish into one movePanel call on the UI thread. onPostExecute
 * hides a panel that was just closed and flips the hidden flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

/**
 * 折叠面板动画
 * 
 */
public final class PanelAnimTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopDetailPageView page;

	PanelAnimTask(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	protected final Void doInBackground(Integer... values) {
		return animate(values);
	}

	@Override
	protected final void onPostExecute(Void result) {
		if (!WeShopDetailPageView.isPanelHidden(page)) {
			WeShopDetailPageView.getPanel(page).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setPanelHidden(page, Boolean.valueOf(!WeShopDetailPageView.isPanelHidden(page)));
		WeShopDetailPageView.setAnimating(page, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(page, true);
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// Values are total distance, signed step and step number. For distance 100 and step 15,
		// steps 1 to 6 each move 15. At step 7 the overshoot is 5, so the last move is 10, and the
		// moves sum to exactly 100.
		int delta = Math.abs(values[1].intValue())
				* values[2].intValue();
		int justDrewDelta = values[0].intValue() - delta;
		int move = 0;
		if (values[1].intValue() < 0)
			if (justDrewDelta > 0)
				move = values[1].intValue();
			else
				move = -(Math.abs(values[1].intValue()) - Math
						.abs(justDrewDelta));
		else if (justDrewDelta > 0)
			move = values[1].intValue();
		else
			move = Math.abs(values[1].intValue())
					- Math.abs(justDrewDelta);

		WeShopDetailPageView.movePanel(this.page, move);
	}

	private Void animate(Integer[] values) {
		int i = 0;
		if (values.length == 2) {
			// The step count rounds up: 100 over 15 is 6 with remainder 10, so there are 7 steps.
			i = values[0].intValue()
					/ Math.abs(values[1].intValue());
			if (values[0].intValue()
					% Math.abs(values[1].intValue()) != 0)
				i++;
			for (int j = 0; j < i; j++) {
				publishProgress(new Integer[] { values[0],
						values[1], Integer.valueOf(j + 1) });
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Only a positive step, the opening direction, adds a bounce. With distance 100 and
			// step 15, natural is 10 and slow is 3. That gives four moves of -3, -3, -3, -1, then
			// four of 3, 3, 3, 1, so the net move is zero.
			int natural = values[0].intValue() * 10 / 100;
			int slow = values[1].intValue() / 4;
			if (values[1].intValue() > 0) {
				int k = natural / Math.abs(slow);
				if (natural % Math.abs(slow) != 0)
					k++;
				for (i = 0; i < k; i++) {
					publishProgress(new Integer[] { Integer.valueOf(natural),
							Integer.valueOf(-slow), Integer.valueOf(i + 1) });
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (i = 0; i < k; i++) {
					publishProgress(new Integer[] { Integer.valueOf(natural),
							Integer.valueOf(slow), Integer.valueOf(i + 1) });
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
