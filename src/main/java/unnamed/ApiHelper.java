/*
 * Builds each server request as a path with its query. load prefixes the base URL, appends the
 * shared account and session parameters, fetches through HttpClient and fills the asked result
 * class through JsonReader. Most public methods only fix one endpoint's path and query, returning
 * what load gives or throwing so callers choose how to report failure. handleUrl routes links a
 * page opens: to the WebView, to an action, or to a background fetch of an action group. The rest
 * are logging, usage-statistics log lines and small dialog helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

import cn.ralrotra.client3044419.MapCardActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.main;
import cn.ralrotra.client3044419.view.CListMapView;
import cn.ralrotra.client3044419.view.CShakeView;
import cn.ralrotra.client3044419.view.WeShopCartView;
import cn.ralrotra.client3044419.view.WeShopMyOrderView;
import cn.ralrotra.client3044419.view.WeShopOrderSubmitView;
import cn.ralrotra.client3044419.view.WeShopReceiverAddressListView;

/** The app's calls to its server, and its logging. */
public final class ApiHelper {
   public static void log(String tag, String message) {
      // String.valueOf turns a null message into the text "null" rather than failing.
      Log.i(tag, String.valueOf(message));
   }

   public static void logDebug(String tag, String message) {
      Log.d(tag, String.valueOf(message));
   }

   public static void logError(String tag, String message, Throwable error) {
      Log.e(tag, String.valueOf(message), error);
   }

   /** The app's own usage statistics (app_statist "2"): a session per activity, written to the log. */
   public static void init(Activity activity) {
      // Only writes a log line under tag "statist"; resume and pause do the same, so each
      // activity's lifecycle shows in the log.
      log("statist", "init " + activity.getClass().getSimpleName());
   }

   public static void resume(Activity activity) {
      log("statist", "resume " + activity.getClass().getSimpleName());
   }

   public static void pause(Activity activity) {
      log("statist", "pause " + activity.getClass().getSimpleName());
   }

   /** The address of an image: a full URL as it is, else the server's image of that id at that size. */
   public static String getImageUrl(Context context, String sourceId, int width, int height) {
      // Null, empty and "http…" values come back untouched, so callers may pass an id or a full
      // URL. Example: id "abc" at 320 by 320 gives base + "/image/abc_320x320.png".
      if (sourceId == null || sourceId.length() == 0 || sourceId.startsWith("http")) {
         return sourceId;
      }
      return ApiConfig.getBaseUrl(context, "") + "/image/" + sourceId + "_" + width + "x" + height + ".png";
   }

   /** Reads the answer of path (with its query) on the server into a result class. */
   static <T> T load(Context context, String path, Class<T> type) throws Exception {
      // A "?" is added only when the path has none, and the common parameters always begin with
      // "&". Example: "/push/CheckNew.json?LastID=5" becomes base + that + "&acct=…&loginstr=…".
      // The cast throws if JsonReader hands back something other than type.
      String url = ApiConfig.getBaseUrl(context, "") + path + (path.contains("?") ? "" : "?") + ApiConfig.getCommonParams(context);
      return type.cast(JsonReader.read(HttpClient.request(context, url, 0, true, false).json, type));
   }

   /** The app's home: its title and top-level actions. */
   public static main.HomeInfo loadHome(Context context) throws Exception {
      // The trailing "?" means load adds none, so the common parameters follow it directly.
      return load(context, "/app/AppHome." + ApiConfig.extension + "?", main.HomeInfo.class);
   }

   /** Module page pageId, with the action's query (a "k=v&…" string). */
   public static ModulePage loadModulePage(Context context, String pageId, String query) throws Exception {
      // Only pageId is encoded; query goes in as it is after "&", so it must already be an encoded
      // "k=v&…" string.
      return load(context, "/app/ModulePage." + ApiConfig.extension + "?pageId=" + URLEncoder.encode(pageId, "UTF-8") + "&" + query, ModulePage.class);
   }

   /** Page page (of size rows) of the MList listId. */
   public static MListResult loadListData(Context context, String listId, int page, int size) throws Exception {
      return load(context, "/app/MList." + ApiConfig.extension + "?listId=" + URLEncoder.encode(listId, "UTF-8") + "&page=" + page + "&size=" + size, MListResult.class);
   }

   /** Page page of the list listId; size 0 is the server's page size; extra is a "k=v&…" filter such as "q=…". */
   public static ListResult loadList(Context context, String listId, String keyword, int page, int size, String extra) throws Exception {
      // keyword goes through URLEncoder.encode, which throws on null, so it must be non-null here,
      // unlike fields passed through encode.
      return load(context, "/app/List." + ApiConfig.extension + "?listId=" + URLEncoder.encode(listId, "UTF-8") + "&keyword=" + URLEncoder.encode(keyword, "UTF-8")
            + "&page=" + page + "&size=" + size + "&" + extra, ListResult.class);
   }

   /** The action frame frameId, with the action's query (a "k=v&…" string). */
   public static ActionFrame loadActionFrame(Context context, String frameId, String query) throws Exception {
      // Same shape as loadModulePage: frameId is encoded, query is appended as given.
      return load(context, "/app/ActionFrame." + ApiConfig.extension + "?frameId=" + URLEncoder.encode(frameId, "UTF-8") + "&" + query, ActionFrame.class);
   }

   /**
    * Handles a URL that a page opens: web pages load in the WebView; "action:k=v&…" opens that
    * action; "actiongroup:N" is told to the caller, which offers it as "actionitems:N": the actions of
    * group N, loaded from the server and offered in a list.
    */
   public static UrlAction handleUrl(final Context context, String url) {
      // Only the http branches and actiongroup set anything on result; the action and actionitems
      // cases do their work here and return it as constructed.
      UrlAction result = new UrlAction();
      if (url.startsWith("http:") || url.startsWith("https:")) {
         result.loadInWebView = true;
      } else if (url.startsWith("actiongroup:")) {
         result.type = ActionType.ACTIONGROUP;
         // 12 is the length of "actiongroup:", so "actiongroup:7" yields param "7".
         result.param = url.substring(12);
      } else if (url.startsWith("action:")) {
         HashMap<String, String> fields = new HashMap<String, String>();
         // 7 is the length of "action:". Each pair splits at its first "=", so values may hold
         // "=". Pairs with no "=" or an empty key are dropped. Values are percent-decoded, keys
         // are not. Example: "action:actionId=3&title=a%20b" gives actionId "3" and title "a b".
         for (String pair : url.substring(7).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
               fields.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            }
         }
         // The map is wrapped in a JSONObject so JsonReader fills RequestParams just as it fills
         // server answers; a repeated key keeps its last value.
         DialogHelper.openAction(context, (RequestParams) JsonReader.read(new JSONObject(fields), RequestParams.class), null);
      } else if (url.startsWith("actionitems:")) {
         // The group id is taken from the URL unencoded.
         final String path = "/app/ActionGroup." + ApiConfig.extension + "?groupId=" + url.substring(12);
         // The fetch runs off the main thread in doInBackground; onPostExecute runs on the main
         // thread, where the dialogs can be shown.
         new AsyncTask<Object, Object, ActionGroup>() {
            protected ActionGroup doInBackground(Object... params) {
               try {
                  return load(context, path, ActionGroup.class);
               } catch (Exception e) {
                  logError("ApiHelper", path, e);
                  return null;
               }
            }

            protected void onPostExecute(final ActionGroup group) {
               if (group == null || !group.status.success) {
                  // context is cast to Activity here, so actionitems links must be handled with an
                  // Activity context. A failed status shows the server's own message.
                  DialogHelper.showMessage((Activity) context, group == null ? context.getString(R.string.error_process) : group.status.message, null);
                  return;
               }
               // Titles are copied in list order so the clicked index which maps back to the same
               // action.
               CharSequence[] titles = new CharSequence[group.actions.size()];
               for (int i = 0; i < titles.length; i++) {
                  titles[i] = group.actions.get(i).title;
               }
               new AlertDialog.Builder(context).setTitle(group.title).setItems(titles, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     DialogHelper.openAction(context, group.actions.get(which), null);
                  }
               }).show();
            }
         }.execute();
      }
      return result;
   }

   /**
    * A page of an article or other server page (the request's requestPath, by default the article
    * page): its status, its HTML and the page count. refresh "1" asks for a fresh copy.
    */
   public static ContentShowInfo loadContentShow(Context context, String sourceId, String itemId, String url, String parameter, int page,
         int noOptimize, String navId, String refresh, int screenWidth, RequestParams request, boolean fresh) throws Exception {
      // A request's requestPath replaces the article page only when non-empty. Example:
      // "/x.json?a=1" already holds "?", so the query continues with "&sourceId=…".
      String path = request != null && request.requestPath.length() > 0 ? request.requestPath : "/content/ContentShow." + ApiConfig.extension;
      // fresh sends refresh "1" whatever refresh holds, and null text fields become empty through
      // encode. The path now holds "?", so load only appends the common parameters.
      return load(context, path + (path.contains("?") ? "&" : "?") + "sourceId=" + encode(sourceId) + "&itemId=" + encode(itemId)
            + "&url=" + encode(url) + "&parameter=" + encode(parameter) + "&page=" + page + "&noOptimize=" + noOptimize
            + "&navId=" + encode(navId) + "&refresh=" + (fresh ? "1" : encode(refresh)) + "&width=" + screenWidth, ContentShowInfo.class);
   }

   /** The browser-mode settings (and the ad shown over it) that sourceId names. */
   public static WebModeInfo loadWebMode(Context context, String sourceId) throws Exception {
      return load(context, "/content/WebMode." + ApiConfig.extension + "?sourceId=" + encode(sourceId), WebModeInfo.class);
   }

   private static String encode(String value) {
      // Maps null to an empty string, so optional fields can be passed without checks.
      return java.net.URLEncoder.encode(value == null ? "" : value);
   }

   /** The pushed messages after lastId ("checknew"). */
   static CheckAlarmTask.NewContent checkNew(Context context, long lastId) throws Exception {
      // lastId goes into the query as LastID, as a plain decimal number.
      return load(context, "/push/CheckNew." + ApiConfig.extension + "?LastID=" + lastId, CheckAlarmTask.NewContent.class);
   }

   /** The home page of the user that actionParam names ("&hpUid=…"), or of the signed-in user. */
   public static HomePageResult loadHomePage(Context context, String actionParam, int page, int pageSize) throws Exception {
      // actionParam is appended with no separator, so it must be empty (the signed-in user) or
      // start with "&".
      return load(context, "/weshop/user/WsUserHomePage." + ApiConfig.extension + "?page=" + page + "&pageSize=" + pageSize + actionParam, HomePageResult.class);
   }

   /** An item's detail page: the item, its pictures, shop, SKUs and newest comments. */
   public static WeShopDetailData loadItemDetail(Context context, String itemId) throws Exception {
      // itemId is appended unencoded.
      return load(context, "/weshop/item/WsItemDetail." + ApiConfig.extension + "?itemId=" + itemId, WeShopDetailData.class);
   }

   /** A page of an item's comments; params is the list's query ("&itemId=..&shopId=..", with "&self=1" the user's own). */
   public static CommentPage fetchComments(Context context, String params, int page, int size) throws Exception {
      // params is appended with no separator and must start with "&"; page and size are plain
      // numbers.
      return load(context, "/weshop/item/WsCommentList." + ApiConfig.extension + "?page=" + page + "&size=" + size + params, CommentPage.class);
   }

   /** A page of a shop's comments ("&shopId=.." in params). */
   public static CommentPage fetchShopComments(Context context, String params, int page, int size) throws Exception {
      return load(context, "/weshop/shop/WsShopCommentList." + ApiConfig.extension + "?page=" + page + "&size=" + size + params, CommentPage.class);
   }

   /** Sends a comment on an item of a shop, a reply when replyCommentId is set; query is added as it is. */
   public static EvaluationSubmitResult submitEvaluation(Context context, long itemId, String content, long replyCommentId, long replyUserId, long shopId, String picIds, String query) throws Exception {
      // content and picIds are encoded and must be non-null. A non-empty query gets its own "&",
      // so it is given without one: "from=2" ends the URL with "&from=2".
      return load(context, "/weshop/item/WsCommentSubmit." + ApiConfig.extension + "?itemId=" + itemId + "&content=" + URLEncoder.encode(content, "UTF-8")
            + "&replyCommentId=" + replyCommentId + "&replyUserId=" + replyUserId + "&shopId=" + shopId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + (query.length() > 0 ? "&" + query : ""), EvaluationSubmitResult.class);
   }

   /** Deletes one of the user's comments. */
   public static StatusInfo deleteComment(Context context, long commentId) throws Exception {
      // Only the status of the answer is returned; the answer is read through the same class as a
      // comment submission.
      return load(context, "/weshop/item/WsCommentDelete." + ApiConfig.extension + "?commentId=" + commentId, EvaluationSubmitResult.class).status;
   }

   /** Adds a shop ("&shopId=.." in params) to the user's favourites. */
   public static StatusInfo favoriteShop(Context context, String params) throws Exception {
      // params follows the "?" directly, then load adds the common parameters; only the status
      // comes back.
      return load(context, "/weshop/shop/WsShopFavorite." + ApiConfig.extension + "?" + params, EvaluationSubmitResult.class).status;
   }

   /** Fetches the image of id (or address) url. */
   public static ImageResult fetchImage(Context context, String url) throws Exception {
      ImageResult result = new ImageResult();
      // Size 0 by 0 asks for an id's image as "_0x0", and full URLs pass through unchanged.
      // success mirrors whether a bitmap came back, so a null download yields success false.
      result.bitmap = HttpClient.downloadBitmap(context, getImageUrl(context, url, 0, 0));
      result.status.success = result.bitmap != null;
      return result;
   }

   /** A page of the nearby shops in area (0: all) whose name or subtitle holds keyword. */
   public static AroundShopsResult fetchAroundShops(Context context, int areaId, String keyword, int page, int size) throws Exception {
      // keyword is encoded and must be non-null; areaId 0 asks for every area.
      return load(context, "/weshop/shoploc/wsloclist." + ApiConfig.extension + "?areaId=" + areaId + "&keyword="
            + java.net.URLEncoder.encode(keyword, "UTF-8") + "&page=" + page + "&size=" + size, AroundShopsResult.class);
   }

   /** Uploads a picture of an evaluation; the answer holds its id. */
   public static EvaluationPicGroup uploadPicture(Context context, byte[] data) throws Exception {
      // Built here instead of through load because the picture bytes are sent with
      // HttpClient.upload. The "?" is followed by common parameters that start with "&".
      String url = ApiConfig.getBaseUrl(context, "") + "/weshop/order/WsPicUpload." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(context);
      return (EvaluationPicGroup) JsonReader.read(HttpClient.upload(context, url, data).json, EvaluationPicGroup.class);
   }

   /** The picture path at size, square. */
   public static String getImageUrl(Context context, String path, int size) {
      // Square: size 100 asks for "_100x100".
      return getImageUrl(context, path, size, size);
   }

   /** An alert with a title, a message, an icon and an OK button. */
   public static void showDialog(Activity activity, String title, String message, int icon) {
      // The OK button has no listener; it only dismisses the alert.
      new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show();
   }

   public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
      // The progress is indeterminate, and cancelable decides whether back dismisses it.
      return android.app.ProgressDialog.show(context, title, message, true, cancelable);
   }

   /** The order confirmation of query (item, SKU and count). */
   public static WeShopOrderSubmitView.OrderData loadOrderConfirm(Context context, String query) throws Exception {
      // query goes right after "?", as given.
      return load(context, "/weshop/order/WsOrderConfirm." + ApiConfig.extension + "?" + query, WeShopOrderSubmitView.OrderData.class);
   }

   /** Places the order of query; the answer tells how to pay it. */
   public static PayInfo submitOrder(Context context, String query) throws Exception {
      return load(context, "/weshop/order/WsOrderSubmit." + ApiConfig.extension + "?" + query, PayInfo.class);
   }

   /** The user's orders, filtered by query ("FilterType=n"). */
   public static WeShopMyOrderView.OrderList loadMyOrders(Context context, String query) throws Exception {
      return load(context, "/weshop/order/WsMyOrderList." + ApiConfig.extension + "?" + query, WeShopMyOrderView.OrderList.class);
   }

   public static OrderDetailData loadOrderDetail(Context context, String query) throws Exception {
      return load(context, "/weshop/order/WsOrderDetail." + ApiConfig.extension + "?" + query, OrderDetailData.class);
   }

   public static WeShopCartView.Cart loadCart(Context context) throws Exception {
      // The lone "?" lets load append the common parameters straight after it.
      return load(context, "/weshop/cart/WsCartList." + ApiConfig.extension + "?", WeShopCartView.Cart.class);
   }

   /** The regions an address can be in (type 1: receiver addresses). */
   public static CityListInfo loadCityList(Context context, int type) throws Exception {
      return load(context, "/weshop/user/WsCityList." + ApiConfig.extension + "?Type=" + type, CityListInfo.class);
   }

   public static WeShopReceiverAddressListView.AddressList loadAddresses(Context context) throws Exception {
      return load(context, "/weshop/user/WsReceiverList." + ApiConfig.extension + "?", WeShopReceiverAddressListView.AddressList.class);
   }

   /** Saves an address that the server has (its id), the default flag too. */
   public static StatusInfo updateReceiverAddress(Context context, ReceiverAddress a) throws Exception {
      // Built by hand because only the answer's StatusInfo is read. Text fields go through encode,
      // so nulls become empty, while the ids and IsDefault go in as they print. The common
      // parameters close the URL.
      String url = ApiConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverEdit." + ApiConfig.extension + "?ID=" + a.id + "&Province=" + a.province
            + "&City=" + a.city + "&District=" + a.district + "&postCode=" + encode(a.postCode) + "&address=" + encode(a.address)
            + "&receiverName=" + encode(a.receiverName) + "&mobileNumber=" + encode(a.mobileNumber) + "&IsDefault=" + a.isDefault + ApiConfig.getCommonParams(context);
      // getObject("StatusInfo") takes the status straight from the raw answer, without a result
      // class.
      return new StatusInfo(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
   }

   /** A page of the friend dynamics of the user. */
   public static DynamicListResult getDynamicList(Context context, int page, int size) throws Exception {
      // This endpoint names its paging CurrentPage and PageSize, unlike the page and size used
      // elsewhere.
      return load(context, "/weshop/user/WsFriendDynamicList." + ApiConfig.extension + "?CurrentPage=" + page + "&PageSize=" + size, DynamicListResult.class);
   }

   /** The logistics of the order package of query. */
   public static LogisticResult queryLogistic(Context context, String query) throws Exception {
      return load(context, "/weshop/order/WsLogistic." + ApiConfig.extension + "?" + query, LogisticResult.class);
   }

   /** The places of the map list key. */
   public static CListMapView.PlaceList loadPlaces(Context context, String key) throws Exception {
      // key is encoded and must be non-null.
      return load(context, "/weshop/map/WsMapPlaces." + ApiConfig.extension + "?key=" + URLEncoder.encode(key, "UTF-8"), CListMapView.PlaceList.class);
   }

   /** The map card of the shop shopId. */
   public static MapCardActivity.ShopInfo loadShopMap(Context context, String shopId) throws Exception {
      // shopId is encoded and must be non-null; it is sent as id.
      return load(context, "/weshop/map/WsShopMap." + ApiConfig.extension + "?id=" + URLEncoder.encode(shopId, "UTF-8"), MapCardActivity.ShopInfo.class);
   }

   /** What one shake of the shake page key gives. */
   public static CShakeView.ShakeResult shake(Context context, String key) throws Exception {
      // key is encoded and must be non-null; each call is one shake.
      return load(context, "/weshop/shake/WsShake." + ApiConfig.extension + "?key=" + URLEncoder.encode(key, "UTF-8"), CShakeView.ShakeResult.class);
   }
}
