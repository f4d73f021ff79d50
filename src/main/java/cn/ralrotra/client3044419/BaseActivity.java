/*
 * Builds every content screen as a vertical stack: a header with the title, a hidden horizontal
 * progress bar, a content area that takes the remaining height, and a tab bar at the bottom.
 * onCreate reads the serialized "ActionItem" extra, sets the title from it and asks createView for
 * the view that matches its actionId, which showAction places in the content area; then showMenu
 * adds the shared slide menu. Tabs, popups, activity-result listeners, a map list and an article
 * menu helper can be set on the activity, and its lifecycle and menu callbacks forward to them
 * when they are set. Every instance attaches to MyApplication.navigator on create and resume and
 * calls back() on destroy.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.component.LayoutRelative;
import cn.ralrotra.client3044419.view.CListGMapView;
import cn.ralrotra.client3044419.view.CListMapView;
import cn.ralrotra.client3044419.view.CShakeView;
import cn.ralrotra.client3044419.view.ContentShowView;
import cn.ralrotra.client3044419.view.InnerWebView;
import cn.ralrotra.client3044419.view.ActionView;
import cn.ralrotra.client3044419.view.CListFullView;
import cn.ralrotra.client3044419.view.CListGridImgTxtView;
import cn.ralrotra.client3044419.view.MListView;
import cn.ralrotra.client3044419.view.ModulePageView;
import cn.ralrotra.client3044419.component.TouchLayout;
import cn.ralrotra.client3044419.view.PersonDetailPageView;
import cn.ralrotra.client3044419.view.WeShopCommentListView;
import cn.ralrotra.client3044419.view.WeShopLoginView;
import cn.ralrotra.client3044419.view.WeShopPersonalCenterView;
import cn.ralrotra.client3044419.view.WeShopUserInfoView;
import cn.ralrotra.client3044419.view.WeShopDetailPageView;
import cn.ralrotra.client3044419.view.WeShopCartView;
import cn.ralrotra.client3044419.view.WeShopCityPickerView;
import cn.ralrotra.client3044419.view.WeShopFriendDynamicView;
import cn.ralrotra.client3044419.view.WeShopLogisticView;
import cn.ralrotra.client3044419.view.WeShopMyOrderView;
import cn.ralrotra.client3044419.view.WeShopOrderDetailPage;
import cn.ralrotra.client3044419.view.WeShopOrderSubmitView;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressListView;
import cn.ralrotra.client3044419.view.WeiboDetailPageView;
import cn.ralrotra.client3044419.view.WeShopAlbumCoverView;
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;
import cn.ralrotra.client3044419.view.WeShopAroundView;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;
import unnamed.ActionCodes;
import cn.ralrotra.client3044419.view.BaseMenuBar;
import unnamed.TabClickListener;
import unnamed.ActivityResultListener;
import unnamed.ApiConfig;
import unnamed.BaseActivityTouchListener;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.ContentShowInfo;
import unnamed.ContentShowMenuHelper;
import unnamed.DialogHelper;
import unnamed.DynamicListResult;
import unnamed.HeaderLayout;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.ModulePage;
import unnamed.MenuBackCallback;
import unnamed.MenuToggleClickListener;
import unnamed.RequestParams;
import unnamed.WeShopDetailData;
import unnamed.SelectedPhoto;
import unnamed.ShopItem;

/**
 * The host of every screen: a header with the title, the content area and, when the screen has
 * tabs, a tab bar. The intent extra "ActionItem" says what it shows.
 */
public class BaseActivity extends Activity {
   /**
    * Holds the current screen's view; showAction, selectTab and subclasses replace its children,
    * and every touch on it first goes to a BaseActivityTouchListener.
    */
   public LayoutRelative contentLayout;
   /**
    * The header's label; setTitleText writes it, and showMenu inserts the menu toggle into its
    * parent.
    */
   public TextView titleView;
   public ImageLoader imageLoader = new ImageLoader();
   /**
    * Decoded once per activity in onCreate from R.drawable.default_image.
    */
   public Bitmap defaultImage;
   /**
    * Pixel width of the display, read in onCreate; showMenu sizes the slide menu from it and
    * MapCardActivity sizes its map from it.
    */
   public int screenWidth;
   /**
    * Null when the activity was started without an "ActionItem" extra, and then onCreate shows
    * nothing in the content area.
    */
   public RequestParams actionItem;
   /**
    * Popup windows open over the screen; dismissPopups dismisses each entry in turn.
    */
   public final ArrayList<PopupWindow> popups = new ArrayList<PopupWindow>();
   /**
    * Tab actions by index; setTabs stores the caller's list itself, not a copy, and selectTab
    * reads titles and actions from it.
    */
   protected ArrayList<RequestParams> tabs = new ArrayList<RequestParams>();
   /**
    * Each listener is called in the order it was registered, on every onActivityResult.
    */
   private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
   /**
    * Sits under the content area; setTabs fills it with one button per tab.
    */
   private LinearLayout tabBar;
   /**
    * Hidden until setLoading shows it.
    */
   private ProgressBar progressBar;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registers this screen with the shared navigator before any view is built.
      MyApplication.navigator.attach(this);
      screenWidth = getResources().getDisplayMetrics().widthPixels;
      defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
      LinearLayout root = new LinearLayout(this);
      root.setOrientation(LinearLayout.VERTICAL);
      HeaderLayout header = new HeaderLayout(this, this);
      titleView = header.label;
      root.addView(header);
      // The horizontal style lets addProgress advance the bar; it starts GONE, so it takes no
      // space.
      progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
      progressBar.setVisibility(View.GONE);
      root.addView(progressBar);
      contentLayout = new LayoutRelative(this);
      contentLayout.setOndispatchTouchEvent(new BaseActivityTouchListener(this));
      // Height 0 with weight 1 gives the content area all the height that the header, progress bar
      // and tab bar leave over.
      root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
      tabBar = new LinearLayout(this);
      root.addView(tabBar);
      setContentView(root);
      // The content is chosen only after the layout exists, because showAction adds into
      // contentLayout.
      actionItem = (RequestParams) getIntent().getSerializableExtra("ActionItem");
      if (actionItem != null) {
         setTitleText(actionItem.title);
         showAction(actionItem, contentLayout);
      }
      // Runs after the title was set from the action, so the menu caption is the action's title,
      // or the header's initial text when there was no action.
      showMenu(titleView.getText().toString());
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Attaches again each time the screen comes back to the front, not only when it is created.
      MyApplication.navigator.attach(this);
   }

   @Override
   protected void onDestroy() {
      // Pairs with the attach in onCreate and runs before the superclass tears the activity down.
      MyApplication.navigator.back();
      super.onDestroy();
   }

   public void setTitleText(String title) {
      titleView.setText(title);
   }

   /** Shows action in container: the view that its code names, built from the intent's extras. */
   public void showAction(RequestParams action, LayoutRelative container) {
      View view = createView(action, getIntent());
      // An unknown action code gives null: the user sees the processing-error message and the
      // container keeps its old children.
      if (view == null) {
         DialogHelper.showMessage(this, getString(R.string.error_process), null);
         return;
      }
      // Old children are removed only once a replacement view exists.
      container.removeAllViews();
      container.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
   }

   /** The view for action, or null when the app has none for its code. */
   protected View createView(RequestParams action, Intent intent) {
      // Each case reads only the extras its view needs; a missing serializable extra reaches the
      // view as null.
      switch (action.actionId) {
         case ActionCodes.MODULE_PAGE: {
            ModulePageView page = new ModulePageView(this);
            page.setup(this, action, (ModulePage) intent.getSerializableExtra("ModulePage"));
            return page;
         }
         case ActionCodes.MLIST:
            return new MListView(this, action);
         case ActionCodes.CLIST_FULL:
            return new CListFullView(this, action);
         case ActionCodes.CLIST_GRID:
            return new CListGridImgTxtView(this, action);
         case ActionCodes.ACTION_FRAME:
            return new ActionView(this, action);
         case ActionCodes.PERSON_DETAIL:
            return new PersonDetailPageView(this, action);
         case ActionCodes.WEIBO_DETAIL:
            return new WeiboDetailPageView(this, action);

         case ActionCodes.CONTENT_SHOW:
            return new ContentShowView(this, action);
         case ActionCodes.WEB_PAGE:
         case ActionCodes.WEB_LINK: {
            // A web link keeps its address in sourceId, a web page keeps it in requestPath.
            String address = action.actionId == ActionCodes.WEB_LINK ? action.sourceId : action.requestPath;
            InnerWebView page = new InnerWebView(this);
            // A leading slash marks a path on the app's server: "/a.html" becomes the base URL for
            // the action's serverKey followed by "/a.html", while any other address loads
            // unchanged.
            page.loadUrl(address.startsWith("/") ? ApiConfig.getBaseUrl(this, action.serverKey) + address : address);
            return page;
         }

         case ActionCodes.WESHOP_LOGIN:
            return new WeShopLoginView(this);
         case ActionCodes.WESHOP_USER_INFO:
            return new WeShopUserInfoView(this);
         case ActionCodes.USER_HOME_PAGE: {
            WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
            center.bindData(this, action, (HomePageResult) intent.getSerializableExtra("HomePage"));
            return center;
         }

         case ActionCodes.ITEM_DETAIL:
            return new WeShopDetailPageView(this, action, (WeShopDetailData) intent.getSerializableExtra("WeShopDetailData"));
         case ActionCodes.SHOP_PICTURES:
            return WeShopDetailPageView.picturesView(this, (ArrayList<String>) intent.getSerializableExtra("Pictures"));
         case ActionCodes.SHOP_COMMENTS:
         // Both comment codes share one list view, which receives the action and so its code.
         case ActionCodes.ITEM_COMMENTS:
            return new WeShopCommentListView(this, action);

         case ActionCodes.AROUND_SHOPS:
            return new WeShopAroundView(this, action);
         case ActionCodes.AROUND_SHOP_DETAIL:
            WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
            detail.setData(this, (ShopItem) intent.getSerializableExtra("AroundShopDetail"));
            return detail;
         case ActionCodes.ALBUM_PICKER:
            WeShopAlbumCoverView albums = new WeShopAlbumCoverView(this);
            // The selected photos arrive as a parcelable list rather than as a serializable extra.
            albums.setup(this, intent.<SelectedPhoto>getParcelableArrayListExtra("SelectedPics"));
            return albums;
         case ActionCodes.ORDER_EVALUATION:
            return new WeShopEvaluationView(this, action);

         case ActionCodes.ORDER_CONFIRM:
            return new WeShopOrderSubmitView(this, action);
         case ActionCodes.MY_ORDERS:
            return new WeShopMyOrderView(this, action);
         case ActionCodes.ORDER_DETAIL:
            return new WeShopOrderDetailPage(this, action);
         case ActionCodes.LOGISTICS:
            return new WeShopLogisticView(this, action);
         case ActionCodes.CART:
            return new WeShopCartView(this, action);
         case ActionCodes.MY_ADDRESSES:
            return new WeShopReceiverAddressListView(this);
         case ActionCodes.ADDRESS_DETAIL:
            return new WeShopReceiverAddressDetailView(this, intent);
         case ActionCodes.ADDRESS_EDIT:
            return new WeShopReceiverAddressAddView(this, intent);
         case ActionCodes.CITY_PICKER:
            return new WeShopCityPickerView(this, intent);
         case ActionCodes.FRIEND_DYNAMICS: {
            WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
            dynamics.setData(this, (DynamicListResult) intent.getSerializableExtra("FriendDynamicList"));
            return dynamics;
         }
         case ActionCodes.PAY_RESULT: {
            TextView result = new TextView(this);
            // Without a "buyok" extra the result reads as unpaid.
            result.setText(intent.getBooleanExtra("buyok", false) ? R.string.pay_result_ok : R.string.pay_result_unpaid);
            return result;
         }

         case ActionCodes.MAP_LIST:
            return new CListMapView(this, action);
         case ActionCodes.GOOGLE_MAP_LIST:
            return new CListGMapView(this, action);
         case ActionCodes.SHAKE:
            return new CShakeView(this, action);

         default:
            // Null makes showAction show the error message instead of a view.
            return null;
      }
   }

   /** Puts a tab for each action in the tab bar. */
   public void setTabs(ArrayList<RequestParams> actions) {
      tabs = actions;
      tabBar.removeAllViews();
      // Tab i gets a listener that holds its own index, so a click maps back to tabs.get(i).
      for (int i = 0; i < actions.size(); i++) {
         Button tab = new Button(this);
         tab.setText(actions.get(i).title);
         tab.setBackgroundResource(R.drawable.tab_background);
         tab.setOnClickListener(new TabClickListener(this, i));
         // Width 0 with weight 1 splits the bar evenly: with three tabs, each gets a third.
         tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      }
   }

   /** Marks tab index as the selected one and, when load is set, shows its action in the content area. */
   public void selectTab(int index, boolean load) {
      // Only the chosen button ends up selected and every other one is cleared, so an index
      // outside the bar clears them all.
      for (int i = 0; i < tabBar.getChildCount(); i++) {
         tabBar.getChildAt(i).setSelected(i == index);
      }
      // With load false only the highlight moves and the content area is left as it is.
      if (load) {
         contentLayout.removeAllViews();
         // Here the index must lie within tabs, or get throws IndexOutOfBoundsException.
         setTitleText(tabs.get(index).title);
         // DialogHelper.openAction decides how the tab's action fills the now empty contentLayout.
         DialogHelper.openAction(this, tabs.get(index), contentLayout);
      }
   }

   /** Closes the popups that are open over the screen. */
   public void dismissPopups() {
      for (PopupWindow popup : popups) {
         popup.dismiss();
      }
   }

   public static void setLoading(BaseActivity activity, boolean loading) {
      // GONE rather than INVISIBLE gives the bar's height back to the content area.
      activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
   }

   public static void addProgress(BaseActivity activity, int progress) {
      // ProgressBar keeps the value between 0 and its maximum (100 unless changed), so repeated
      // increments stop at full.
      activity.progressBar.incrementProgressBy(progress);
   }

   public void addActivityResultListener(ActivityResultListener listener) {
      resultListeners.add(listener);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Iterates over a copy, so a listener may register another listener during dispatch without
      // a ConcurrentModificationException.
      for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
         listener.onActivityResult(requestCode, resultCode, data);
      }
   }

   /** Shows title in the header (the account screens give no header button). */
   public void setHeader(String title, View button) {
      setTitleText(title);
   }

   // A map list on the screen pauses, resumes, saves and restores with it
   public CListMapView mapList;

   @Override
   protected void onPause() {
      super.onPause();
      // Each map hook runs only while a map list is set on this screen.
      if (mapList != null) {
         new CListMapPauseHelper(mapList).pauseMap();
      }
   }

   @Override
   protected void onPostResume() {
      super.onPostResume();
      if (mapList != null) {
         // Resume and save go to the map view that CListMapView returns statically, while pause
         // and restore go through helpers bound to mapList.
         CListMapView.getMapView().onResume();
      }
   }

   @Override
   protected void onSaveInstanceState(Bundle state) {
      super.onSaveInstanceState(state);
      if (mapList != null) {
         // The map writes into the same Bundle as the activity, so onRestoreInstanceState hands
         // that state back through the restore helper.
         CListMapView.getMapView().onSaveInstanceState(state);
      }
   }

   @Override
   protected void onRestoreInstanceState(Bundle state) {
      super.onRestoreInstanceState(state);
      if (mapList != null) {
         new CListMapRestoreHelper(mapList).restoreState(state);
      }
   }

   /** The options menu of the article shown, if one is. */
   public ContentShowMenuHelper menuHelper;

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      // Without an article helper, the default menu handling applies.
      if (menuHelper == null) {
         return super.onPrepareOptionsMenu(menu);
      }
      menuHelper.applyMenu(menu);
      // Returning true lets the menu built by the helper be shown.
      return true;
   }

   /** An article has loaded a page: its title becomes the screen's. */
   public void onContentLoaded(ContentShowInfo info) {
      // A null or empty title leaves the current title in place, because applyPageInfo ignores it.
      applyPageInfo(info.data.title);
   }

   /** The detail page's content, which holds touches while the page says so. */
   public TouchLayout touchLayout;

   /** Shows the page's line of information, when it has one, as the title. */
   public void applyPageInfo(String pageInfo) {
      if (pageInfo != null && pageInfo.length() > 0) {
         setTitleText(pageInfo);
      }
   }

   /** The rows of the slide menu that every screen offers: the home's menu from the server. */
   public static ArrayList<RequestParams> menuItems = new ArrayList<RequestParams>();
   /**
    * Set once by showMenu; a non-null value means this screen already has its menu.
    */
   public BaseMenuBar menuBar;

   /** Adds the slide menu over the screen's right side and its toggle button to the header. */
   public void showMenu(String caption) {
      // The menu is added only when the shared rows are already loaded, and only once per screen;
      // a screen created before the rows arrive gets no menu from onCreate.
      if (menuItems.isEmpty() || menuBar != null) {
         return;
      }
      // On the main screen the menu has no back action; on every other screen, back finishes the
      // activity.
      menuBar = new BaseMenuBar(this, menuItems, caption, this instanceof main ? null : new MenuBackCallback() {
         public void onBack() {
            finish();
         }
      });
      // addContentView lays the menu over the whole window, two thirds of the screen wide and on
      // the end side: on a 1080-pixel screen it is 720 pixels wide.
      addContentView(menuBar, new FrameLayout.LayoutParams(screenWidth * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
      // The toggle is inserted at index 0 of the title's parent, ahead of the title, and shows or
      // hides this menuBar.
      Button toggle = new Button(this);
      toggle.setText(R.string.menu);
      toggle.setOnClickListener(new MenuToggleClickListener(menuBar));
      ((ViewGroup) titleView.getParent()).addView(toggle, 0);
   }
}
