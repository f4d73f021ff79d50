/*
 * Runnable that builds and shows an alert dialog from a prepared builder, so that showing it can
 * be posted to a handler or thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3044419.view.ContentShowView;

public final class DialogShowTask implements Runnable
{
    private AlertDialog.Builder builder;
    
    
    
    public DialogShowTask(ContentShowView view, AlertDialog.Builder builder) {
        
        this.builder = builder;
    }

    
    
    @Override
    public final void run()
    {
        
        this.builder.create().show();
    }
}
