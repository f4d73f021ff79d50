/*
 * Lists friend dynamics. setData builds a ListView fed by FriendDynamicAdapter with the result's
 * items and fills this layout with it.
 */
package cn.ralrotra.client3044419.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.DynamicListResult;
import unnamed.FriendDynamicAdapter;

/** The friend dynamics (ActionCodes.FRIEND_DYNAMICS), opened as a screen or shown inside another. */
public class WeShopFriendDynamicView extends LinearLayout {
   public WeShopFriendDynamicView(Context context) {
      super(context);
   }

   /**
    * Each call adds one more list rather than replacing the last one.
    */
   public void setData(BaseActivity activity, DynamicListResult result) {
      ListView list = new ListView(activity);
      list.setAdapter(new FriendDynamicAdapter(this, activity, result.items));
      addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
   }
}
