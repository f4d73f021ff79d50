/*
 * Builds the change-username screen. It inflates its layout into this view, hands the old and new
 * username fields to a ChangeUsernameClickListener on the submit button, and sets the header
 * title. The activity is kept in a package-visible field so it can be reached through this view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.ChangeUsernameActivity;
import cn.ralrotra.client3044419.R;

public final class ChangeUsernameView extends RelativeLayout {

    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.change_username, this);
        EditText oldUsernameField = (EditText) findViewById(R.id.change_username_old);
        EditText newUsernameField = (EditText) findViewById(R.id.change_username_new);
        TextView submitButton = (TextView) findViewById(R.id.change_username_btn);
        submitButton.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldUsernameField, newUsernameField));
        activity.setHeader(getResources().getString(R.string.change_username), null);
    }
}
