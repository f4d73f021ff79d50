/*
 * Wraps the action-frame checkbox layout in a LinearLayout, inflating it into itself and exposing
 * the inner CheckBox as a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {

	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.view_actionframe_checkbox, this);

		checkBox = (CheckBox) findViewById(R.id.actionframe_checkbox);
	}

}
