/*
 * Runnable posted to the UI handler after a list load throws; it shows the exception's message in
 * a short toast over the list's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.MListView;

final class MListViewLoadErrorToast implements Runnable
{
    
    private MListViewLoadTask loadTask;
    
    private Exception exception;
    
    MListViewLoadErrorToast(MListViewLoadTask loadTask, Exception exception)
    {
        this.loadTask = loadTask;
        this.exception = exception;
    }
    
    @Override
    public final void run()
    {
        
        Toast.makeText(MListView.getActivity(this.loadTask.listView), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
