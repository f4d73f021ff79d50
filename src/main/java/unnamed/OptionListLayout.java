/*
 * Root view of the option screen: inflates the option_list layout into itself, hands the ListView
 * it finds to the activity and sets a one-pixel divider. It then calls setupList, which therefore
 * runs after listView is assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.OptionListActivity;
import cn.ralrotra.client3044419.R;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.option_list, this);
    activity.listView = ((ListView)findViewById(R.id.option_list));
    activity.listView.setDividerHeight(1);
    OptionListActivity.setupList(activity);
  }
}
