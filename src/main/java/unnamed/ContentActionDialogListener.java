/*
 * Handles a choice in the dialog built from a status. The index is matched first against the
 * status's action list: an index inside it opens that action through DialogHelper with a null
 * third argument. The first index after the list reruns the view's loadContent runnable on a new
 * thread, unless retryDisabled is set. With 2 actions and retry disabled, index 2 does nothing,
 * and index 3 and above never act.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.ContentShowView;

/**
 * Handles a choice in the status action dialog. Its entries are the status actions followed by
 * extra entries.
 */
public final class ContentActionDialogListener implements DialogInterface.OnClickListener
{
    
    private ContentShowView view;
    
    private StatusInfo result;
    
    private Context context;
    
    private CharSequence[] items;
    
    public ContentActionDialogListener(ContentShowView view,
            StatusInfo result, Context context, CharSequence[] items) {
     
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    
    /**
     * which indexes the dialog items. With 2 actions, indexes 0 and 1 navigate and index 2 starts
     * loadContent on a new thread.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        
        // Entries past the action list: the first one retries loading unless retry is disabled
        if (which < result.actions.size()) DialogHelper.openAction(context, result.actions.get(which), null);
        else if (which == result.actions.size() && !result.retryDisabled) new Thread(view.loadContent).start();
    }
}
