/*
 * Background runnable that loads one page of list data, twenty items per page, for the list's
 * current page index. It stores the result on the list, then either notifies the list or posts a
 * toast on failure.
 */
package unnamed;

import cn.ralrotra.client3044419.view.MListView;

public final class MListViewLoadTask implements Runnable
{
    final MListView listView;
    
    public MListViewLoadTask(MListView listView) {
        
        this.listView = listView;
    }

    @Override
    public final void run()
    {
        
        try
        {
            // The result is stored before its status is checked, so a failed result still replaces
            // the previous one.
            MListView.setResult(this.listView, ApiHelper.loadListData(MListView.getActivity(this.listView), MListView.getListInfo(this.listView).actionParam, MListView.getPageIndex(this.listView), 20));
            if (!MListView.getResult(this.listView).status.success)
            {
                MListView.getUiHandler(this.listView).post(new MListViewLoadFailureToast(this));
            }
            else if (MListView.getResult(this.listView).items.size() > 0 || MListView.getPageIndex(this.listView) == 1)
            {
                // A successful but empty later page changes nothing and skips notifyLoaded; an empty
                // first page empties the list.
                if (MListView.getResult(this.listView).paging != null)
                {
                    // The server's paging replaces the local page index and count; for example,
                    // pageIndex 3 of pageCount 3 marks everything loaded, while 2 of 3 does not.
                    MListView.setPageIndex(this.listView, MListView.getResult(this.listView).paging.pageIndex);
                    MListView.setPageCount(this.listView, MListView.getResult(this.listView).paging.pageCount);
                    if (MListView.getPageIndex(this.listView) == MListView.getPageCount(this.listView)) MListView.getListView(this.listView).allLoaded = true;
                    else MListView.getListView(this.listView).allLoaded = false;
                }
                MListView.notifyLoaded(this.listView);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Exceptions are reported on the UI thread as a toast showing the exception message.
            MListView.getUiHandler(this.listView).post(new MListViewLoadErrorToast(this, e));
        }
    }
}
