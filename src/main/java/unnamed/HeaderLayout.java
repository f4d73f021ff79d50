/*
 * Header bar view that inflates the header layout into itself. It exposes the container and text
 * label as public fields so callers can change the title and container directly; the activity
 * argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;

public final class HeaderLayout extends LinearLayout {
    public View container;
    public TextView label;

    public HeaderLayout(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.header, this);
        this.container = findViewById(R.id.header_container);
        this.label = (TextView) findViewById(R.id.header_text);
    }
}
