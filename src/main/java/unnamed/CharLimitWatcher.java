/*
 * Text watcher that shows the current length of an input row's text with a word suffix and caps
 * the text at 140 characters, turning the counter red when the cap is hit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ActionView;

public final class CharLimitWatcher implements TextWatcher {

	private ActionView actionView;
	private InputRowLayout holder;

	public CharLimitWatcher(ActionView actionView, InputRowLayout holder) {
		this.actionView = actionView;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		this.holder.counter.setText(this.holder.editText
				.getText().length()
				+ actionView.getResources().getString(R.string.ad_words));
		// Typing past 140 reloads the text with its first 140 characters, so 141 becomes 140. That
		// setText fires this watcher again with the shorter text before the outer call sets the
		// counter red.
		if (this.holder.editText.getText().length() > 140) {
			this.holder.editText.setText(this.holder.editText.getText().subSequence(0,
					140));
			this.holder.counter.setTextColor(Color.RED);
		} else {
			this.holder.counter.setTextColor(actionView.getResources()
					.getColor(R.color.action_frame_text));
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.holder.editText.getText().length() > 140) {
			this.holder.editText.getText().subSequence(0, 140);
		}
	}

}
