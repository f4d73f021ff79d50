package unnamed;

import cn.ralrotra.client3044419.OptionListActivity;

public final class OptionItem
{
  String label = "";
  int actionType = 0;

  public OptionItem(OptionListActivity paramoptionlistActivity, String paramString, int paramInt)
  {
    this.label = paramString;
    this.actionType = paramInt;
  }
}
