/*
 * Lays out the detail in code and fills it in later. The constructor creates every view in a fixed
 * order. setData then wires the listeners and posts DetailFillRunnable, which reads the stored
 * detail and the views back through the static accessors. activity and detail stay null until
 * setData runs, so nothing that reads them through the accessors may come before it.
 */
package cn.ralrotra.client3044419.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDownloadListener;
import unnamed.AroundWebViewClient;
import unnamed.DetailFillRunnable;
import unnamed.ShopPhoneClickListener;
import unnamed.NetworkUtil;
import unnamed.ShopItem;

/** A nearby shop's detail: its picture, name, hours, texts, phone and its web page. */
public class WeShopAroundDetailView extends LinearLayout {
   private final Handler uiHandler = new Handler(Looper.getMainLooper());
   private final ImageView imageView;
   private final TextView nameText;
   private final TextView discountLabel;
   private final TextView hoursText;
   private final TextView subtitleText;
   private final TextView detailText;
   private final TextView phoneText;
   private final TextView extraText;
   private final WebView webView;
   private BaseActivity activity;
   private ShopItem detail;

   public WeShopAroundDetailView(Context context) {
      super(context);
      setOrientation(VERTICAL);
      // A 70 dp square for the picture, converted to pixels for this screen's density.
      int size = NetworkUtil.dipToPx(context, 70);
      imageView = new ImageView(context);
      addView(imageView, new LayoutParams(size, size));
      // text() appends each view as soon as it is made, so these calls fix the on-screen order
      // from the name down to the extra text.
      nameText = text(context);
      discountLabel = text(context);
      hoursText = text(context);
      subtitleText = text(context);
      detailText = text(context);
      phoneText = text(context);
      extraText = text(context);
      webView = new WebView(context);
      // Height 0 with weight 1 lets the page fill whatever height the picture and the texts leave.
      addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
   }

   private TextView text(Context context) {
      TextView view = new TextView(context);
      // Adding the view here is a side effect the constructor relies on for ordering.
      addView(view);
      return view;
   }

   /** Shows detail, hosted by activity; a tap on the phone dials it, links in its page go through the app. */
   public void setData(BaseActivity activity, ShopItem detail) {
      this.activity = activity;
      this.detail = detail;
      // The phone listener gets the detail passed in, not a later read of the field.
      phoneText.setOnClickListener(new ShopPhoneClickListener(this, detail));
      // Network images on the page are not fetched while this setting is on.
      webView.getSettings().setBlockNetworkImage(true);
      webView.setWebViewClient(new AroundWebViewClient(this));
      webView.setWebChromeClient(new AlertWebChromeClient(this, null));
      webView.setDownloadListener(new AroundDownloadListener(this));
      // Posted rather than run at once, so the views are filled on the main thread after this call
      // returns.
      uiHandler.post(new DetailFillRunnable(this));
   }

   public static BaseActivity getActivity(WeShopAroundDetailView v) {
      return v.activity;
   }

   public static ShopItem getDetail(WeShopAroundDetailView v) {
      return v.detail;
   }

   public static Handler getUiHandler(WeShopAroundDetailView v) {
      return v.uiHandler;
   }

   public static ImageView getImageView(WeShopAroundDetailView v) {
      return v.imageView;
   }

   public static TextView getNameText(WeShopAroundDetailView v) {
      return v.nameText;
   }

   public static TextView getDiscountLabel(WeShopAroundDetailView v) {
      return v.discountLabel;
   }

   public static TextView getHoursText(WeShopAroundDetailView v) {
      return v.hoursText;
   }

   public static TextView getSubtitleText(WeShopAroundDetailView v) {
      return v.subtitleText;
   }

   public static TextView getDetailText(WeShopAroundDetailView v) {
      return v.detailText;
   }

   public static TextView getPhoneText(WeShopAroundDetailView v) {
      return v.phoneText;
   }

   public static TextView getExtraText(WeShopAroundDetailView v) {
      return v.extraText;
   }

   public static WebView getWebView(WeShopAroundDetailView v) {
      return v.webView;
   }
}
