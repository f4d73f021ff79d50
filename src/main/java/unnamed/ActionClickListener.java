/*
 * Click handler that runs the first action of its ActionGroup through ActionView.runAction,
 * passing the view's activity and the page data's extra value.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.ActionView;

public final class ActionClickListener implements View.OnClickListener {

	private ActionGroup group;
	private ActionView actionView;

	public ActionClickListener(ActionView actionView, ActionGroup group) {
		this.actionView = actionView;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		ActionView.runAction(actionView, ActionView.getActivity(actionView),
				group.actions.get(0), ActionView.getPageData(actionView).extra);
	}

}
