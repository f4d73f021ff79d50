/*
 * Shows a list of image URL strings as full-width pictures on the detail page. Each row's
 * ImageView is sized once at inflation and cached as the view's tag. Every bind asks ApiHelper for
 * a URL scaled to that same size and hands it to the activity's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;

import java.util.List;

public final class ImageListAdapter extends BaseAdapter {
	/**
	 * Entries must be Strings, since getView casts each one to build its URL.
	 */
	private List items;
	private LayoutInflater inflater;
	private WeShopDetailPageView detailView;

	public ImageListAdapter(WeShopDetailPageView detailView, List list) {
		this.detailView = detailView;
		items = list;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ImageView imageView = null;
		if (view == null) {
			view = inflater.inflate(R.layout.layout_items_image, null);
			imageView = (ImageView) view.findViewById(R.id.item_image);
			// full screen width, height at a 1000:739 ratio
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
			// Integer division truncates: a 1080-pixel screen gives 1080 * 739 / 1000 = 798
			// pixels.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(imageView);
		} else {
			imageView = (ImageView) view.getTag();
		}
		
		// The requested width and height repeat the view's size, so the served image and the
		// loader's target match it.
		String url = ApiHelper.getImageUrl(WeShopDetailPageView.getActivity(detailView), (String) items.get(position), WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000);
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), url, imageView, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000, null, 0);
		return view;
	}

}
