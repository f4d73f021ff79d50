/*
 * Takes its views from weshop_detail_page and wires them in the constructor, where order matters.
 * First the touch layout's content moves into a PullRefreshLayout. Then the gallery, tabs, comment
 * block, shop block and buy panel are set up, and last the login check runs before the loading
 * dialog exists. The gallery's turning and the shop image run on plain threads. Listener classes
 * reach the page's views and state through the static accessors, setting and reading the reply
 * target, panel state and the detail and login tasks.
 */
package cn.ralrotra.client3044419.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.AutoGallery;
import cn.ralrotra.client3044419.component.PullRefreshLayout;
import cn.ralrotra.client3044419.component.TouchLayout;
import unnamed.*;

/**
 * An item's detail page: its pictures (turning by themselves, opening the album), the users who
 * posted pictures, three tabs (the newest comments with sending, answering and deleting; the
 * description; the shop block) and the buy panel (SKU and count, then the order confirmation).
 * Showing the page checks the login while no one is signed in; a pull reloads the page (and checks again).
 */
public class WeShopDetailPageView extends LinearLayout implements View.OnClickListener, UpdateCallback {
   private final BaseActivity activity;
   private final RequestParams actionItem;
   /**
    * The data the page was built from; a pull reloads with this same object.
    */
   private final WeShopDetailData detailData;
   private final Handler uiHandler = new Handler(Looper.getMainLooper());
   private final AutoGallery gallery;
   /**
    * tabs[i] selects tabViews[i]: index 0 is the comments, 1 the description and 2 the shop.
    */
   private final View[] tabs = new View[3];
   private final View[] tabViews = new View[3];
   private final ListView commentList;
   private final TextView emptyText;
   private final EditText commentInput;
   private final ImageView imageView;
   private final View panel;
   private final View arrowView;
   private final Spinner spinner;
   private final NumberPicker countPicker;
   private final PullRefreshLayout pull;
   /**
    * Stays null unless comments exist at construction or setCommentAdapter sets it.
    */
   private CommentAdapter commentAdapter;
   /**
    * Null until the last step of the constructor.
    */
   private Dialog dialog;
   private DetailDataTask detailTask;
   private LoginCheckTask loginTask;
   private String replyPrefix;
   private long replyUserId;
   private long replyCommentId;
   /**
    * The gallery's turning direction, read and set through isForward and setForward; it starts
    * forward.
    */
   private boolean forward = true;
   private boolean scrolling;
   /**
    * The buy panel starts hidden; isSpinnerEnabled returns the opposite of this flag.
    */
   private boolean panelHidden = true;
   private boolean animating;
   /**
    * The sum of the deltas given to movePanel; starts at 0.
    */
   private int panelOffset;

   public WeShopDetailPageView(BaseActivity activity, RequestParams action, WeShopDetailData data) {
      super(activity);
      this.activity = activity;
      actionItem = action;
      detailData = data;
      setOrientation(VERTICAL);
      LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this);
      // The page's touch layout is stored on the activity and given a ShopTouchListener.
      activity.touchLayout = (TouchLayout) findViewById(R.id.detail_touch);
      activity.touchLayout.setTouchListener(new ShopTouchListener(this));
      // The layout's first child, the scrolling content, moves into the pull layout, which then
      // takes its place.
      View scroll = activity.touchLayout.getChildAt(0);
      activity.touchLayout.removeView(scroll);
      pull = new PullRefreshLayout(activity);
      pull.setContent(scroll, this, null);
      activity.touchLayout.addView(pull);

      gallery = (AutoGallery) findViewById(R.id.detail_gallery);
      // Pictures come from data.pictures.urls, and a tap on one opens the album.
      gallery.setAdapter(new ImageListAdapter(this, data.pictures.urls));
      gallery.setOnItemClickListener(new AlbumOpenListener(this));
      Thread turn = new Thread(new AutoScrollRunnable(this));
      // A daemon thread, so it does not keep the JVM from exiting.
      turn.setDaemon(true);
      turn.start();
      ((TextView) findViewById(R.id.detail_title)).setText(data.info.title);
      ((TextView) findViewById(R.id.detail_price)).setText(data.info.price);
      ((TextView) findViewById(R.id.detail_description)).setText(data.info.description);
      ((GridView) findViewById(R.id.detail_users)).setAdapter(new ImageGridAdapter(this, data.users));

      int[] tabIds = {R.id.detail_tab0, R.id.detail_tab1, R.id.detail_tab2};
      int[] viewIds = {R.id.detail_comments, R.id.detail_description, R.id.detail_shop};
      OnClickListener[] tabClicks = {new CommentsTabClickListener(this), new DescriptionTabClickListener(this), new ShopTabClickListener(this)};
      // The three arrays are parallel, so tab i is wired to click listener i and content view i.
      for (int i = 0; i < 3; i++) {
         tabs[i] = findViewById(tabIds[i]);
         tabs[i].setOnClickListener(tabClicks[i]);
         tabViews[i] = findViewById(viewIds[i]);
      }

      commentList = (ListView) findViewById(R.id.detail_comment_list);
      emptyText = (TextView) findViewById(R.id.detail_empty);
      commentInput = (EditText) findViewById(R.id.detail_comment_input);
      ArrayList<CommentItem> comments = data.shopData.comments.items;
      // With no comments the list is hidden and the empty text shown; with some, the empty text is
      // hidden instead.
      if (comments.isEmpty()) {
         commentList.setVisibility(GONE);
         emptyText.setText(R.string.comment_list_empty);
      } else {
         emptyText.setVisibility(GONE);
         commentAdapter = new CommentAdapter(this, comments);
         commentList.setAdapter(commentAdapter);
      }
      findViewById(R.id.detail_comment_send).setOnClickListener(new DetailSendClickListener(this));
      // detail_more and detail_shop_comments both go to onClick, which tells them apart by id.
      findViewById(R.id.detail_more).setOnClickListener(this);

      ShopDetailData.Shop shop = data.shopData.shop;
      ((TextView) findViewById(R.id.detail_shop_name)).setText(shop.name);
      imageView = (ImageView) findViewById(R.id.detail_shop_image);
      // The shop picture is fetched on a new thread, so imageView must be assigned before the
      // thread starts.
      new Thread(new ShopImageLoader(this)).start();
      findViewById(R.id.detail_shop_favorite).setOnClickListener(new ShopFavoriteClick(this));
      findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopOwnerMsgClick(this));
      findViewById(R.id.detail_shop_chat).setOnClickListener(new ShopOwnerChatClick(this));
      findViewById(R.id.detail_shop_contact).setOnClickListener(new ShopContactClick(this));
      findViewById(R.id.detail_shop_phone).setOnClickListener(new ShopPhoneClick(this));
      findViewById(R.id.detail_shop_pictures).setOnClickListener(new PictureGalleryClick(this));
      findViewById(R.id.detail_shop_comments).setOnClickListener(this);
      int[] itemIds = {R.id.detail_item1, R.id.detail_item2, R.id.detail_item3};
      OnClickListener[] itemClicks = {new ShopFirstItemClick(this), new ShopSecondItemClick(this), new ShopThirdItemClick(this)};
      // At most three shop items are shown; with fewer, the remaining item views keep their layout
      // text and get no listener.
      for (int i = 0; i < Math.min(3, data.shopData.items.size()); i++) {
         ((TextView) findViewById(itemIds[i])).setText(data.shopData.items.get(i).name);
         findViewById(itemIds[i]).setOnClickListener(itemClicks[i]);
      }

      panel = findViewById(R.id.detail_panel);
      arrowView = findViewById(R.id.detail_arrow);
      arrowView.setOnClickListener(new PanelToggleListener(this));
      findViewById(R.id.detail_buy).setOnClickListener(new DetailPanelClickListener(this));
      spinner = (Spinner) findViewById(R.id.detail_sku);
      ArrayList<String> names = new ArrayList<String>();
      // The names follow the order of skus, so a spinner position is also the index into skus that
      // getSkuId uses.
      for (WeShopDetailData.Sku sku : data.skus) {
         names.add(sku.name);
      }
      spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, names));
      countPicker = (NumberPicker) findViewById(R.id.detail_count);
      countPicker.setMinValue(1);
      // The count runs from 1 up to the first SKU's stock, never below 1: stock 5 gives 1 to 5,
      // and stock 0 or no SKU gives 1 to 1.
      countPicker.setMaxValue(Math.max(1, data.skus.isEmpty() ? 1 : data.skus.get(0).stock));
      // The comments tab shows first.
      setTab(0);
      // the first showing only checks the login: with no dialog yet, the detail is not loaded again
      new DetailLoader(this, data).onComplete();
      dialog = LoadingDialog.create(activity);
   }

   /** A pull on the page reloads it. */
   @Override
   public void onUpdate() {
      // The pull ends at once with a null time, and the reload then runs with the data the page
      // was built from.
      pull.onRefreshComplete(null);
      new DetailLoader(this, detailData).onComplete();
   }

   /** The item's or the shop's comments. */
   @Override
   public void onClick(View view) {
      // detail_more opens the item's comments; the other view with this listener,
      // detail_shop_comments, opens the shop's.
      DialogHelper.openAction(activity, view.getId() == R.id.detail_more ? detailData.commentsAction : detailData.shopData.commentsAction, null);
   }

   /** Shows tab index: 0 comments, 1 description, 2 shop. */
   public void setTab(int index) {
      // Marks one tab as selected and shows only its content; an index outside 0 to 2 hides all
      // three.
      for (int i = 0; i < 3; i++) {
         tabs[i].setSelected(i == index);
         tabViews[i].setVisibility(i == index ? VISIBLE : GONE);
      }
   }

   /** The shop pictures screen (200002): each picture of the "Pictures" extra at full width. */
   public static View picturesView(BaseActivity activity, ArrayList<String> pictures) {
      // Each picture becomes one full-width image in a vertical list that scrolls.
      ScrollView scroll = new ScrollView(activity);
      LinearLayout list = new LinearLayout(activity);
      list.setOrientation(VERTICAL);
      scroll.addView(list);
      for (String picture : pictures) {
         ImageView image = new ImageView(activity);
         // With adjusted bounds, each image keeps its aspect ratio at full width.
         image.setAdjustViewBounds(true);
         list.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
         // Asks ApiHelper.getImageUrl for the picture at the screen's width and loads it into the
         // image, with activity.defaultImage passed along.
         activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, picture, activity.screenWidth, 0), image, activity.defaultImage, activity.screenWidth, 0, null, 0);
      }
      return scroll;
   }

   public static BaseActivity getActivity(WeShopDetailPageView v) {
      return v.activity;
   }

   public static RequestParams getActionItem(WeShopDetailPageView v) {
      return v.actionItem;
   }

   public static WeShopDetailData getDetailData(WeShopDetailPageView v) {
      return v.detailData;
   }

   public static ShopDetailData getShopData(WeShopDetailPageView v) {
      return v.detailData.shopData;
   }

   public static Handler getUiHandler(WeShopDetailPageView v) {
      return v.uiHandler;
   }

   public static AutoGallery getGallery(WeShopDetailPageView v) {
      return v.gallery;
   }

   public static void setScrolling(WeShopDetailPageView v, boolean scrolling) {
      v.scrolling = scrolling;
   }

   public static boolean isForward(WeShopDetailPageView v) {
      return v.forward;
   }

   public static void setForward(WeShopDetailPageView v, boolean forward) {
      v.forward = forward;
   }

   public static ListView getCommentList(WeShopDetailPageView v) {
      return v.commentList;
   }

   /**
    * Returns the same view as getCommentList.
    */
   public static View getCommentListLayout(WeShopDetailPageView v) {
      return v.commentList;
   }

   /**
    * Returns the same view as getEmptyText.
    */
   public static View getEmptyLayout(WeShopDetailPageView v) {
      return v.emptyText;
   }

   public static TextView getEmptyText(WeShopDetailPageView v) {
      return v.emptyText;
   }

   public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) {
      return v.commentAdapter;
   }

   public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) {
      v.commentAdapter = adapter;
   }

   public static EditText getCommentInput(WeShopDetailPageView v) {
      return v.commentInput;
   }

   public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
      return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
   }

   public static String getReplyPrefix(WeShopDetailPageView v) {
      return v.replyPrefix;
   }

   public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
      v.replyPrefix = prefix;
   }

   public static long getReplyUserId(WeShopDetailPageView v) {
      return v.replyUserId;
   }

   public static void setReplyUserId(WeShopDetailPageView v, long id) {
      v.replyUserId = id;
   }

   public static long getReplyCommentId(WeShopDetailPageView v) {
      return v.replyCommentId;
   }

   public static void setReplyCommentId(WeShopDetailPageView v, long id) {
      v.replyCommentId = id;
   }

   public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
      DialogHelper.showMessage(activity, message, null);
   }

   public static ImageView getImageView(WeShopDetailPageView v) {
      return v.imageView;
   }

   public static View getPanel(WeShopDetailPageView v) {
      return v.panel;
   }

   public static View getArrowView(WeShopDetailPageView v) {
      return v.arrowView;
   }

   public static boolean isPanelHidden(WeShopDetailPageView v) {
      return v.panelHidden;
   }

   public static void setPanelHidden(WeShopDetailPageView v, Boolean hidden) {
      v.panelHidden = hidden;
   }

   public static boolean isAnimating(WeShopDetailPageView v) {
      return v.animating;
   }

   public static void setAnimating(WeShopDetailPageView v, boolean animating) {
      v.animating = animating;
   }

   /** Slides the panel by delta: fully shown once the deltas add up to its height, below its place before. */
   public static void movePanel(WeShopDetailPageView v, int delta) {
      v.panelOffset += delta;
      // The translation is the panel's height minus the offset: a height of 300 with an offset of
      // 100 leaves the panel 200 px below its place, and an offset of 300 puts it in place.
      v.panel.setTranslationY(v.panel.getHeight() - v.panelOffset);
   }

   public static long getSkuId(WeShopDetailPageView v) {
      // The spinner's names were built in the order of skus, so its selected position indexes the
      // matching SKU.
      return v.detailData.skus.get(v.spinner.getSelectedItemPosition()).skuId;
   }

   public static NumberPicker getCountPicker(WeShopDetailPageView v) {
      return v.countPicker;
   }

   /** The SKU choice holds the page while the buy panel is open. */
   public static boolean isSpinnerEnabled(WeShopDetailPageView v) {
      // True exactly while the panel is shown.
      return !v.panelHidden;
   }

   public static Spinner getSpinner(WeShopDetailPageView v) {
      return v.spinner;
   }

   public static Dialog getDialog(WeShopDetailPageView v) {
      return v.dialog;
   }

   public static DetailDataTask getDetailTask(WeShopDetailPageView v) {
      return v.detailTask;
   }

   public static void setDetailTask(WeShopDetailPageView v, DetailDataTask task) {
      v.detailTask = task;
   }

   public static LoginCheckTask getLoginTask(WeShopDetailPageView v) {
      return v.loginTask;
   }

   public static void setLoginTask(WeShopDetailPageView v, LoginCheckTask task) {
      v.loginTask = task;
   }
}
