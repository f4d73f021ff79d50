/*
 * Opens the first link URL held in MyApplication as a web-link action on the login view's
 * activity, or shows a short toast when that URL is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3044419.MyApplication;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopLoginView;

public final class FirstUrlClickListener implements View.OnClickListener {
   private WeShopLoginView loginView;
   
   public FirstUrlClickListener(WeShopLoginView loginView) {
      this.loginView = loginView;
   }

   @Override
   public final void onClick(View view) {
      // The static field is read on each click, so a URL set after this listener was created is
      // still used.
      if (MyApplication.firstLinkUrl != null && !MyApplication.firstLinkUrl.equals("")) {
         RequestParams params = new RequestParams();
         // Uses actionId WEB_LINK and actionType 10 with the URL as sourceId, the same values as
         // SecondUrlClickListener.
         params.actionId = ActionCodes.WEB_LINK;
         params.actionType = 10;
         params.sourceId = MyApplication.firstLinkUrl;
         DialogHelper.openAction(WeShopLoginView.getActivity(loginView), params, null);
      }
      else {
         Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.not_found_abstact_url), Toast.LENGTH_SHORT).show();
      }
   }
}
