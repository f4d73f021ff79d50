package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity paramoptionlistActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903147, this);
    paramoptionlistActivity.listView = ((ListView)findViewById(2131362149));
    paramoptionlistActivity.listView.setDividerHeight(1);
    OptionListActivity.setupList(paramoptionlistActivity);
  }
}
