/*
 * Click handler that returns to the main activity from the adapter's context. CLEAR_TOP together
 * with SINGLE_TOP removes the activities above an existing main instance and reuses that instance
 * instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.main;

final class HomeClickListener
        implements View.OnClickListener {
    private ViewerActionAdapter adapter;

    HomeClickListener(ViewerActionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
