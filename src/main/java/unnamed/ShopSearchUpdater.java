package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Posted after a comment is submitted. It clears and unfocuses the comment input, puts the new
 * comment at the head of the shop's comment list, then switches to tab 0.
 */
final class ShopSearchUpdater implements Runnable {
	private ShopDetailHolder holder;
	private EvaluationSubmitResult item;
	 
	ShopSearchUpdater(ShopDetailHolder holder2,
			EvaluationSubmitResult item2) {
		holder = holder2;
		item = item2;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(holder.detail.page).setText("");
        // Hiding the keyboard needs the input's window token. It is done before clearFocus.
        WeShopDetailPageView.getInputMethodManager(holder.detail.page).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(holder.detail.page).getWindowToken(),0); 
		WeShopDetailPageView.getCommentInput(holder.detail.page).setBackgroundResource(R.drawable.field);
		WeShopDetailPageView.getCommentInput(holder.detail.page).clearFocus();
		
		if(WeShopDetailPageView.getShopData(holder.detail.page).comments.items != null && WeShopDetailPageView.getShopData(holder.detail.page).comments.items.size() > 0) {
			// With one or two entries the new comment is just prepended, so the list grows to at
			// most three.
			if(WeShopDetailPageView.getShopData(holder.detail.page).comments.items.size() > 0 && WeShopDetailPageView.getShopData(holder.detail.page).comments.items.size() <= 2) {
				WeShopDetailPageView.getShopData(holder.detail.page).comments.items.add(0, item.comment);
				WeShopDetailPageView.getCommentAdapter(holder.detail.page).notifyDataSetChanged(); //刷新list
			}else {
				// With three or more entries, index 2 is dropped before prepending, so the size
				// stays the same. For example, 3 entries stay 3.
				WeShopDetailPageView.getShopData(holder.detail.page).comments.items.remove(2);
				WeShopDetailPageView.getShopData(holder.detail.page).comments.items.add(0, item.comment);
				WeShopDetailPageView.getCommentAdapter(holder.detail.page).notifyDataSetChanged(); //刷新list
			}
		}else { 
			//无评论时创建
			WeShopDetailPageView.getShopData(holder.detail.page).comments.items = new ArrayList<>();
			// A null or empty list gets a fresh list. The list view is then shown in place of the
			// empty state and bound to a new adapter instead of notifying the old one.
			WeShopDetailPageView.getCommentList(holder.detail.page).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyLayout(holder.detail.page).setVisibility(View.GONE);
			WeShopDetailPageView.getShopData(holder.detail.page).comments.items.add(item.comment);
			WeShopDetailPageView.setCommentAdapter(holder.detail.page, new CommentAdapter(holder.detail.page, WeShopDetailPageView.getShopData(holder.detail.page).comments.items));
			WeShopDetailPageView.getCommentList(holder.detail.page).setAdapter(WeShopDetailPageView.getCommentAdapter(holder.detail.page));
		}
		
		holder.detail.page.setTab(0);
		
	}
}
