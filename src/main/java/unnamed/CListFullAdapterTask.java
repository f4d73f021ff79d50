package unnamed;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replaces the list with a single row showing the failure message.
 */
final class CListFullAdapterTask implements Runnable {

	private CListFullLoadTask task;
	private StatusInfo item;
	private String label;

	CListFullAdapterTask(CListFullLoadTask task, StatusInfo item,
			String label) {
		this.task = task;
		this.item = item;
		this.label = label;
	}

	@Override
	public final void run() {
		// This uses the field; it must stay above the local item declared below, which shadows it.
		task.view.showStatus(item);
		final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item;
		item = new HashMap<String, String>();
		item.put("text", label);
		dataList.add(item);
		final TextListAdapter dataAdapter = new TextListAdapter(
				CListFullView.getActivity(task.view), dataList,
				R.layout.view_list_type6_item1, new String[] { "text" },
				new int[] { R.id.list_t6_i1_text });
		
		CListFullView.getListView(task.view).setAdapter(dataAdapter);
	}
}
