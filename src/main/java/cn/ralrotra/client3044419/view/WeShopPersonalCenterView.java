/*
 * Shows the personal center in a ScrollView. bindData keeps the activity and action and fills the
 * view from a PersonalCenterViewBuilder. After setNeedRefresh marks the page as stale, the next
 * time the window regains focus the view takes itself out of its LayoutRelative parent and starts
 * a LoadActionTask with the same action and layout params to load the page again.
 */
package cn.ralrotra.client3044419.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.component.LayoutRelative;
import unnamed.HomePageResult;
import unnamed.LoadActionTask;
import unnamed.PersonalCenterViewBuilder;
import unnamed.RequestParams;

/**
 * A user's home page, the personal center: the user's header and the rows of actions. After a row
 * ran its action, the page loads again when the screen is in front again.
 */
public class WeShopPersonalCenterView extends ScrollView {
   private BaseActivity activity;
   private RequestParams action;
   /**
    * Set from outside through setNeedRefresh and cleared once a reload starts.
    */
   private boolean needRefresh;

   public WeShopPersonalCenterView(Context context) {
      super(context);
   }

   public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
      view.needRefresh = needRefresh;
   }

   public void bindData(BaseActivity activity, RequestParams action, HomePageResult page) {
      this.activity = activity;
      this.action = action;
      // A ScrollView holds one child, so the old content is removed before the new one is added.
      removeAllViews();
      addView(new PersonalCenterViewBuilder(activity, this).build(page));
   }

   /** The screen is in front again (its window has the focus back): after a row's action, loads the page again. */
   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      ViewGroup parent = (ViewGroup) getParent();
      // Reloads only when all three conditions hold; if the parent is not a LayoutRelative, the
      // flag stays set.
      if (hasWindowFocus && needRefresh && parent instanceof LayoutRelative) {
         // Cleared before reloading, so each marked refresh triggers only one reload.
         needRefresh = false;
         parent.removeView(this);
         // The layout params are read after the view has been removed and are passed on so the
         // reloaded page takes the same place in the parent.
         new LoadActionTask(activity, action, -1, null, (LayoutRelative) parent, (RelativeLayout.LayoutParams) getLayoutParams()).execute();
      }
   }
}
