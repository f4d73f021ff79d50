/*
 * Row view for an action item: it inflates the action-frame layout into itself and exposes the
 * left and right panels, thumbnail and button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.ActionView;

public final class ActionItemLayout extends LinearLayout {

	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView thumbnail;
	public Button actionButton;

	public ActionItemLayout(ActionView actionView, Context context) {
		super(context);
		// Inflating into this view must happen before the lookups below, which search only this
		// view's children.
		inflate(context, R.layout.view_actionframe_actions, this);
		
		leftPanel = (RelativeLayout) findViewById(R.id.lmf_ic_left);
		rightPanel = (RelativeLayout) findViewById(R.id.lmf_ic_right);
		thumbnail = (ImageView) findViewById(R.id.lmf_ic_thumbnail);
		actionButton = (Button) findViewById(R.id.lmf_ic_button);
	}

}
