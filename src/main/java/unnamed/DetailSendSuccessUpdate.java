/*
 * Runnable run on the detail page's handler after DetailSendCommentTask gets a successful submit.
 * It edits the page's shop comment list in place, with the newest comment first. It then either
 * notifies the current adapter or, when the list was empty, builds a new one. A list that already
 * had three or more entries keeps its size.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Posted after a comment is submitted. It clears and unfocuses the comment input, puts the new
 * comment at the head of the shop's comment list, then switches to tab 0.
 */
final class DetailSendSuccessUpdate implements Runnable {
	private DetailSendCommentTask task;
	private EvaluationSubmitResult result;
	 
	DetailSendSuccessUpdate(DetailSendCommentTask sendTask,
			EvaluationSubmitResult result) {
		task = sendTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(task.sendClick.page).setText("");
        // Hiding the keyboard needs the input's window token. It is done before clearFocus.
        WeShopDetailPageView.getInputMethodManager(task.sendClick.page).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(task.sendClick.page).getWindowToken(),0); 
		WeShopDetailPageView.getCommentInput(task.sendClick.page).setBackgroundResource(R.drawable.field);
		WeShopDetailPageView.getCommentInput(task.sendClick.page).clearFocus();
		
		// A null list and an empty one take the same branch below, because the size check runs
		// only when the list is non-null.
		if(WeShopDetailPageView.getShopData(task.sendClick.page).comments.items != null && WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.size() > 0) {
			// With one or two entries the new comment is just prepended, so the list grows to at
			// most three.
			if(WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.size() > 0 && WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.size() <= 2) {
				WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.add(0, result.comment);
				WeShopDetailPageView.getCommentAdapter(task.sendClick.page).notifyDataSetChanged(); //刷新list
			}else {
				// With three or more entries, index 2 is dropped before prepending, so the size
				// stays the same. For example, 3 entries stay 3.
				WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.remove(2);
				// Removing index 2 drops the third entry, not the last. With 5 entries, the third
				// goes, the new one comes first, and 5 remain.
				WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.add(0, result.comment);
				WeShopDetailPageView.getCommentAdapter(task.sendClick.page).notifyDataSetChanged(); //刷新list
			}
		}else { 
			//无评论时创建
			WeShopDetailPageView.getShopData(task.sendClick.page).comments.items = new ArrayList<>();
			// A null or empty list gets a fresh list. The list view is then shown in place of the
			// empty state and bound to a new adapter instead of notifying the old one.
			WeShopDetailPageView.getCommentList(task.sendClick.page).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyLayout(task.sendClick.page).setVisibility(View.GONE);
			WeShopDetailPageView.getShopData(task.sendClick.page).comments.items.add(result.comment);
			// A new adapter over the fresh list is stored on the page and then set on the list
			// view; without that second step the list would keep its old adapter.
			WeShopDetailPageView.setCommentAdapter(task.sendClick.page, new CommentAdapter(task.sendClick.page, WeShopDetailPageView.getShopData(task.sendClick.page).comments.items));
			WeShopDetailPageView.getCommentList(task.sendClick.page).setAdapter(WeShopDetailPageView.getCommentAdapter(task.sendClick.page));
		}
		
		// Switching to tab 0 last shows the comments tab with the updated list.
		task.sendClick.page.setTab(0);
		
	}
}
