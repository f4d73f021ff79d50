/*
 * Caches an album row's cover image and title so recycled rows skip lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.view.WeShopAlbumCoverView;

public final class AlbumViewHolder {

	AlbumViewHolder(WeShopAlbumCoverView album) {
	}

	ImageView image;
	TextView title;
	
}
