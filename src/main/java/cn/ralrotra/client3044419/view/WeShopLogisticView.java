/*
 * Shows an order's logistics. An OrderLoadTask fetches the result with the action's parameter and,
 * on success, draws one tab per package and a text of the company, tracking number and traces. The
 * tab click listener gets the whole tab list, so it can redraw the tabs through renderTabs. The
 * loading dialog and the handler are exposed through getters for use by other classes.
 */
package cn.ralrotra.client3044419.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.ApiHelper;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;
import unnamed.OrderLoadTask;
import unnamed.RequestParams;

/** The logistics of an order (action 244): a tab for each package, and the selected package's way. */
public class WeShopLogisticView extends LinearLayout {
   private final BaseActivity activity;
   private final LinearLayout tabLayout;
   private final TextView resultText;
   private final Dialog loadingDialog;
   private final Handler uiHandler = new Handler(Looper.getMainLooper());

   public WeShopLogisticView(BaseActivity activity, RequestParams action) {
      super(activity);
      this.activity = activity;
      setOrientation(VERTICAL);
      tabLayout = new LinearLayout(activity);
      addView(tabLayout);
      resultText = new TextView(activity);
      addView(resultText);
      // Created once here and only exposed through getLoadingDialog; this class never shows it.
      loadingDialog = LoadingDialog.create(activity);
      // The task takes three lambdas: the query, a way to read the result's status, and what to do
      // with a successful result.
      new OrderLoadTask<LogisticResult>(activity, () -> ApiHelper.queryLogistic(activity, action.actionParam), r -> r.status, r -> {
         renderTabs(r.packages, tabLayout);
         showResult(r);
      }).execute();
   }

   /** A tab for each package, the selected one marked. */
   public void renderTabs(List tabs, ViewGroup layout) {
      // Clearing first lets renderTabs be called again with the same layout without piling up
      // buttons.
      layout.removeAllViews();
      for (Object tab : tabs) {
         Button button = new Button(activity);
         // Each entry is cast to RequestParams, so the list must hold only RequestParams.
         button.setText(((RequestParams) tab).title);
         button.setBackgroundResource(R.drawable.tab_background);
         button.setSelected(((RequestParams) tab).selected);
         button.setOnClickListener(new LogisticItemClickListener(this, tabs, (RequestParams) tab));
         layout.addView(button);
      }
   }

   public void showResult(LogisticResult result) {
      // Joins company and tracking number with a space, then one trace per line: two traces "a"
      // and "b" give "company number\na\nb".
      resultText.setText(result.company + " " + result.trackingNo + "\n" + TextUtils.join("\n", result.traces));
   }

   public static ViewGroup getTabLayout(WeShopLogisticView v) {
      return v.tabLayout;
   }

   public static Activity getActivity(WeShopLogisticView v) {
      return v.activity;
   }

   public static Dialog getLoadingDialog(WeShopLogisticView v) {
      return v.loadingDialog;
   }

   public static Handler getUiHandler(WeShopLogisticView v) {
      return v.uiHandler;
   }
}
