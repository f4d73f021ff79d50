package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

/**
 * Shows how many of 140 characters remain. Only afterTextChanged does anything.
 */
public final class RemainingCharCounter implements TextWatcher {

	private WeShopEvaluationView view;

	public RemainingCharCounter(WeShopEvaluationView parent) {
		this.view = parent;
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		// This is not clamped: 150 characters shows -10. The "#" in the string resource is
		// replaced by this number.
		int i = 140 - paramEditable.length();
		WeShopEvaluationView.getCounterView(view)
				.setText(
						WeShopEvaluationView.getActivity(view)
								.getString(R.string.weshop_eval_chars).replace("#",
										String.valueOf(i)));
	}
}
