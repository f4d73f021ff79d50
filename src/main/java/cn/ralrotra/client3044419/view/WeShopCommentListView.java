/*
 * Builds the screen from weshop_comment_list, wraps its list in a PullRefreshLayout, and loads on
 * worker threads: CommentLoader for paging, CommentRefresher for a full reload, LoadCommentsTask
 * for the filter and SendCommentTask for sending. The paging state, reply target, filter flag and
 * last result are fields that those classes read and write through the static accessors. The
 * loading flag allows one page load at a time: it is set before each load starts and cleared from
 * outside through setLoading. Results arrive on a worker thread and reach the views through
 * refreshUi, which posts to the main thread.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.PagedListView;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import unnamed.ActionCodes;
import unnamed.AdapterConfig;
import unnamed.CommentActivityResultListener;
import unnamed.CommentAppender;
import unnamed.CommentListAdapter;
import unnamed.CommentLoader;
import unnamed.CommentPage;
import unnamed.CommentRefresher;
import unnamed.DialogDismissListener;
import unnamed.LoadCommentsTask;
import unnamed.LoadingDialog;
import unnamed.RefreshCommentsTask;
import unnamed.PullRefreshCommentsTask;
import unnamed.RequestParams;
import unnamed.SendCommentTask;
import unnamed.UpdateCallback;

/**
 * The comments of an item (sent, answered, filtered to the user's own) or, with action 222, of a shop
 * (marked useful), loaded 20 to a page as the list scrolls to its end and reloaded by a pull.
 * params.actionParam is the list's query: "&itemId=..&shopId=.." for an item, "&shopId=.." for a shop.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener, UpdateCallback {
   private BaseActivity activity;
   private RequestParams params;
   /**
    * A copy of params.actionParam taken at construction.
    */
   private String baseQuery;
   /**
    * Used as the list's scroll listener; it is given this view.
    */
   private AdapterConfig adapterConfig = new AdapterConfig(this);
   private CommentListAdapter commentAdapter;
   /**
    * Raw list, shared with outside code through getComments.
    */
   private ArrayList comments = new ArrayList();
   private CommentPage result;
   private PagedListView listView;
   private PullRefreshLayout pull;
   private EditText commentInput;
   private ImageView filterIcon;
   private Dialog dialog;
   private Handler uiHandler = new Handler(Looper.getMainLooper());
   /**
    * Starts at 1; onScroll adds one for each further page.
    */
   private int pageIndex = 1;
   private int pageCount;
   /**
    * The reply target fields are set and read from outside through the accessors and stay zero or
    * null until set.
    */
   private long replyCommentId;
   private long replyUserId;
   private String replyPrefix;
   private boolean selfOnly;
   /**
    * Keeps onScroll from starting a second load; set true before each load and cleared through
    * setLoading.
    */
   private boolean loading;

   public WeShopCommentListView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      params = action;
      baseQuery = action.actionParam;
      setOrientation(VERTICAL);
      LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this);
      listView = (PagedListView) findViewById(R.id.comment_list);
      listView.setOnScrollListener(adapterConfig);
      // The list's place among the inflated children, so the pull layout can take the same spot.
      int index = indexOfChild(listView);
      // The list has to leave this layout before the pull layout can hold it.
      removeView(listView);
      pull = new PullRefreshLayout(activity);
      pull.setContent(listView, this, null);
      // Height 0 with weight 1 lets the list area take the height the input bar leaves.
      addView(pull, index, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
      commentInput = (EditText) findViewById(R.id.comment_input);
      filterIcon = (ImageView) findViewById(R.id.comment_filter);
      filterIcon.setOnClickListener(this);
      findViewById(R.id.comment_send).setOnClickListener(this);
      // Shop comments can be neither filtered nor answered here, so the filter and the input bar
      // are hidden.
      if (action.actionId == ActionCodes.SHOP_COMMENTS) {
         filterIcon.setVisibility(GONE);
         findViewById(R.id.comment_input_bar).setVisibility(GONE);
      }
      // Created here and shown by a tap on the filter.
      dialog = LoadingDialog.create(activity);
      activity.addActivityResultListener(new CommentActivityResultListener(this));
      // Set before the first load starts, so an early scroll event cannot start a second one.
      loading = true;
      new Thread(new CommentLoader(this)).start();
   }

   @Override
   public void onClick(View view) {
      // Only the filter icon and the send button get this listener, so any other view here is the
      // send button.
      if (view == filterIcon) {
         dialog.show();
         new Thread(new LoadCommentsTask(this)).start();
      } else {
         new Thread(new SendCommentTask(this)).start();
      }
   }

   /** Loads the next page when the list is scrolled to its end. */
   @Override
   public void onScroll(AbsListView view, int first, int visible, int total) {
      // Fires when the last visible row reaches the end: first 15, visible 5 and total 20 give 20
      // >= 20, which loads page 2. An empty list, a load in progress or a list already at its end
      // starts nothing.
      if (total > 0 && first + visible >= total && !loading && !listView.atEnd) {
         loading = true;
         pageIndex++;
         new Thread(new CommentLoader(this)).start();
      }
   }

   /** A pull: the list reloads from its first page. */
   @Override
   public void onUpdate() {
      // The reload task runs on the main thread through the handler.
      uiHandler.post(new PullRefreshCommentsTask(this));
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int state) {
   }

   public static BaseActivity getActivity(WeShopCommentListView v) {
      return v.activity;
   }

   public static RequestParams getParams(WeShopCommentListView v) {
      return v.params;
   }

   public static String getBaseQuery(WeShopCommentListView v) {
      return v.baseQuery;
   }

   public static AdapterConfig getAdapterConfig(WeShopCommentListView v) {
      return v.adapterConfig;
   }

   public static CommentListAdapter getCommentAdapter(WeShopCommentListView v) {
      return v.commentAdapter;
   }

   public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
      v.commentAdapter = adapter;
   }

   public static ArrayList getComments(WeShopCommentListView v) {
      return v.comments;
   }

   public static CommentPage getResult(WeShopCommentListView v) {
      return v.result;
   }

   public static void setResult(WeShopCommentListView v, CommentPage result) {
      v.result = result;
   }

   public static PagedListView getListView(WeShopCommentListView v) {
      return v.listView;
   }

   public static EditText getCommentInput(WeShopCommentListView v) {
      return v.commentInput;
   }

   public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
      // Looked up from the activity on each call.
      return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
   }

   public static ImageView getFilterIcon(WeShopCommentListView v) {
      return v.filterIcon;
   }

   public static Dialog getDialog(WeShopCommentListView v) {
      return v.dialog;
   }

   public static Handler getUiHandler(WeShopCommentListView v) {
      return v.uiHandler;
   }

   public static int getPageIndex(WeShopCommentListView v) {
      return v.pageIndex;
   }

   public static void setPageIndex(WeShopCommentListView v, int page) {
      v.pageIndex = page;
   }

   public static int getPageCount(WeShopCommentListView v) {
      return v.pageCount;
   }

   public static void setPageCount(WeShopCommentListView v, int count) {
      v.pageCount = count;
   }

   public static boolean isFirstPage(WeShopCommentListView v) {
      // True while the first page is the one asked for.
      return v.pageIndex == 1;
   }

   public static long getReplyCommentId(WeShopCommentListView v) {
      return v.replyCommentId;
   }

   public static void setReplyCommentId(WeShopCommentListView v, long id) {
      v.replyCommentId = id;
   }

   public static long getReplyUserId(WeShopCommentListView v) {
      return v.replyUserId;
   }

   public static void setReplyUserId(WeShopCommentListView v, long id) {
      v.replyUserId = id;
   }

   public static String getReplyPrefix(WeShopCommentListView v) {
      return v.replyPrefix;
   }

   public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
      v.replyPrefix = prefix;
   }

   public static boolean isSelfOnly(WeShopCommentListView v) {
      return v.selfOnly;
   }

   public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
      v.selfOnly = selfOnly;
   }

   public static void setLoading(WeShopCommentListView v, boolean loading) {
      v.loading = loading;
   }

   public static void showError(WeShopCommentListView v, BaseActivity activity, String message) {
      new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener(v)).show();
   }

   /** Shows the page just loaded (called from the loading thread); a pull that asked for it ends. */
   public static void refreshUi(WeShopCommentListView v) {
      // Posted in order, so the new rows are appended before the pull is marked done.
      v.uiHandler.post(new CommentAppender(v));
      v.uiHandler.post(() -> {
         // Only a pull in progress is ended, so a page load from scrolling leaves the pull layout
         // alone.
         if (v.pull.isRefreshing()) {
            // Passes the current time from PullRefreshLayout.now() as the refresh time.
            v.pull.onRefreshComplete(PullRefreshLayout.now());
         }
      });
   }

   /** Reloads the first page. */
   public static void refreshList(WeShopCommentListView v) {
      // Runs on a new thread, so it can be called from the main thread.
      new Thread(new CommentRefresher(v)).start();
   }

   /** A screen came back saying the comments changed. */
   public static void onCommentResult(WeShopCommentListView v) {
      // The refresh task runs on the main thread.
      v.uiHandler.post(new RefreshCommentsTask(v));
   }
}
