/*
 * Side menu bar that holds a full-size list of menu rows and starts hidden. toggle starts a
 * quarter-second horizontal slide and attaches a show or a hide animation listener. Those
 * listeners call back through the static setters to update the animating and shown flags and the
 * visibility. The back callback and the image loader are read out through static accessors in the
 * same way.
 */
package cn.ralrotra.client3044419.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.ImageLoader;
import unnamed.MenuBackCallback;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuShowAnimationListener;
import unnamed.RequestParams;

/** The slide menu: a list of action rows that slides in from the side and out again. */
public class BaseMenuBar extends LinearLayout {
   private final ImageLoader imageLoader;
   private final MenuBackCallback backCallback;
   private boolean animating;
   private boolean shown;

   public BaseMenuBar(BaseActivity activity, ArrayList<RequestParams> items, String caption, MenuBackCallback backCallback) {
      super(activity);
      this.imageLoader = activity.imageLoader;
      this.backCallback = backCallback;
      setBackgroundColor(0xF0F4F6F7);
      ListView list = new ListView(activity);
      list.setAdapter(new MenuItemAdapter(this, activity, items, caption));
      addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      // The bar starts gone, so the first toggle slides it in.
      setVisibility(View.GONE);
   }

   /** Slides the menu in when it is hidden, out when it is shown; does nothing while it moves. */
   public void toggle() {
      if (animating) {
         return;
      }
      // Offsets are fractions of the bar's own width: showing moves from 1, one full width to the
      // side, to 0, and hiding moves from 0 to 1; the vertical position stays 0.
      Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, shown ? 0 : 1, Animation.RELATIVE_TO_SELF, shown ? 1 : 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
      slide.setDuration(250);
      slide.setAnimationListener(shown ? new MenuHideAnimationListener(this) : new MenuShowAnimationListener(this));
      // The bar is made visible first so that the slide is drawn even when the bar was gone;
      // setShown(false) is the only method here that makes it gone again.
      setVisibility(View.VISIBLE);
      startAnimation(slide);
   }

   public static void setAnimating(BaseMenuBar bar, boolean animating) {
      bar.animating = animating;
   }

   public static void setShown(BaseMenuBar bar, boolean shown) {
      bar.shown = shown;
      bar.setVisibility(shown ? View.VISIBLE : View.GONE);
   }

   public static MenuBackCallback getBackCallback(BaseMenuBar bar) {
      return bar.backCallback;
   }

   public static ImageLoader getImageLoader(BaseMenuBar bar) {
      return bar.imageLoader;
   }
}
