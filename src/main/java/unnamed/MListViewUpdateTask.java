/*
 * UI step after a successful load: it merges the loaded items into the list's items, then creates
 * the adapter or refreshes the existing one.
 */
package unnamed;

import cn.ralrotra.client3044419.view.MListView;

public final class MListViewUpdateTask implements Runnable
{
    
    private MListView listView;
    
    public MListViewUpdateTask(MListView listView) {
        
        this.listView = listView;
    }
    
    @Override
    public final void run()
    {
        
        // Pages after the first are appended to the existing items, while page 1 replaces the
        // list, so an empty first page clears it.
        if (MListView.getPageIndex(this.listView) > 1)
        {
            MListView.getItems(this.listView).addAll(MListView.getResult(this.listView).items);
        }
        else
        {
            MListView.setItems(this.listView, MListView.getResult(this.listView).items);
        }
        if (MListView.getListAdapter(this.listView) == null)
        {
            MListView.setListAdapter(this.listView, new MListAdapter(this.listView, MListView.getActivity(this.listView), MListView.getAdapterConfig(this.listView), MListView.getItems(this.listView)));
            MListView.getListView(this.listView).setAdapter(MListView.getListAdapter(this.listView));
        }
        else
        {
            // The adapter holds its own reference, so it is pointed at the current list before
            // notifying; this matters after page 1 has swapped the list.
            MListView.getListAdapter(this.listView).items = MListView.getItems(this.listView);
            MListView.getListAdapter(this.listView).notifyDataSetChanged();
        }
    }
}
