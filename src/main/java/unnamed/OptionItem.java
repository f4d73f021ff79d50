/*
 * A label and an action type; OptionListAdapter uses the type as the row id and to choose the
 * click handler.
 */
package unnamed;

import cn.ralrotra.client3044419.OptionListActivity;

public final class OptionItem
{
  String label = "";
  int actionType = 0;

  public OptionItem(OptionListActivity activity, String label, int actionType)
  {
    this.label = label;
    this.actionType = actionType;
  }
}
