/*
 * Starts a BaseActivity screen for the shop's pictures. The intent carries the shop data's
 * pictures under "Pictures" and a RequestParams with the shop pictures action under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class PictureGalleryClick implements View.OnClickListener {
	
    private WeShopDetailPageView view;

	public PictureGalleryClick(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
    public final void onClick(View v) {
    	Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
		// Shop data must already be loaded, because the pictures are read at tap time.
		intent.putExtra("Pictures", WeShopDetailPageView.getShopData(view).pictures);
    	RequestParams params = new RequestParams();
    	params.actionId = ActionCodes.SHOP_PICTURES;
    	intent.putExtra("ActionItem", params);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
