/*
 * Shows a failed status on the list view, then swaps the list's adapter for one holding a single
 * row with label.
 */
package unnamed;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replaces the list with a single row showing the failure message.
 */
final class CListFullFailureRowTask implements Runnable {

	private CListFullLoadTask task;
	private StatusInfo status;
	private String label;

	CListFullFailureRowTask(CListFullLoadTask task, StatusInfo status,
			String label) {
		this.task = task;
		this.status = status;
		this.label = label;
	}

	@Override
	public final void run() {
		// The status goes to the view first; the new adapter below then replaces whatever rows the
		// list held.
		task.view.showStatus(status);
		final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> row;
		row = new HashMap<String, String>();
		row.put("text", label);
		dataList.add(row);
		// The row's "text" value fills list_t6_i1_text in the view_list_type6_item1 layout.
		final TextListAdapter dataAdapter = new TextListAdapter(
				CListFullView.getActivity(task.view), dataList,
				R.layout.view_list_type6_item1, new String[] { "text" },
				new int[] { R.id.list_t6_i1_text });
		
		CListFullView.getListView(task.view).setAdapter(dataAdapter);
	}
}
