/*
 * Opens a commenter's home page when the avatar is clicked, as a USER_HOME_PAGE action whose
 * parameter carries the user id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
   private CommentAdapter adapter;
   private CommentItem item;
   
   UserProfileClickListener(CommentAdapter adapter, CommentItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // An id of zero or below means the click does nothing; id 42 gives the parameter
      // '&hpUid=42'.
      if (item.homepageUserId > 0) {
         RequestParams params = new RequestParams();
         params.actionId = ActionCodes.USER_HOME_PAGE;
         params.actionParam = "&hpUid=" + item.homepageUserId;
         DialogHelper.openAction(WeShopDetailPageView.getActivity(adapter.detailView), params, null);
      }
   }
}
