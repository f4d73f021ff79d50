/*
 * open loads a shop's card data on a background task behind a loading dialog, and only on success
 * starts this activity with the result as the "ShopInfo" extra. onCreate reads that extra, decodes
 * the marker icon, sizes the map picture from the screen width and hands itself to MapCardView.
 * The card's widgets live in private fields reached through static getters and setters. loadMap
 * runs MapCardInitTask on the main thread.
 */
package cn.ralrotra.client3044419;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

import unnamed.StatusInfo;
import unnamed.ApiHelper;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.MapCardView;
import unnamed.MapCardInitTask;
import unnamed.RequestParams;

/** One shop as a map card: its map picture, name, address, distance and phone, with a call button. */
public class MapCardActivity extends BaseActivity {
   /** The server's answer for a shop's card. */
   public static class ShopInfo implements Serializable {
      /**
       * A fixed version number lets the extra deserialize back into this same class.
       */
      private static final long serialVersionUID = 1L;
      public StatusInfo status;
      /**
       * The text fields start as empty strings rather than null.
       */
      public String mapId = "";
      public String name = "";
      public String address = "";
      public String distance = "";
      public String phone = "";
   }

   public Bitmap markerIcon;
   private ShopInfo shopInfo;
   private ImageView mapImageView;
   private TextView cardTitleView;
   private TextView addressView;
   private TextView distanceView;
   private TextView phoneView;
   private RelativeLayout callButton;
   private int mapWidth;
   private int mapHeight;

   /** Loads the card of the shop that action names (actionParam), then shows it. */
   public static void open(final Context context, final RequestParams action) {
      final LoadingDialog dialog = LoadingDialog.create(context);
      // Shown on the caller's thread before the task starts, and dismissed in every outcome.
      dialog.show();
      new AsyncTask<Void, Void, ShopInfo>() {
         @Override
         protected ShopInfo doInBackground(Void... params) {
            try {
               // Runs off the main thread; any exception is logged together with the actionParam
               // and turned into a null result.
               return ApiHelper.loadShopMap(context, action.actionParam);
            } catch (Exception e) {
               ApiHelper.logError("MapCardActivity", action.actionParam, e);
               return null;
            }
         }

         @Override
         protected void onPostExecute(ShopInfo info) {
            dialog.dismiss();
            if (info == null) {
               // Messages go to MyApplication.currentActivity, because context is only a Context.
               DialogHelper.showMessage(MyApplication.currentActivity, context.getString(R.string.server_conn_fail), null);
            } else if (!info.status.success) {
               DialogHelper.showMessage(MyApplication.currentActivity, info.status.message, info.status);
            } else {
               // Only a successful answer opens the screen, with the card passed whole as a
               // serializable extra.
               context.startActivity(new Intent(context, MapCardActivity.class).putExtra("ShopInfo", info));
            }
         }
      }.execute();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Null when the activity is started without the extra.
      shopInfo = (ShopInfo) getIntent().getSerializableExtra("ShopInfo");
      markerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.map_marker);
      mapWidth = screenWidth;
      // The map picture is twice as wide as it is high: a 1080-pixel screen gives 1080 by 540.
      mapHeight = screenWidth / 2;
      // open passes no "ActionItem" extra, so the content area is still empty when the card view
      // is added.
      contentLayout.addView(new MapCardView(this, this));
   }

   public static ShopInfo getShopInfo(MapCardActivity activity) {
      return activity.shopInfo;
   }

   public static ImageView getMapImageView(MapCardActivity activity) {
      return activity.mapImageView;
   }

   /**
    * Each setter stores the view and returns it, so a caller can assign and use it in one
    * expression.
    */
   public static ImageView setMapImageView(MapCardActivity activity, ImageView view) {
      return activity.mapImageView = view;
   }

   public static int getMapWidth(MapCardActivity activity) {
      return activity.mapWidth;
   }

   public static int getMapHeight(MapCardActivity activity) {
      return activity.mapHeight;
   }

   public static TextView getTitleView(MapCardActivity activity) {
      return activity.cardTitleView;
   }

   public static TextView setTitleView(MapCardActivity activity, TextView view) {
      return activity.cardTitleView = view;
   }

   public static TextView getAddressView(MapCardActivity activity) {
      return activity.addressView;
   }

   public static TextView setAddressView(MapCardActivity activity, TextView view) {
      return activity.addressView = view;
   }

   public static TextView getDistanceView(MapCardActivity activity) {
      return activity.distanceView;
   }

   public static TextView setDistanceView(MapCardActivity activity, TextView view) {
      return activity.distanceView = view;
   }

   public static TextView getPhoneView(MapCardActivity activity) {
      return activity.phoneView;
   }

   public static TextView setPhoneView(MapCardActivity activity, TextView view) {
      return activity.phoneView = view;
   }

   public static RelativeLayout getCallButton(MapCardActivity activity) {
      return activity.callButton;
   }

   public static RelativeLayout setCallButton(MapCardActivity activity, RelativeLayout view) {
      return activity.callButton = view;
   }

   public static void loadMap(MapCardActivity activity) {
      // May be called from a background thread; the task itself runs on the main thread.
      activity.runOnUiThread(new MapCardInitTask(activity));
   }
}
