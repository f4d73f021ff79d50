/*
 * Paged list inside a pull-to-refresh wrapper, with a progress-bar footer below the list. The load
 * task, the scroll, load and refresh listeners and the update task are separate classes that share
 * this view's state through its static accessors. That shared state is the page, pageCount, the
 * loading and refresh flags, the last first-visible position, the latest ListResult and the item
 * and row lists. reload starts page 1 on a worker thread. postUpdate, called once a result is
 * stored, appends the more entry when needed and posts the update to the main looper.
 */
package cn.ralrotra.client3044419.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.component.PageListView;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.AdapterConfig;
import unnamed.StatusInfo;
import unnamed.CListFullLoadListener;
import unnamed.CListFullLoadTask;
import unnamed.CListFullRefreshListener;
import unnamed.CListFullScrollListener;
import unnamed.CListFullUpdateTask;
import unnamed.ListItem;
import unnamed.ListResult;
import unnamed.ListRow;
import unnamed.MoreListItem;
import unnamed.MoreListRow;
import unnamed.RequestParams;

/** A full-width list of items or rows, loaded page by page as it scrolls (a footer shows it); pull to reload. */
public class CListFullView extends PullRefreshLayout {
   private final BaseActivity activity;
   private final String requestPath;
   private final String requestExtra;
   private final PageListView listView;
   private final AdapterConfig config = new AdapterConfig(null);
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final View loadingView;
   private final Runnable loadTask = new CListFullLoadTask(this);
   private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
   private final ArrayList<ListRow> listRows = new ArrayList<ListRow>();
   private ListResult listResult;
   private boolean loading;
   private boolean initialLoad = true;
   private boolean refresh;
   /**
    * Pages count from 1: incrementPage advances the page and reload sets it back to 1.
    */
   private int page = 1;
   private int pageCount;
   /**
    * -1 means that no first-visible position has been recorded yet; reload resets it so that
    * scroll tracking starts over.
    */
   private int lastFirstVisible = -1;

   public CListFullView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      requestPath = action.requestPath;
      requestExtra = action.extra;
      listView = new PageListView(activity);
      loadingView = new ProgressBar(activity);
      listView.setScrollCallback(new CListFullScrollListener(this));
      LinearLayout content = new LinearLayout(activity);
      content.setOrientation(LinearLayout.VERTICAL);
      // Zero height with weight 1 gives the list all the space the footer leaves.
      content.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
      content.addView(loadingView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      setContent(content, new CListFullLoadListener(this), new CListFullRefreshListener(this));
      // The first page is requested as soon as the view is built, on a new thread.
      reload(this);
   }

   /** A failed answer: the footer goes and the refresh ends. */
   public void showStatus(StatusInfo status) {
      // The status itself is not displayed here; only the footer is hidden and the refresh state
      // is ended.
      loadingView.setVisibility(View.GONE);
      completeRefresh(this);
   }

   /** Loads the first page again, replacing the list. */
   public static void reload(CListFullView v) {
      // refresh stays true until completeRefresh or setRefresh clears it.
      v.refresh = true;
      v.page = 1;
      v.lastFirstVisible = -1;
      new Thread(v.loadTask).start();
   }

   /** A page is in: its "more" entry goes after the last page, then the list shows it. */
   public static void postUpdate(CListFullView v) {
      v.pageCount = v.listResult.pageCount;
      // pageCount is copied first so that this test uses the new count. The more entry is added
      // only when page has reached pageCount, for example page 3 of 3. A result with items gets a
      // MoreListItem, and any other result gets a MoreListRow added to its rows.
      if (v.listResult.more != null && v.page >= v.pageCount) {
         if (v.listResult.items.size() > 0) {
            v.listResult.items.add(new MoreListItem(v.listResult.more));
         } else {
            v.listResult.rows.add(new MoreListRow(v.listResult.more));
         }
      }
      // The list change is posted to the main-looper handler, so it runs on the UI thread
      // whichever thread calls postUpdate.
      v.handler.post(new CListFullUpdateTask(v));
   }

   public static void completeRefresh(CListFullView v) {
      v.refresh = false;
      // The current time from now() is passed as the moment the refresh completed.
      v.onRefreshComplete(now());
   }

   public static void incrementPage(CListFullView v) {
      v.page++;
   }

   public static BaseActivity getActivity(CListFullView v) {
      return v.activity;
   }

   public static PageListView getListView(CListFullView v) {
      return v.listView;
   }

   public static AdapterConfig getConfig(CListFullView v) {
      return v.config;
   }

   public static boolean isLoading(CListFullView v) {
      return v.loading;
   }

   public static void setLoading(CListFullView v, boolean loading) {
      v.loading = loading;
   }

   public static ListResult getListResult(CListFullView v) {
      return v.listResult;
   }

   public static void setListResult(CListFullView v, ListResult result) {
      v.listResult = result;
   }

   public static String getRequestPath(CListFullView v) {
      return v.requestPath;
   }

   public static String getRequestExtra(CListFullView v) {
      return v.requestExtra;
   }

   public static int getPage(CListFullView v) {
      return v.page;
   }

   public static int getPageCount(CListFullView v) {
      return v.pageCount;
   }

   public static void setInitialLoad(CListFullView v, boolean initialLoad) {
      v.initialLoad = initialLoad;
   }

   public static Handler getHandler(CListFullView v) {
      return v.handler;
   }

   public static int getLastFirstVisible(CListFullView v) {
      return v.lastFirstVisible;
   }

   public static void setLastFirstVisible(CListFullView v, int first) {
      v.lastFirstVisible = first;
   }

   public static boolean isRefresh(CListFullView v) {
      return v.refresh;
   }

   public static void setRefresh(CListFullView v, boolean refresh) {
      v.refresh = refresh;
   }

   public static View getLoadingView(CListFullView v) {
      return v.loadingView;
   }

   public static Runnable getLoadTask(CListFullView v) {
      return v.loadTask;
   }

   public static ArrayList<ListItem> getListItems(CListFullView v) {
      return v.listItems;
   }

   public static ArrayList<ListRow> getListRows(CListFullView v) {
      return v.listRows;
   }
}
