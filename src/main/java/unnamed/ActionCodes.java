/*
 * Holds the integer action codes that a RequestParams carries in actionId, which the app's
 * dispatchers switch on to pick a screen. Nothing here ties a code to a screen or checks that
 * values are unique. A new or changed value therefore has to stay distinct from every other one
 * and agree with the codes the server puts in the actions it sends.
 */
package unnamed;

/** The action codes (RequestParams.actionId) that DialogHelper.openAction and BaseActivity.createView dispatch on. */
public final class ActionCodes {
   /**
    * Codes 301 to 307 run in sequence; their screens are chosen by the dispatchers, not here.
    */
   public static final int MODULE_PAGE = 301;
   public static final int MLIST = 302;
   public static final int CLIST_FULL = 303;
   public static final int CLIST_GRID = 304;
   public static final int ACTION_FRAME = 305;
   public static final int PERSON_DETAIL = 306;
   public static final int WEIBO_DETAIL = 307;

   /**
    * The map and shake screens, in their own range from 3001.
    */
   public static final int MAP_LIST = 3001;
   public static final int GOOGLE_MAP_LIST = 3002;
   public static final int SHAKE = 3003;
   public static final int MAP_CARD = 3004;

   /** The shop's phone-code login. */
   public static final int WESHOP_LOGIN = 241;
   /** The shop's user center. */
   public static final int WESHOP_USER_INFO = 240;
   /** A user's home page, the personal center (actionParam "&hpUid=…"; none for the signed-in user). */
   public static final int USER_HOME_PAGE = 200009;

   /** The shop pictures screen ("Pictures" extra). */
   public static final int SHOP_PICTURES = 200002;
   /** Adds a shop to the user's favourites ("&shopId=" in actionParam). */
   public static final int SHOP_FAVORITE = 200010;
   /** An item's detail page; sourceId is the item. */
   public static final int ITEM_DETAIL = 221;
   /** A shop's comments; also the result code of a screen that changed them. */
   public static final int SHOP_COMMENTS = 222;
   /** An item's comments. */
   public static final int ITEM_COMMENTS = 223;

   /** An article (ContentShowView); sourceId names it. */
   public static final int CONTENT_SHOW = 310;
   /** A web page in the content area (InnerWebView); requestPath is its address. */
   public static final int WEB_PAGE = 311;
   /** A web address in the content area (InnerWebView), as the phone login's two links open it; sourceId is the address. */
   public static final int WEB_LINK = 20;
   /** Browser mode (HtmlModeActivity); sourceId names its settings on the server. */
   public static final int HTML_MODE = 312;
   /** A video or sound (MediaPlayerActivity); requestPath is its address. */
   public static final int MEDIA_PLAYER = 313;
   /** The device's files (FileListActivity); requestPath is the folder. */
   public static final int FILE_LIST = 314;
   /** A picture (ImageViewDialogActivity); sourceId is the picture. */
   public static final int IMAGE_VIEW = 315;

   /**
    * Opened by the address list's add button with no "ReceiverInfo", so the form starts from an
    * empty address; with "IsModify" and an address it edits that one.
    */
   public static final int ADDRESS_EDIT = 213;
   public static final int ORDER_CONFIRM = 230;
   /** My orders; extra "FilterType=n" picks which. */
   public static final int MY_ORDERS = 232;
   public static final int LOGISTICS = 244;
   /**
    * PAY_RESULT and CITY_PICKER share the 2000xx range with the user, shop and picker codes, so a
    * new code there must be checked against all of them.
    */
   public static final int PAY_RESULT = 200003;
   public static final int CITY_PICKER = 200005;
   public static final int MY_COUPONS = 200101;
   /** Places the order of actionParam and pays it (WeShopPayActivity). */
   public static final int ORDER_PAY = 200102;
   /** The pay methods of the order sourceId (PaylistActivity). */
   public static final int PAY_LIST = 200103;
   /** An order's detail; actionParam "&TID=n". */
   public static final int ORDER_DETAIL = 200104;
   public static final int CART = 200105;
   /** My receiver addresses (the menu's "my addresses" row). */
   public static final int MY_ADDRESSES = 200106;
   /** A receiver address ("ReceiverInfo" extra). */
   public static final int ADDRESS_DETAIL = 200107;
   /** The friend dynamics, loaded by FriendDynamicTask. */
   public static final int FRIEND_DYNAMICS = 200108;

   public static final int AROUND_SHOPS = 280;
   public static final int AROUND_SHOP_DETAIL = 281;
   /** The photo picker ("CoverInfo": the albums, "SelectedPics": the photos picked so far). */
   public static final int ALBUM_PICKER = 200007;
   /** An order's evaluation (WeShopEvaluationView); actionParam is the order's query, useApi sends it as a comment. */
   public static final int ORDER_EVALUATION = 250;
   /** An order's argue (WeShopArgueActivity); actionParam is the order's query. */
   public static final int ORDER_ARGUE = 251;

}
