/*
 * Runnable that starts loading the list through MListView.startLoading, so a refresh can be posted
 * to a handler or thread.
 */
package unnamed;

import cn.ralrotra.client3044419.view.MListView;

public final class MListViewRefreshTask implements Runnable
{
    
    private MListView listView;
    
    public MListViewRefreshTask(MListView listView) {
        
        this.listView = listView;
    }
    
    @Override
    public final void run()
    {
        
        MListView.startLoading(this.listView);
    }
}
