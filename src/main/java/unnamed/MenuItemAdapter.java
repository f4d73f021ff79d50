/*
 * List adapter for a menu bar that builds one row per RequestParams entry, choosing icon, label
 * and click handler by action type. Rows reuse a MenuItemHolder stored in the view tag. Built-in
 * types open the main screen, the address screen, the back callback or sharing. Every other type
 * gets a built-in icon picked from its action id and title keywords, or else a remote icon loaded
 * through the menu bar's image loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	Activity activity;
	/**
	 * This is a raw list, and every element is cast to RequestParams in getView.
	 */
	private ArrayList items;
	String caption;
	private LayoutInflater inflater;

	public MenuItemAdapter(BaseMenuBar menu, Activity activity,
			ArrayList items, String caption) {
		
		menuBar = menu;
		this.activity = activity;
		this.items = items;
		this.caption = caption;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A null entry skips all binding and returns convertView unchanged.
		RequestParams item = ((RequestParams) items.get(position));
		if (item != null) {
			MenuItemHolder holder;
			// A recycled view is reused only when its tag is a MenuItemHolder; otherwise a fresh
			// row is inflated and tagged.
			if (view != null && view.getTag() != null
					&& view.getTag() instanceof MenuItemHolder) {
				holder = (MenuItemHolder) view.getTag();
			} else {
				holder = new MenuItemHolder(this);
				view = inflater.inflate(R.layout.view_menu_action, null);
				holder.icon = (ImageView) view.findViewById(R.id.menu_action_image);
				holder.label = (TextView) view.findViewById(R.id.menu_action_text);
				view.setTag(holder);
			}
			// Types 100, 101, 102 and 105 use fixed icons and labels. Each bind of a non-null
			// entry replaces the click listener, so a recycled row does not keep the previous
			// entry's handler.
			switch (item.actionType) {

			case 100:
				holder.icon.setBackgroundResource(R.drawable.action_icon_main);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_main));
				view.setOnClickListener(new OpenMainClickListener(this));
				break;

			case 101:
				holder.icon
						.setBackgroundResource(R.drawable.action_icon_myaddress);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_addr));
				view.setOnClickListener(new MenuAddressClickListener(this));
				break;

			case 102:
				holder.icon.setBackgroundResource(R.drawable.action_icon_back);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_back));
				view.setOnClickListener(new MenuCallbackClickListener(this));
				break;

			case 105:
				holder.icon.setBackgroundResource(R.drawable.action_icon_share);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_share));
				view.setOnClickListener(new MenuShareClickListener(this));
				break;

			// other actions: a built-in icon chosen by action id and title, else the remote icon
			default:
				// Checks run in order and the first match wins. Ids 401 and 800 map directly, and
				// zid 5 with id 1 and the home keyword gives home. Id 500 picks by the order,
				// cart, favorite, coupon or evaluate keyword, and a message or notice keyword
				// beats nearby, photo and settings. For example, id 500 with both cart and message
				// keywords gets cart, and id 500 with no keyword gets shop.
				int iconId = 0;
				// When a title check throws, for example on a null title, the catch leaves iconId
				// at 0, so the remote icon path runs.
				try {
					Context context = activity;
					int actionId = item.actionId;
					String title = item.title;
					if (actionId == 401) {
						iconId = R.drawable.action_icon_a401;
					} else if (item.zid == 5 && actionId == 1
							&& title.indexOf(context.getString(R.string.menu_kw_home)) != -1) {
						iconId = R.drawable.action_icon_home;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.menu_kw_order)) != -1) {
						iconId = R.drawable.action_icon_order;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.menu_kw_cart)) != -1) {
						iconId = R.drawable.action_icon_cart;
					} else if (actionId == 800) {
						iconId = R.drawable.action_icon_a800;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.menu_kw_favorite)) != -1) {
						iconId = R.drawable.action_icon_favorite;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.menu_kw_coupon)) != -1) {
						iconId = R.drawable.action_icon_coupon;
					} else if (actionId == 500
							&& title.indexOf(context.getString(R.string.menu_kw_evaluate)) != -1) {
						iconId = R.drawable.action_icon_evaluate;
					} else if (title.indexOf(context.getString(R.string.menu_kw_message)) == -1
							&& title.indexOf(context.getString(R.string.menu_kw_notice)) == -1) {
						if (title.indexOf(context.getString(R.string.menu_kw_nearby)) != -1) {
							iconId = R.drawable.action_icon_nearby;
						} else if (title.indexOf(context.getString(R.string.menu_kw_photo)) != -1) {
							iconId = R.drawable.action_icon_photo;
						} else if (title.indexOf(context.getString(R.string.menu_kw_settings)) != -1) {
							iconId = R.drawable.action_icon_settings;
						} else if (actionId == 500) {
							iconId = R.drawable.action_icon_shop;
						} else {
							iconId = 0;
						}
					} else {
						iconId = R.drawable.action_icon_message;
					}
				} catch (Exception ex) {
				}
				if (iconId != 0) {
					holder.icon.setBackgroundResource(iconId);
				} else {
					// With no built-in icon, a non-empty iconUrl has every "32x32" replaced by
					// "64x64" and is loaded at 128 by 128; the rewritten URL is stored back on the
					// item.
					if (!item.iconUrl.equals("")) {
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						BaseMenuBar.getImageLoader(menuBar).loadImage(activity,
								item.iconUrl, holder.icon, null, 128,
								128, null, 0);
					}
				}
				// An empty or missing title keeps whatever text the recycled row already shows.
				if (item.title != null && !item.title.equals("")) {
					holder.label.setText(item.title);
				}
				view.setOnClickListener(new MenuActionClickListener(this, item));
				break;
			}
		}
		return view;
	}
	
}
