/*
 * Builds the filter bar and the shop list in code, then starts AroundShopsLoader on a new thread
 * as the constructor's last step. Loading state lives in fields shared through static accessors
 * with the loader, the scroll and search listeners and the updater: the page index, page count,
 * keyword, selected area, last item index and loading flag. The loader thread stores its answer
 * with setResult and calls onShopsLoaded, which moves the rest of the work to the main thread. The
 * area popup is static, so one popup serves all instances and each new view replaces it.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.AdapterConfig;
import unnamed.AreaItem;
import unnamed.AreaListAdapter;
import unnamed.AroundAreaItemClickListener;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsResult;
import unnamed.AroundShopsUpdater;
import unnamed.ListScrollCallback;
import unnamed.RequestParams;
import unnamed.ShopItem;
import unnamed.ShopListAdapter;

/** The nearby shops: an area filter, a search box and the shop list, loaded page by page. */
public class WeShopAroundView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener {
   /**
    * Static: each constructor replaces it and adds the new one to its activity's popups, and
    * getAreaPopup returns the latest.
    */
   private static PopupWindow areaPopup;
   /**
    * Fetched once in the constructor.
    */
   public InputMethodManager inputManager;
   private final BaseActivity activity;
   private final RequestParams params;
   private final Handler uiHandler = new Handler(Looper.getMainLooper());
   private final ArrayList<AreaItem> areas = new ArrayList<AreaItem>();
   private final ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
   private final AroundShopsLoader loader = new AroundShopsLoader(this);
   private final ListScrollCallback scrollCallback = new AroundScrollListener(this);
   private final AdapterConfig scrollListener = new AdapterConfig(this);
   private final AreaListAdapter areaAdapter;
   private final TextView areaLabel;
   private final EditText searchInput;
   private final ImageView searchIcon;
   private final ListView shopListView;
   private ShopListAdapter shopAdapter;
   /**
    * The latest loader answer; the tasks posted by onShopsLoaded read it when they run, not when
    * they are posted.
    */
   private AroundShopsResult result;
   private AreaItem selectedArea;
   private String keyword = "";
   /**
    * Pages count from 1; nextPage adds one.
    */
   private int pageIndex = 1;
   private int pageCount;
   /**
    * Stays -1 until set, so no item index matches it at first.
    */
   private int lastItemIndex = -1;
   /**
    * Volatile so that a write from one thread, such as the loader's, is seen by the main thread.
    */
   private volatile boolean loading;
   /**
    * Starts true; outside code clears it through setInitialLoad.
    */
   private boolean initialLoad = true;

   public WeShopAroundView(BaseActivity activity, RequestParams params) {
      super(activity);
      this.activity = activity;
      this.params = params;
      setOrientation(VERTICAL);
      inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      LinearLayout bar = new LinearLayout(activity);
      areaLabel = new TextView(activity);
      areaLabel.setText(R.string.around_all_areas);
      areaLabel.setPadding(20, 20, 20, 20);
      // This view handles the label's taps in onClick.
      areaLabel.setOnClickListener(this);
      bar.addView(areaLabel);
      searchIcon = new ImageView(activity);
      searchIcon.setImageResource(R.drawable.around_search);
      bar.addView(searchIcon);
      searchInput = new EditText(activity);
      searchInput.setHint(R.string.around_search_hint);
      searchInput.setSingleLine(true);
      searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
      // The keyboard shows a search key in place of enter, and the cursor stays hidden until
      // something turns it on.
      searchInput.setCursorVisible(false);
      searchInput.setOnClickListener(new AroundSearchClickListener(this));
      searchInput.setOnEditorActionListener(new AroundSearchEditorListener(this));
      searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
      // Width 0 with weight 1 lets the search box take the width the label and the icon leave.
      bar.addView(searchInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      addView(bar);
      shopListView = new ListView(activity);
      // Scroll events go to AdapterConfig, not straight to this view's onScroll.
      shopListView.setOnScrollListener(scrollListener);
      shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
      addView(shopListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
      ListView areaList = new ListView(activity);
      areaAdapter = new AreaListAdapter(this, activity, areas);
      areaList.setAdapter(areaAdapter);
      areaList.setOnItemClickListener(new AroundAreaItemClickListener(this));
      // Half the screen wide, as tall as its rows, and focusable so it takes key input while open.
      areaPopup = new PopupWindow(areaList, activity.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      // Registered with the activity, which keeps a list of its popups.
      activity.popups.add(areaPopup);
      // Started last so the loader sees every field already set; it runs off the main thread.
      new Thread(loader).start();
   }

   /** The area label opens the area list. */
   @Override
   public void onClick(View view) {
      // Drops the area list down below the label.
      areaPopup.showAsDropDown(areaLabel);
   }

   @Override
   public void onScrollStateChanged(AbsListView list, int state) {
   }

   @Override
   public void onScroll(AbsListView list, int first, int visible, int total) {
      // Passes the scroll position on to AroundScrollListener.
      scrollCallback.onScroll(first, visible, total);
   }

   public static PopupWindow getAreaPopup() {
      return areaPopup;
   }

   public static BaseActivity getActivity(WeShopAroundView v) {
      return v.activity;
   }

   public static ArrayList<AreaItem> getAreas(WeShopAroundView v) {
      return v.areas;
   }

   public static AreaItem getSelectedArea(WeShopAroundView v) {
      return v.selectedArea;
   }

   public static void setSelectedArea(WeShopAroundView v, AreaItem area) {
      v.selectedArea = area;
   }

   public static TextView getAreaLabel(WeShopAroundView v) {
      return v.areaLabel;
   }

   public static EditText getSearchInput(WeShopAroundView v) {
      return v.searchInput;
   }

   public static View getSearchIcon(WeShopAroundView v) {
      return v.searchIcon;
   }

   public static ListView getShopListView(WeShopAroundView v) {
      return v.shopListView;
   }

   public static AdapterConfig getScrollListener(WeShopAroundView v) {
      return v.scrollListener;
   }

   public static Runnable getLoader(WeShopAroundView v) {
      return v.loader;
   }

   public static ArrayList<ShopItem> getShops(WeShopAroundView v) {
      return v.shops;
   }

   public static ShopListAdapter getShopAdapter(WeShopAroundView v) {
      return v.shopAdapter;
   }

   public static void setShopAdapter(WeShopAroundView v, ShopListAdapter adapter) {
      v.shopAdapter = adapter;
   }

   public static AroundShopsResult getResult(WeShopAroundView v) {
      return v.result;
   }

   public static void setResult(WeShopAroundView v, AroundShopsResult result) {
      v.result = result;
   }

   public static String getKeyword(WeShopAroundView v) {
      return v.keyword;
   }

   public static void setKeyword(WeShopAroundView v, String keyword) {
      v.keyword = keyword;
   }

   public static int getPageIndex(WeShopAroundView v) {
      return v.pageIndex;
   }

   public static void setPageIndex(WeShopAroundView v, int pageIndex) {
      v.pageIndex = pageIndex;
   }

   public static void nextPage(WeShopAroundView v) {
      v.pageIndex++;
   }

   public static int getPageCount(WeShopAroundView v) {
      return v.pageCount;
   }

   public static void setPageCount(WeShopAroundView v, int pageCount) {
      v.pageCount = pageCount;
   }

   public static int getLastItemIndex(WeShopAroundView v) {
      return v.lastItemIndex;
   }

   public static void setLastItemIndex(WeShopAroundView v, int index) {
      v.lastItemIndex = index;
   }

   public static boolean isLoading(WeShopAroundView v) {
      return v.loading;
   }

   public static void setLoading(WeShopAroundView v, boolean loading) {
      v.loading = loading;
   }

   public static void setInitialLoad(WeShopAroundView v, boolean initialLoad) {
      v.initialLoad = initialLoad;
   }

   /** Called on the loader's thread: the areas of the first answer fill the area list, then the shops are shown. */
   public static void onShopsLoaded(final WeShopAroundView v) {
      // Both tasks go to the same main-thread handler, so the area fill always runs before the
      // shop update.
      v.uiHandler.post(new Runnable() {
         @Override
         public void run() {
            // Areas are taken only once: from the first answer that carries them, while the list
            // is still empty.
            if (v.areas.isEmpty() && v.result.areas != null) {
               v.areas.addAll(v.result.areas);
               v.areaAdapter.notifyDataSetChanged();
            }
         }
      });
      v.uiHandler.post(new AroundShopsUpdater(v));
   }

   public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
      // Titled with the app name; the OK button's listener is given this view.
      new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
            .setPositiveButton(R.string.ok, new AroundDialogDismissListener(v)).show();
   }
}
