/*
 * Opens AlbumActivity when an item in the detail page's adapter view is clicked. It passes
 * isExtends as true and every picture URL of the page's detail data under "piclist". The clicked
 * position and id are not sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3044419.AlbumActivity;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class AlbumOpenListener implements AdapterView.OnItemClickListener {

	private WeShopDetailPageView page;

	public AlbumOpenListener(WeShopDetailPageView parent) {
		this.page = parent;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(page), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// toArray with a String array needs every entry in urls to be a String, or the copy throws
		// ArrayStoreException.
		intent.putExtra("piclist", WeShopDetailPageView.getDetailData(page).pictures.urls.toArray(new String[0]));
		WeShopDetailPageView.getActivity(page).startActivity(intent);
	}
}
