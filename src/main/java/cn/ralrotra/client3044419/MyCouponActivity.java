/*
 * Lists the user's coupons and acts on them through worker threads and a CouponHandler that the
 * workers report to. The tasks and runnables receive only the activity and reach its private state
 * through the static accessors, so loaded lists, page numbers and results pass between threads
 * through these fields. A whole load (startLoading) leaves pageAdapter null and shows
 * filteredCoupons. A paged load (loadPage) fills coupons and makes notifyListChanged build
 * pageAdapter over it, after which find searches coupons instead. Drawing, accepting and rejecting
 * a coupon each run on their own thread.
 */
package cn.ralrotra.client3044419;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponFirstLoadRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResult;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRetryRunnable;
import unnamed.DismissClickListener;
import unnamed.DismissDialogListener;
import unnamed.DrawCouponClickListener;
import unnamed.DrawCouponTask;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;
import unnamed.RequestParams;

/**
 * My coupons: the user's coupons, loaded whole at the start and by pages after a change; a coupon's
 * detail, accepting or rejecting a received one, and drawing a coupon by its code.
 */
public class MyCouponActivity extends BaseActivity {
   /** The coupon list; lastPage tells that no page is left to load. */
   public static class CouponListView extends ListView {
      /**
       * Starts true, so the more button stays hidden until a load clears it; notifyListChanged
       * reads it each time it shows the list.
       */
      public boolean lastPage = true;

      public CouponListView(Context context) {
         super(context);
      }
   }

   /**
    * Bound to this activity; the first-load and retry runnables are posted through it, and
    * getHandler hands it to the tasks.
    */
   private final Handler handler = new CouponHandler(this);
   /**
    * The paged list; setCoupons may replace the object, which is why notifyListChanged builds a
    * new adapter for page 1 instead of notifying the old one.
    */
   private ArrayList coupons = new ArrayList();
   /**
    * Backs the adapter set in createView, and is what find searches while no page adapter exists.
    */
   private ArrayList filteredCoupons = new ArrayList();
   /**
    * The page the next paged load fetches; loadPage sets it before its thread starts, and the more
    * button asks for the page after it.
    */
   private int currentPage = 1;
   private int pageCount = 1;
   private CouponListResult pageResult;
   private CouponListView listView;
   private TextView emptyView;
   private Button moreButton;
   private Dialog progressDialog;
   /**
    * Null while the whole list is shown, at start and after startLoading; notifyListChanged sets
    * it once a paged load is shown.
    */
   private CouponAdapter pageAdapter;

   /**
    * Builds a draw button above a frame in which the list and the empty text lie on top of each
    * other, so the load results decide which one is visible. The footer is added before setAdapter
    * because older ListView versions accept footers only while no adapter is set, and it is added
    * as not selectable. The first load is posted rather than run, so it starts only after
    * createView has returned the layout.
    */
   @Override
   protected View createView(RequestParams action, Intent intent) {
      LinearLayout root = new LinearLayout(this);
      root.setOrientation(LinearLayout.VERTICAL);
      Button draw = new Button(this);
      draw.setText(R.string.coupon_draw);
      draw.setOnClickListener(v -> showDrawDialog());
      root.addView(draw);
      FrameLayout frame = new FrameLayout(this);
      root.addView(frame);
      listView = new CouponListView(this);
      moreButton = new Button(this);
      moreButton.setText(R.string.coupon_more);
      moreButton.setOnClickListener(v -> loadPage(currentPage + 1));
      moreButton.setVisibility(View.GONE);
      listView.addFooterView(moreButton, null, false);
      listView.setAdapter(new CouponAdapter(this, this, filteredCoupons));
      listView.setOnItemClickListener(new CouponItemClickListener(this));
      emptyView = new TextView(this);
      emptyView.setText(R.string.coupon_empty);
      emptyView.setVisibility(View.GONE);
      // A tap on the empty text retries the load through the handler.
      emptyView.setOnClickListener(v -> handler.post(new CouponRetryRunnable(this)));
      frame.addView(listView);
      frame.addView(emptyView);
      progressDialog = LoadingDialog.create(this);
      handler.post(new CouponFirstLoadRunnable(this));
      return root;
   }

   private void showDrawDialog() {
      Dialog dialog = new Dialog(this);
      dialog.setTitle(R.string.coupon_draw);
      LinearLayout box = new LinearLayout(this);
      box.setOrientation(LinearLayout.VERTICAL);
      EditText code = new EditText(this);
      code.setHint(R.string.coupon_code_hint);
      box.addView(code);
      Button ok = new Button(this);
      ok.setText(R.string.ok);
      ok.setOnClickListener(new DrawCouponClickListener(this, code, dialog));
      box.addView(ok);
      Button cancel = new Button(this);
      cancel.setText(R.string.cancel);
      cancel.setOnClickListener(new DismissDialogListener(this, dialog));
      box.addView(cancel);
      dialog.setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      dialog.show();
   }

   /**
    * The task receives only the activity, so the page to fetch travels through currentPage, which
    * must be set before the thread starts. Example: with page 2 shown, the more button calls
    * loadPage(3).
    */
   private void loadPage(int page) {
      currentPage = page;
      new Thread(new CouponPageLoadTask(this)).start();
   }

   /**
    * Searches the list that is on screen: filteredCoupons while pageAdapter is null, coupons once
    * a page adapter exists. The first coupon with a matching id wins, and no match gives null.
    */
   private CouponItem find(int couponId) {
      for (Object item : pageAdapter == null ? filteredCoupons : coupons) {
         if (((CouponItem) item).couponId == couponId) {
            return (CouponItem) item;
         }
      }
      return null;
   }

   /**
    * These static accessors let the handler, runnables and tasks read and write this activity's
    * private state; getContext returns the activity itself.
    */
   public static Context getContext(MyCouponActivity a) {
      return a;
   }

   public static Handler getHandler(MyCouponActivity a) {
      return a.handler;
   }

   public static ArrayList getCoupons(MyCouponActivity a) {
      return a.coupons;
   }

   public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
      a.coupons = coupons;
   }

   public static ArrayList getFilteredCoupons(MyCouponActivity a) {
      return a.filteredCoupons;
   }

   public static void setFilteredCoupons(MyCouponActivity a, ArrayList coupons) {
      a.filteredCoupons = coupons;
   }

   public static int getCurrentPage(MyCouponActivity a) {
      return a.currentPage;
   }

   public static void setCurrentPage(MyCouponActivity a, int page) {
      a.currentPage = page;
   }

   public static int getPageCount(MyCouponActivity a) {
      return a.pageCount;
   }

   public static void setPageCount(MyCouponActivity a, int count) {
      a.pageCount = count;
   }

   public static CouponListResult getPageResult(MyCouponActivity a) {
      return a.pageResult;
   }

   public static void setPageResult(MyCouponActivity a, CouponListResult result) {
      a.pageResult = result;
   }

   public static CouponListView getListView(MyCouponActivity a) {
      return a.listView;
   }

   public static View getEmptyView(MyCouponActivity a) {
      return a.emptyView;
   }

   public static Dialog getProgressDialog(MyCouponActivity a) {
      return a.progressDialog;
   }

   /** Loads the whole list (the first load and a retry). */
   public static void startLoading(MyCouponActivity a) {
      // Clearing pageAdapter puts the screen back in whole-list mode, so find searches
      // filteredCoupons and the next notifyListChanged builds a fresh adapter.
      a.pageAdapter = null;
      a.moreButton.setVisibility(View.GONE);
      new Thread(new CouponLoadTask(a)).start();
   }

   /** Loads the list again from its first page, after a change. */
   public static void refreshCoupons(MyCouponActivity a) {
      // Restarts paging at page 1, so notifyListChanged builds a new adapter over coupons instead
      // of appending.
      a.loadPage(1);
   }

   /** Shows the pages loaded so far. */
   public static void notifyListChanged(MyCouponActivity a) {
      a.listView.setVisibility(View.VISIBLE);
      a.emptyView.setVisibility(View.GONE);
      // Page 1, or no adapter yet, gets a new adapter bound to the current coupons object; later
      // pages only notify the existing adapter. Example: showing pages 1 and then 2 creates one
      // adapter and notifies it once.
      if (a.currentPage <= 1 || a.pageAdapter == null) {
         a.pageAdapter = new CouponAdapter(a, a, a.coupons);
         a.listView.setAdapter(a.pageAdapter);
      } else {
         a.pageAdapter.notifyDataSetChanged();
      }
      a.moreButton.setVisibility(a.listView.lastPage ? View.GONE : View.VISIBLE);
   }

   /** Accepts a coupon received from another user. */
   public static void acceptCoupon(MyCouponActivity a, int couponId) {
      new Thread(new AcceptCouponTask(a, couponId)).start();
   }

   /** Shows a coupon's detail, from where it can be rejected. */
   public static void showCouponDetail(MyCouponActivity a, int couponId) {
      // An id that is not in the visible list shows nothing.
      CouponItem item = a.find(couponId);
      if (item == null) {
         return;
      }
      // A missing detail shows an empty message; OK only closes the dialog, and the reject button
      // starts RejectCouponTask on its own thread.
      new AlertDialog.Builder(a).setTitle(item.title).setMessage(item.detail == null ? "" : item.detail.getText())
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.coupon_reject, (d, w) -> new Thread(new RejectCouponTask(a, couponId)).start()).show();
   }

   /** Draws the coupon of a code. */
   public static void drawCoupon(MyCouponActivity a, String key) {
      // The progress dialog is shown before the thread starts; this method never dismisses it, and
      // it stays reachable through getProgressDialog.
      a.progressDialog.show();
      new Thread(new DrawCouponTask(a, key)).start();
   }

   /** Shows what a code drew; closing it reloads the list. */
   public static void showDrawResult(MyCouponActivity a, String content) {
      Dialog dialog = new Dialog(a);
      LinearLayout box = new LinearLayout(a);
      box.setOrientation(LinearLayout.VERTICAL);
      TextView text = new TextView(a);
      text.setText(content);
      box.addView(text);
      Button ok = new Button(a);
      ok.setText(R.string.ok);
      ok.setOnClickListener(new DismissClickListener(a, dialog));
      box.addView(ok);
      dialog.setContentView(box);
      dialog.show();
   }
}
