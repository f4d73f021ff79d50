/*
 * Input row view that inflates the action-frame input layout into itself and exposes its icon,
 * send button, text field and counter as public fields; CharLimitWatcher updates the counter and
 * trims the field.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ActionView;

public final class InputRowLayout extends LinearLayout {

	public ImageView icon;
	public Button sendButton;
	public EditText editText;
	public TextView counter;

	public InputRowLayout(ActionView actionView, Context context) {
		super(context);
		// Inflation runs before the lookups, which only see this view's children.
		inflate(context, R.layout.view_actionframe_inputrow, this);
		
		icon = (ImageView) findViewById(R.id.actionframe_row_icon);
		sendButton = (Button) findViewById(R.id.actionframe_row_send);
		editText = (EditText) findViewById(R.id.actionframe_row_input);
		counter = (TextView) findViewById(R.id.actionframe_row_counter);
	}

}
