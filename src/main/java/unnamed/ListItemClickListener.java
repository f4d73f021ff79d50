package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.ModulePageView;

/**
 * Handles picks in a list dialog whose leading items match the result's actions.
 */
public final class ListItemClickListener implements DialogInterface.OnClickListener {
    private ModulePageView view;
    private StatusInfo info;
    private Context context;
    private CharSequence[] items;

    public ListItemClickListener(ModulePageView paramModulePageView, StatusInfo paramStatusInfo, Context paramContext, CharSequence[] paramArrayOfCharSequence) {
        this.view = paramModulePageView;
        this.info = paramStatusInfo;
        this.context = paramContext;
        this.items = paramArrayOfCharSequence;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        RequestParams localRequestParams;
        // With 3 actions, picks 0 to 2 run that action, pick 3 reloads the page, and any higher
        // pick does nothing.
        if (paramInt < this.info.actions.size()) {
            localRequestParams = (RequestParams)this.info.actions.get(paramInt);
            DialogHelper.openAction(this.context, localRequestParams, null);
        }
        // the entry right after the actions reloads the page, unless retrying is disabled
        while ((paramInt != this.info.actions.size()) || (this.info.retryDisabled)) {
            return;
        }
        new Thread(ModulePageView.getLoadRunnable(this.view)).start();
    }
}
