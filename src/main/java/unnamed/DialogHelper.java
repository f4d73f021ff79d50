/*
 * Sends an action to whatever displays it, and shows plain alerts. openAction switches on the
 * action's code. Codes whose screens need data first start a background task that loads it.
 * Payment, coupon, order, media, file and image codes start their own activity, with the action or
 * one of its fields as an extra. Any other code opens BaseActivity or, when given a
 * LayoutRelative, shows the action inside it. showMessage works on its own and needs only a live
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.FileListActivity;
import cn.ralrotra.client3044419.ImageViewDialogActivity;
import cn.ralrotra.client3044419.MapCardActivity;
import cn.ralrotra.client3044419.MediaPlayerActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.WeShopArgueActivity;
import cn.ralrotra.client3044419.component.LayoutRelative;

/** Runs the app's actions and shows its messages. */
public final class DialogHelper {
   /**
    * Opens an action by its code (RequestParams.actionId): a screen that loads its data first runs
    * its loading task, any other opens BaseActivity with the action. A LayoutRelative as extra shows
    * the action inside that container instead of a new screen.
    */
   public static void openAction(Context context, RequestParams action, Object extra) {
      // A null action is ignored, so callers can pass an item's action without checking it first.
      if (action == null) {
         return;
      }
      // Any extra that is not a LayoutRelative leaves container null, and the tasks below then run
      // as full screens.
      LayoutRelative container = extra instanceof LayoutRelative ? (LayoutRelative) extra : null;
      switch (action.actionId) {
         case ActionCodes.MODULE_PAGE:
            // The mode argument is 0 for a new screen and -1 when the result goes into the
            // container. The extra is passed on as the inner item only when it is a
            // DynamicInnerItem. For example, a LayoutRelative extra gives mode -1 and a null inner
            // item.
            new ActionLaunchTask(context, action, "", container == null ? 0 : -1, extra instanceof DynamicInnerItem ? (DynamicInnerItem) extra : null,
                  container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
            break;

         case ActionCodes.HTML_MODE:
            new HtmlModeLaunchTask(context, action).execute();
            break;
         case ActionCodes.MEDIA_PLAYER:
            context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", action));
            break;
         case ActionCodes.FILE_LIST:
            context.startActivity(new Intent(context, FileListActivity.class).putExtra("Path", action.requestPath));
            break;
         case ActionCodes.IMAGE_VIEW:
            context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", action.sourceId));
            break;

         case ActionCodes.USER_HOME_PAGE:
            new LoadActionTask(context, action, container == null ? 0 : -1, null, container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
            break;

         case ActionCodes.ITEM_DETAIL:
            // context is cast, so it must be an Activity here. A LoadingDialog built from the same
            // context is handed to the task together with the action's sourceId.
            new DetailDataTask((Activity) context, LoadingDialog.create(context), action, action.sourceId).execute();
            break;
         case ActionCodes.SHOP_FAVORITE:
            // The cast requires context to be a BaseActivity; any other context throws
            // ClassCastException.
            new ShopFavoriteTask((BaseActivity) context, action).execute();
            break;

         case ActionCodes.AROUND_SHOP_DETAIL:
            // Works like the module page, but the task also gets the action's zid and never
            // receives an inner item.
            new AroundShopDetailTask(context, action, container == null ? 0 : -1, action.zid, null, container,
                  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
            break;
         case ActionCodes.ORDER_EVALUATION:
         case ActionCodes.ORDER_ARGUE:
            // Both codes share one path: ORDER_ARGUE opens WeShopArgueActivity and
            // ORDER_EVALUATION opens BaseActivity. Either way the caller, which must be an
            // Activity, gets the result back under request code 60234.
            Intent order = new Intent(context, action.actionId == ActionCodes.ORDER_ARGUE ? WeShopArgueActivity.class : BaseActivity.class);
            order.putExtra("ActionItem", action);
            ((Activity) context).startActivityForResult(order, 60234);
            break;

         case ActionCodes.MY_COUPONS:
         case ActionCodes.ORDER_PAY:
         case ActionCodes.PAY_LIST:
            // The nested choice maps MY_COUPONS to MyCouponActivity, ORDER_PAY to
            // WeShopPayActivity and, by elimination, PAY_LIST to PaylistActivity.
            Intent screen = new Intent(context, action.actionId == ActionCodes.MY_COUPONS ? cn.ralrotra.client3044419.MyCouponActivity.class
                  : action.actionId == ActionCodes.ORDER_PAY ? cn.ralrotra.client3044419.WeShopPayActivity.class : cn.ralrotra.client3044419.PaylistActivity.class);
            screen.putExtra("ActionItem", action);
            context.startActivity(screen);
            break;
         case ActionCodes.FRIEND_DYNAMICS:
            new FriendDynamicTask(context, action, container == null ? 0 : -1, extra instanceof DynamicInnerItem ? (DynamicInnerItem) extra : null,
                  container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
            break;

         case ActionCodes.MAP_CARD:
            MapCardActivity.open(context, action);
            break;

         // Every code without its own case ends up here. Showing the action in a container
         // requires context to be a BaseActivity.
         default:
            if (container != null) {
               ((BaseActivity) context).showAction(action, container);
            } else {
               Intent intent = new Intent(context, BaseActivity.class);
               intent.putExtra("ActionItem", action);
               context.startActivity(intent);
            }
      }
   }

   /** Shows a message in an alert; status is the answer it came with, if any. */
   public static void showMessage(Activity activity, String message, StatusInfo status) {
      // A null or finishing activity shows nothing, and the message is dropped.
      if (activity == null || activity.isFinishing()) {
         return;
      }
      new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
            .setPositiveButton(R.string.ok, null).show();
   }
}
