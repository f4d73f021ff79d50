/*
 * Runnable that restarts list loading through MListView.startLoading, the same step the refresh
 * task runs.
 */
package unnamed;

import cn.ralrotra.client3044419.view.MListView;

public final class MListViewReloadTask implements Runnable
{
    
    private MListView listView;
    
    public MListViewReloadTask(MListView listView) {
        
        this.listView = listView;
    }
    
    @Override
    public final void run()
    {
        
        MListView.startLoading(this.listView);
    }
}
