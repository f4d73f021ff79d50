/*
 * Two-column picture grid inside a pull-to-refresh wrapper. reload sets page 1 and runs loadTask
 * on a new thread. The task fetches that page and posts the result to the main looper. There it
 * replaces or extends the items and updates the page count and the refresh time, or on failure
 * shows a toast and winds the page back. Scroll and load listeners request further pages through
 * incrementPage and the static accessors, reading loading, page and pageCount.
 */
package cn.ralrotra.client3044419.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.AdapterConfig;
import unnamed.ApiHelper;
import unnamed.CListGridLoadListener;
import unnamed.CListGridRefreshListener;
import unnamed.CListGridScrollListener;
import unnamed.ListItem;
import unnamed.ListItemAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.RequestParams;

/** A grid of pictures with their titles, loaded page by page as it scrolls; pull to reload. */
public class CListGridImgTxtView extends PullRefreshLayout {
   private final BaseActivity activity;
   private final RequestParams action;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final ArrayList<ListItem> items = new ArrayList<ListItem>();
   private final ListItemAdapter adapter;
   private final Dialog loadingDialog;
   private String updateTime = "";
   private boolean loading;
   private boolean refresh;
   private int page = 1;
   private int pageCount;
   private int lastFirstVisible = -1;

   /** Loads the current page, then shows it on the UI thread. */
   private final Runnable loadTask = new Runnable() {
      public void run() {
         // loading is set on the worker thread and cleared only after the UI-thread update, so it
         // spans the whole request and display.
         loading = true;
         ListResult result = null;
         String error = null;
         try {
            // page is read when the thread runs, so incrementPage has to be called before the
            // thread starts.
            result = ApiHelper.loadList(activity, action.requestPath, "", page, 0, action.extra);
         } catch (Exception e) {
            // String.valueOf turns a null exception message into the text null, so the toast never
            // gets null text.
            error = String.valueOf(e.getMessage());
         }
         final ListResult loaded = result;
         // A result that arrived but failed shows the server's message; a thrown exception shows
         // its own message.
         final String message = loaded == null ? error : loaded.status.message;
         handler.post(new Runnable() {
            public void run() {
               loadingDialog.dismiss();
               if (loaded != null && loaded.status.success) {
                  if (refresh) {
                     items.clear();
                  }
                  items.addAll(loaded.items);
                  pageCount = loaded.pageCount;
                  adapter.notifyDataSetChanged();
                  // updateTime changes only on success, so a failed load passes the previous time
                  // to onRefreshComplete.
                  updateTime = now();
               } else {
                  Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                  // a failed next page goes back, so that the next scroll asks for it again
                  if (!refresh) {
                     page--;
                     lastFirstVisible = -1;
                  }
               }
               // The refresh is ended on success and on failure alike.
               onRefreshComplete(updateTime);
               loading = false;
            }
         });
      }
   };

   public CListGridImgTxtView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      this.action = action;
      loadingDialog = LoadingDialog.create(activity);
      GridView grid = new GridView(activity);
      grid.setNumColumns(2);
      adapter = new ListItemAdapter(null, activity, new AdapterConfig(null), items);
      grid.setAdapter(adapter);
      grid.setOnScrollListener(new CListGridScrollListener(this));
      setContent(grid, new CListGridLoadListener(this), new CListGridRefreshListener(this));
      reload(this);
   }

   /** Loads the first page again, replacing the grid. */
   public static void reload(CListGridImgTxtView v) {
      // refresh true makes the next successful result clear the items before adding; only
      // setRefresh turns it off again.
      v.refresh = true;
      v.page = 1;
      v.lastFirstVisible = -1;
      new Thread(v.loadTask).start();
   }

   public static void incrementPage(CListGridImgTxtView v) {
      v.page++;
   }

   public static PullRefreshLayout getRefreshView(CListGridImgTxtView v) {
      return v;
   }

   public static String getUpdateTime(CListGridImgTxtView v) {
      return v.updateTime;
   }

   public static int getLastFirstVisible(CListGridImgTxtView v) {
      return v.lastFirstVisible;
   }

   public static void setLastFirstVisible(CListGridImgTxtView v, int first) {
      v.lastFirstVisible = first;
   }

   public static int getPage(CListGridImgTxtView v) {
      return v.page;
   }

   public static int getPageCount(CListGridImgTxtView v) {
      return v.pageCount;
   }

   public static boolean isLoading(CListGridImgTxtView v) {
      return v.loading;
   }

   public static void setRefresh(CListGridImgTxtView v, boolean refresh) {
      v.refresh = refresh;
   }

   public static Dialog getLoadingDialog(CListGridImgTxtView v) {
      return v.loadingDialog;
   }

   public static Runnable getLoadTask(CListGridImgTxtView v) {
      return v.loadTask;
   }
}
