/*
 * Adapter that shows the detail page's PicItem list as small square thumbnails. Each thumbnail
 * loads through the activity's imageLoader and opens the owner's home page when tapped. The page
 * field is package-visible so ImageClickListener can reach the activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	private ArrayList items;
	final WeShopDetailPageView page;

	public ImageGridAdapter(WeShopDetailPageView parent, ArrayList data) {
		this.page = parent;
		this.items = data;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// Every entry must be a PicItem or the cast throws. A null entry returns the passed-in
		// convertView unchanged.
		PicItem picItem = (PicItem) this.items.get(position);
		if (picItem != null) {
			// A fresh ImageView is built on every call and convertView is not reused. Its side is
			// an eighth of the screen width, so a 720-wide screen gives 90 by 90.
			ImageView imageView = new ImageView(
					WeShopDetailPageView.getActivity(this.page));
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					WeShopDetailPageView.getActivity(page).screenWidth / 8,
					WeShopDetailPageView.getActivity(page).screenWidth / 8));
			WeShopDetailPageView.getActivity(page).imageLoader.loadImage(
					WeShopDetailPageView.getActivity(page), picItem.url,
					imageView,
					WeShopDetailPageView.getActivity(page).screenWidth / 8, 
					WeShopDetailPageView.getActivity(page).screenWidth / 8,
					null, 0);
			imageView.setOnClickListener(new ImageClickListener(this, picItem));
			convertView = imageView;
		}
		return convertView;
	}
}
