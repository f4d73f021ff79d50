/*
 * Plain holder that pairs a string key with a string value for an ActionView.
 */
package unnamed;

import cn.ralrotra.client3044419.view.ActionView;

public final class ActionLabel {

	public ActionLabel(ActionView actionView, String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String key;
	public String value;

}
