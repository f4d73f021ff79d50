/*
 * Builds the account-management menu. It inflates the layout, stores the list view on the activity
 * and fills it with four labels. Taps go to ManageAccountItemClickListener, and the header title
 * is set last.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.ManageAccountActivity;
import cn.ralrotra.client3044419.R;

public final class ManageAccountView extends RelativeLayout {

    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.manage_account, this);
        activity.listView = (ListView) findViewById(R.id.manage_account);
        activity.listView.setDividerHeight(1);
        // The label order here defines the row positions that ManageAccountItemClickListener
        // switches on; tapping the third row, for example, opens LoginActivity.
        activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{
                activity.getString(R.string.change_username),
                activity.getString(R.string.edit_password),
                activity.getString(R.string.switch_account),

                activity.getString(R.string.user_info)
        }));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setHeader(getResources().getString(R.string.manage_account), null);

    }
}
