/*
 * Updates the evaluation view's counter label after each edit with how many of 140 characters are
 * left. The two other TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

public final class RemainingCharCounter implements TextWatcher {

	private WeShopEvaluationView view;

	public RemainingCharCounter(WeShopEvaluationView parent) {
		this.view = parent;
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// A 30-character text gives 110, which replaces every "#" in weshop_eval_chars. Text over
		// 140 gives a negative count.
		int remaining = 140 - s.length();
		WeShopEvaluationView.getCounterView(view)
				.setText(
						WeShopEvaluationView.getActivity(view)
								.getString(R.string.weshop_eval_chars).replace("#",
										String.valueOf(remaining)));
	}
}
