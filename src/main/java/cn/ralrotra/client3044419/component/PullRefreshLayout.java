/*
 * Puts a header above one content view and takes over a downward drag once the content is scrolled
 * to its top. onInterceptTouchEvent decides when to take the gesture; onTouchEvent then updates
 * the header text and starts a refresh on release, and refresh calls the UpdateCallback. The
 * caller ends a refresh with onRefreshComplete, which also stores the update time shown in later
 * pull texts, and refreshing blocks new pulls until then. setContent must be called before any
 * touch or refresh, since both use content and updateCallback.
 */
package cn.ralrotra.client3044419.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.client3044419.R;
import unnamed.DetailCallback;
import unnamed.UpdateCallback;

/**
 * Pull to refresh around one content view: pulling down while the content is at its top asks the
 * UpdateCallback for fresh data; onRefreshComplete ends the refresh and keeps the time of the update.
 * While it refreshes, a tap on the header ends it and tells the DetailCallback that loading is over.
 */
public class PullRefreshLayout extends LinearLayout {
   /**
    * The first child; it is hidden except during a pull or a refresh.
    */
   public final TextView header;
   private View content;
   private UpdateCallback updateCallback;
   private DetailCallback stopCallback;
   private boolean refreshing;
   /**
    * The Y of the last ACTION_DOWN, from which both pull distances are measured.
    */
   private float downY;
   /**
    * Appended to the pull texts; it stays empty until onRefreshComplete is called with a time.
    */
   private String lastUpdate = "";

   public PullRefreshLayout(Context context) {
      super(context);
      setOrientation(VERTICAL);
      header = new TextView(context);
      header.setGravity(android.view.Gravity.CENTER);
      header.setText(R.string.pull_to_refresh);
      header.setVisibility(GONE);
      header.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            // Taps while idle do nothing. During a refresh a tap ends it without changing the
            // stored time, then tells the stop callback.
            if (refreshing) {
               onRefreshComplete(null);
               if (stopCallback != null) {
                  stopCallback.onComplete();
               }
            }
         }
      });
      addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   public void setContent(View view, UpdateCallback update, DetailCallback stop) {
      content = view;
      updateCallback = update;
      stopCallback = stop;
      // A height of 0 with weight 1 makes the content fill whatever space the header leaves.
      addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
   }

   public boolean isRefreshing() {
      return refreshing;
   }

   /** Starts a refresh as a pull does. */
   public void refresh() {
      refreshing = true;
      header.setText(R.string.refreshing);
      header.setVisibility(VISIBLE);
      // updateCallback comes from setContent, so this fails if setContent has not been called.
      updateCallback.onUpdate();
   }

   /** The time of day, as a refresh shows its update time. */
   public static String now() {
      // Formats hours and minutes on a 24-hour clock in the default time zone, for example 14:05.
      return new SimpleDateFormat("HH:mm").format(new Date());
   }

   public void onRefreshComplete(String updateTime) {
      refreshing = false;
      // A null time keeps the previous text. Otherwise the text becomes two spaces, the updated_at
      // string and the time, so "14:05" gives "  " + updated_at + "14:05".
      lastUpdate = updateTime == null ? lastUpdate : "  " + getContext().getString(R.string.updated_at) + updateTime;
      header.setVisibility(GONE);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         downY = event.getY();
      }
      // The gesture is taken only when no refresh runs, the finger has moved more than 20 pixels
      // below where it went down, and the content cannot scroll up; otherwise the content keeps
      // receiving the events.
      return !refreshing && event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > 20 && !canScrollUp(content);
   }

   private static boolean canScrollUp(View view) {
      // Checks the view and then every visible descendant, so content that wraps a scrollable list
      // counts as not at its top while that list can still scroll up.
      if (view.canScrollVertically(-1)) {
         return true;
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         View child = ((ViewGroup) view).getChildAt(i);
         if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // A pull counts as far beyond 60 density-independent pixels; at density 2 that is 120 pixels
      // below downY.
      boolean far = event.getY() - downY > getResources().getDisplayMetrics().density * 60;
      if (event.getAction() == MotionEvent.ACTION_MOVE) {
         header.setVisibility(VISIBLE);
         // While the finger moves, the header switches between the pull and release texts by
         // distance and adds the last update time.
         header.setText(getContext().getString(far ? R.string.release_to_refresh : R.string.pull_to_refresh) + lastUpdate);
      } else if (event.getAction() == MotionEvent.ACTION_UP && far && !refreshing) {
         // A release past the far distance starts a refresh, but only when none is running.
         refresh();
      } else if (event.getAction() != MotionEvent.ACTION_DOWN && !refreshing) {
         // Any other end of the gesture, such as a short release or a cancel, hides the header
         // while no refresh runs.
         header.setVisibility(GONE);
      }
      // Always true, so the layout keeps receiving the rest of a gesture once it has taken it.
      return true;
   }
}
