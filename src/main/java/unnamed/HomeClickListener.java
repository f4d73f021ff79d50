package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.main;

final class HomeClickListener
        implements View.OnClickListener {
    private ViewerActionAdapter adapter;

    HomeClickListener(ViewerActionAdapter paramItemAdapter) {
        this.adapter = paramItemAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(adapter.context, main.class);
        // CLEAR_TOP plus SINGLE_TOP return to an existing main instance and close the activities
        // above it, instead of stacking a new one.
        localIntent.setFlags(67108864);
        localIntent.addFlags(536870912);
        adapter.context.startActivity(localIntent);
    }
}
