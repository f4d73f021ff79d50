/*
 * Shows a person's introduction as the header of a PageListView, with their feed as rows through
 * PersonDetailAdapter. The constructor shows the progress dialog and starts PersonLoadRunnable
 * through loadPerson. Its content comes back through showContent, which posts show() to the main
 * thread. show() fills the header, replaces the feed with the first page and sets page to 1 and
 * pageCount. After that, scrolling to the end while page < pageCount runs loadMoreTask, which
 * fetches page + 1 and appends it. The loading flag allows one load at a time, and the handler on
 * the main looper carries every view update.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.PageListView;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.ContentShowInfo;
import unnamed.FeedItem;
import unnamed.ListScrollCallback;
import unnamed.LoadingDialog;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDialogClickListener;
import unnamed.PersonLoadRunnable;
import unnamed.PersonRefreshCallback;
import unnamed.PersonReloadCallback;
import unnamed.RequestParams;

/** A person's page: their introduction over their feed, which loads more as it scrolls; pull to reload. */
public class PersonDetailPageView extends PullRefreshLayout {
   private final BaseActivity activity;
   private final RequestParams request;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Dialog progressDialog;
   private final Runnable loadRunnable = new PersonLoadRunnable(this);
   private final PersonRefreshCallback loadedCallback = new PersonRefreshCallback(this);
   private final TextView intro;
   private final ArrayList<FeedItem> feed = new ArrayList<FeedItem>();
   private final PersonDetailAdapter adapter;
   private ContentShowInfo personResult;
   private boolean loading;
   /**
    * 0 means nothing has been shown yet. show() sets it to 1, and each appended feed page adds 1.
    */
   private int page;
   private int pageCount;

   /** Loads the feed's next page (the first, when none is in) and adds it. */
   private final Runnable loadMoreTask = new Runnable() {
      public void run() {
         // Checking and setting under the lock means two threads started together run only one
         // load.
         synchronized (PersonDetailPageView.this) {
            if (loading) {
               return;
            }
            loading = true;
         }
         try {
            // Asks for page + 1: page 0 asks for the first page, and page 2 asks for the third.
            final ContentShowInfo more = ApiHelper.loadContentShow(activity, request.sourceId, request.itemId, "", request.extra, page + 1, 0, "", "", 200, request, true);
            handler.post(new Runnable() {
               public void run() {
                  // On success or a failed answer, the flag is cleared only once the result
                  // reaches the main thread. A thrown exception clears it at once on the worker
                  // thread instead.
                  loading = false;
                  if (!more.status.success) {
                     showResult(activity, more.status);
                  } else if (page == 0) {
                     personResult = more;
                     show(more.data.content);
                  } else {
                     // page grows only when a page arrives. With page 1 and pageCount 3, page 2 is
                     // fetched and page becomes 2, then page 3; at 3 = pageCount, scrolling loads
                     // no more.
                     page++;
                     // Rows are appended as they come, with no check for duplicates.
                     feed.addAll(more.data.feed);
                     adapter.notifyDataSetChanged();
                  }
               }
            });
         } catch (final Exception e) {
            loading = false;
            handler.post(new Runnable() {
               public void run() {
                  Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
               }
            });
         }
      }
   };

   public PersonDetailPageView(BaseActivity activity, RequestParams request) {
      super(activity);
      this.activity = activity;
      this.request = request;
      progressDialog = LoadingDialog.create(activity);
      PageListView list = new PageListView(activity);
      intro = new TextView(activity);
      // The header is added before setAdapter, which older ListView versions require.
      list.addHeaderView(intro);
      adapter = new PersonDetailAdapter(this, activity, feed);
      list.setAdapter(adapter);
      list.setScrollCallback(new ListScrollCallback() {
         public void onScroll(int first, int visible, int total) {
            // page > 0 keeps scrolling from loading before the first page is shown, and page <
            // pageCount stops it after the last page.
            if (page > 0 && page < pageCount && !loading && first + visible == total) {
               new Thread(loadMoreTask).start();
            }
         }
      });
      setContent(list, new PersonReloadCallback(this), loadedCallback);
      progressDialog.show();
      loadPerson(this, activity);
   }

   /** Offers a failed answer's actions and, while the feed isn't complete, loading more. */
   public void showResult(BaseActivity activity, StatusInfo status) {
      // The pull indicator is ended with null, unlike show(), which passes now().
      onRefreshComplete(null);
      ArrayList<CharSequence> items = new ArrayList<CharSequence>(Arrays.asList(status.items));
      // Load more is offered only while the status reports the feed as incomplete.
      if (!status.complete) {
         items.add(activity.getString(R.string.load_more));
      }
      CharSequence[] list = items.toArray(new CharSequence[0]);
      new AlertDialog.Builder(activity).setTitle(status.message).setItems(list, new PersonDialogClickListener(this, status, activity, list)).show();
   }

   /** Shows the introduction and the feed's first page. */
   private void show(String content) {
      // Html.fromHtml turns the content's markup into styled text for the TextView.
      intro.setText(Html.fromHtml(content));
      // Clearing before adding means a reload replaces the rows instead of doubling them.
      feed.clear();
      feed.addAll(personResult.data.feed);
      adapter.notifyDataSetChanged();
      page = 1;
      pageCount = personResult.data.pageCount;
      onRefreshComplete(now());
      // The loaded callback runs only after the list, page count and pull indicator are updated.
      loadedCallback.onComplete();
   }

   /** Shows the loaded page (from the loading thread). */
   public static void showContent(final PersonDetailPageView v, BaseActivity activity, final String content) {
      // show() touches views, so it is posted to the main thread; showContent may be called from
      // the loading thread.
      v.handler.post(new Runnable() {
         public void run() {
            v.show(content);
         }
      });
   }

   public static void loadPerson(PersonDetailPageView v, BaseActivity activity) {
      // Each call starts a new thread with the same runnable.
      new Thread(v.loadRunnable).start();
   }

   public static BaseActivity getActivity(PersonDetailPageView v) {
      return v.activity;
   }

   public static RequestParams getRequest(PersonDetailPageView v) {
      return v.request;
   }

   public static boolean isLoading(PersonDetailPageView v) {
      return v.loading;
   }

   public static void setLoading(PersonDetailPageView v, boolean loading) {
      v.loading = loading;
   }

   public static ContentShowInfo getPersonResult(PersonDetailPageView v) {
      return v.personResult;
   }

   public static void setPersonResult(PersonDetailPageView v, ContentShowInfo result) {
      v.personResult = result;
   }

   public static Handler getHandler(PersonDetailPageView v) {
      return v.handler;
   }

   public static Dialog getProgressDialog(PersonDetailPageView v) {
      return v.progressDialog;
   }

   public static Runnable getLoadRunnable(PersonDetailPageView v) {
      return v.loadRunnable;
   }

   public static Runnable getLoadMoreTask(PersonDetailPageView v) {
      return v.loadMoreTask;
   }
}
