/*
 * The result is read from the list view when the toast runs, not when this object is built, so it
 * shows the message of the result the view holds at that moment.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.view.MListView;

/**
 * Posted by MListViewLoadTask when the result status is not success. It shows status.message as a
 * toast.
 */
final class MListViewLoadFailureToast implements Runnable
{
    private MListViewLoadTask loadTask;
    
    MListViewLoadFailureToast(MListViewLoadTask loadTask)
    {
        this.loadTask = loadTask;
    }
    
    @Override
    public final void run()
    {
        
        Toast.makeText(MListView.getActivity(this.loadTask.listView), MListView.getResult(this.loadTask.listView).status.message, Toast.LENGTH_SHORT).show();
    }
}
