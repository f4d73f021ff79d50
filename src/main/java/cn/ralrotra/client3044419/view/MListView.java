/*
 * Shows a pull-to-refresh list of rows that loads page by page. The constructor starts
 * MListViewReloadTask on a thread, a pull starts MListViewRefreshTask, and scrolling to the last
 * row loads the next page. The tasks reach the view's items, result, page index and count, and
 * adapter through the static accessors. loadPage sets the index, runs MListViewLoadTask on the
 * current worker thread, and then ends the pull indicator on the main thread. notifyLoaded posts
 * MListViewUpdateTask to the main thread so the list can be updated there.
 */
package cn.ralrotra.client3044419.view;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.component.PageListView;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.AdapterConfig;
import unnamed.ListScrollCallback;
import unnamed.MListAdapter;
import unnamed.MListResult;
import unnamed.MListViewLoadTask;
import unnamed.MListViewRefreshTask;
import unnamed.MListViewReloadTask;
import unnamed.MListViewUpdateTask;
import unnamed.RequestParams;
import unnamed.UpdateCallback;

/** A list of rows like the personal centre's, loaded page by page as it scrolls; pull to reload. */
public class MListView extends PullRefreshLayout {
   private final BaseActivity activity;
   private final RequestParams listInfo;
   /**
    * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
    * posts it.
    */
   private final Handler uiHandler = new Handler(Looper.getMainLooper());
   private final PageListView listView;
   private final AdapterConfig adapterConfig = new AdapterConfig(null);
   private MListAdapter listAdapter;
   private List items = new ArrayList();
   private MListResult result;
   private int pageIndex = 1;
   private int pageCount;
   /**
    * onScroll reads this without the lock as a quick filter. loadPage checks it again under the
    * lock, so two threads started together run only one load.
    */
   private boolean loading;

   public MListView(BaseActivity activity, RequestParams listInfo) {
      super(activity);
      this.activity = activity;
      this.listInfo = listInfo;
      listView = new PageListView(activity);
      listView.setScrollCallback(new ListScrollCallback() {
         public void onScroll(int first, int visible, int total) {
            // A new page loads when the list is not marked complete, is not empty and shows its
            // last row. For example, first 10 + visible 5 = total 15 triggers loading pageIndex +
            // 1.
            if (!listView.allLoaded && !loading && total > 0 && first + visible == total) {
               new Thread(new Runnable() {
                  public void run() {
                     // pageIndex is read when the thread runs, not when the scroll happened.
                     loadPage(pageIndex + 1);
                  }
               }).start();
            }
         }
      });
      setContent(listView, new UpdateCallback() {
         public void onUpdate() {
            new Thread(new MListViewRefreshTask(MListView.this)).start();
         }
      }, null);
      new Thread(new MListViewReloadTask(this)).start();
   }

   /** Loads page on this (worker) thread; a failed page leaves the index where it was. */
   private void loadPage(int page) {
      synchronized (this) {
         if (loading) {
            return;
         }
         loading = true;
      }
      int old = pageIndex;
      // The index is set before the task runs, so MListViewLoadTask reads the page being asked
      // for.
      pageIndex = page;
      // The result is cleared so the previous page's result cannot pass for this one.
      result = null;
      new MListViewLoadTask(this).run();
      if (result == null || !result.status.success) {
         // A failed page restores the old index. If page 3 fails while on page 2, the index stays
         // 2, and the next scroll asks for 3 again.
         pageIndex = old;
      }
      // The flag is cleared after success or failure alike, so a later scroll can retry.
      loading = false;
      uiHandler.post(new Runnable() {
         public void run() {
            // The pull indicator is ended even for loads started by scrolling.
            onRefreshComplete(now());
         }
      });
   }

   /** Loads the first page again. */
   public static void startLoading(MListView v) {
      // This runs on the caller's thread like any loadPage call, and returns at once if a load is
      // already running.
      v.loadPage(1);
   }

   public static void notifyLoaded(MListView v) {
      v.uiHandler.post(new MListViewUpdateTask(v));
   }

   public static BaseActivity getActivity(MListView v) {
      return v.activity;
   }

   public static RequestParams getListInfo(MListView v) {
      return v.listInfo;
   }

   public static int getPageIndex(MListView v) {
      return v.pageIndex;
   }

   public static void setPageIndex(MListView v, int page) {
      v.pageIndex = page;
   }

   public static int getPageCount(MListView v) {
      return v.pageCount;
   }

   public static void setPageCount(MListView v, int count) {
      v.pageCount = count;
   }

   public static MListResult getResult(MListView v) {
      return v.result;
   }

   public static void setResult(MListView v, MListResult result) {
      v.result = result;
   }

   public static Handler getUiHandler(MListView v) {
      return v.uiHandler;
   }

   public static PageListView getListView(MListView v) {
      return v.listView;
   }

   public static List getItems(MListView v) {
      return v.items;
   }

   public static void setItems(MListView v, List items) {
      v.items = items;
   }

   public static MListAdapter getListAdapter(MListView v) {
      return v.listAdapter;
   }

   public static void setListAdapter(MListView v, MListAdapter adapter) {
      v.listAdapter = adapter;
   }

   public static AdapterConfig getAdapterConfig(MListView v) {
      return v.adapterConfig;
   }
}
