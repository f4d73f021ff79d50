package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.MListView;

/**
 * Opens the clicked item's action through DialogHelper, using the list's activity as context.
 */
final class MListItemClickListener implements View.OnClickListener
{
    private MListAdapter adapter;
    private PersonalCenterItem item;
    
    MListItemClickListener(MListAdapter adapter, PersonalCenterItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v)
    {
        DialogHelper.openAction(MListView.getActivity(this.adapter.listView), item.action, null);
    }
}
