/*
 * Matches the picked index against status.actions: an index inside the list opens that action. The
 * index just past the list restarts the view's load runnable on a new thread, unless
 * status.retryDisabled is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.ModulePageView;

/**
 * Handles picks in a list dialog whose leading items match the result's actions.
 */
public final class ModulePageDialogClickListener implements DialogInterface.OnClickListener {
    private ModulePageView view;
    private StatusInfo status;
    private Context context;
    private CharSequence[] items;

    public ModulePageDialogClickListener(ModulePageView view, StatusInfo status, Context context, CharSequence[] items) {
        this.view = view;
        this.status = status;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // With 3 actions, picks 0 to 2 run that action, pick 3 reloads the page, and any higher
        // pick does nothing.
        if (which < this.status.actions.size()) {
            DialogHelper.openAction(this.context, this.status.actions.get(which), null);
        }
        // the entry right after the actions reloads the page, unless retrying is disabled
        while ((which != this.status.actions.size()) || (this.status.retryDisabled)) {
            return;
        }
        // The reload runs on its own thread, off the UI thread that delivers the click.
        new Thread(ModulePageView.getLoadRunnable(this.view)).start();
    }
}
