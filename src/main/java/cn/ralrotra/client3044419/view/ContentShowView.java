/*
 * Shows an article in a full-size InnerWebView, with a bottom toolbar that starts hidden and two
 * floating buttons. The view installs itself as the activity's menu helper and activity-result
 * listener. It then shows the progress dialog and starts LoadContentTask on a plain thread. That
 * task, the loaded and reload callbacks and every listener get this view and work on its public
 * fields (CurrentPage, Refresh, webcontent, contentshowInfo, NightMode, dialogs). Those fields are
 * the state shared between the loading thread and the screen. getHtml wraps the collected
 * webcontent in a page styled from the preferences.
 */
package cn.ralrotra.client3044419.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import unnamed.ContentActionDialogListener;
import unnamed.ActivityResultListener;
import unnamed.StatusInfo;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentReloadCallback;
import unnamed.ContentShowInfo;
import unnamed.ContentShowLoadedCallback;
import unnamed.ContentShowMenuHelper;
import unnamed.DetailCallback;
import unnamed.DialogShowTask;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.LoadContentTask;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.RequestParams;
import unnamed.ShowImgMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarDragListener;
import unnamed.UpdateCallback;
import unnamed.ContentUploadChromeClient;
import unnamed.GoBackDragListener;

/**
 * An article (action code ActionCodes.CONTENT_SHOW; action.sourceId names it): its pages loaded from the
 * server one after another and shown in a web view with the reader's settings (preferences
 * "htmlshow": NightMode, NoOptimize, ShowImg, txtSize), an options menu for them, a toolbar (back,
 * forward, refresh, share) and two floating buttons (back, and one that opens the toolbar).
 */
public class ContentShowView extends RelativeLayout implements ActivityResultListener {
   public final BaseActivity context;
   public final RequestParams action;
   public final InnerWebView webView;
   public final Stack<HistoryItem> historyback;
   public final SharedPreferences prefs;
   /**
    * This handler is bound to the looper of the thread that builds the view; showActionDialog
    * posts through it to show its dialog.
    */
   public final Handler mHandler = new Handler();
   public final Runnable loadContent = new LoadContentTask(this);
   public final DetailCallback loadedCallback = new ContentShowLoadedCallback(this);
   public final UpdateCallback reloadCallback = new ContentReloadCallback(this);
   public final Dialog progressDialog;
   public final View goback, menu, toolbar, shareButton;
   /**
    * Volatile, so a write made on the loading thread is seen by the screen's thread, and the other
    * way round.
    */
   public volatile boolean loading;
   public boolean NightMode;
   public boolean canscroll, change;
   /**
    * Pages are counted from 1; refresh resets the count to 1 before loading again.
    */
   public int CurrentPage = 1;
   public int screenwidth, screenHeight, webviewtool_y;
   public StringBuilder webcontent = new StringBuilder();
   public ContentShowInfo contentshowInfo;
   /**
    * Refresh is the text "0" or "1", not a boolean; refresh sets it to "1".
    */
   public String url = "", NavID = "", Refresh = "0", OrgURL = "", webUrl;
   public Menu mMenu;
   public AlertDialog dialog;
   public ValueCallback mUploadMessage;

   public ContentShowView(BaseActivity context, RequestParams action) {
      super(context);
      this.context = context;
      this.action = action;
      prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      screenwidth = context.getResources().getDisplayMetrics().widthPixels;
      screenHeight = context.getResources().getDisplayMetrics().heightPixels - 70;
      webView = new InnerWebView(context);
      // This replaces the chrome client that InnerWebView's constructor set with one bound to this
      // view. This view's onActivityResult then hands chosen files to its own mUploadMessage.
      webView.setWebChromeClient(new ContentUploadChromeClient(this, new WebChromeClient()));
      // This is the web view's own stack, not a copy, so back() pops the entries the web view
      // pushed.
      historyback = webView.historyback;
      addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      LinearLayout bar = new LinearLayout(context);
      button(bar, R.string.content_back).setOnClickListener(new BackClickListener(this));
      button(bar, R.string.content_forward).setOnClickListener(new ForwardClickListener(this));
      button(bar, R.string.content_refresh).setOnClickListener(new RefreshClickListener(this));
      // The share button gets no listener here; it is kept in shareButton.
      shareButton = button(bar, R.string.menu_share);
      toolbar = bar;
      toolbar.setVisibility(GONE);
      LayoutParams at = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      at.addRule(ALIGN_PARENT_BOTTOM);
      addView(toolbar, at);
      // The floating buttons are children of this RelativeLayout. button() centres them
      // vertically, and the menu button is then moved to the right edge.
      goback = button(this, R.string.content_back);
      goback.setOnTouchListener(new GoBackDragListener(this));
      menu = button(this, R.string.content_tools);
      menu.setOnTouchListener(new ToolbarDragListener(this, action));
      // getLayoutParams returns the RelativeLayout params that button() set, so the cast holds and
      // the added rule changes them in place before the first layout.
      at = (LayoutParams) menu.getLayoutParams();
      at.addRule(ALIGN_PARENT_RIGHT);
      // From here the activity's options menu is built through this view. Another view that sets
      // menuHelper later would take that over.
      context.menuHelper = new ContentShowMenuHelper(this);
      context.addActivityResultListener(this);
      progressDialog = LoadingDialog.create(context);
      progressDialog.show();
      // Loading starts as soon as the view exists, with the progress dialog already up.
      new Thread(loadContent).start();
   }

   /**
    * Buttons added to this layout take their natural size and are centred vertically. Buttons
    * added to the toolbar get width 0 and weight 1, so the four share the bar equally.
    */
   private Button button(ViewGroup parent, int text) {
      Button button = new Button(getContext());
      button.setText(text);
      if (parent == this) {
         LayoutParams at = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         at.addRule(CENTER_VERTICAL);
         parent.addView(button, at);
      } else {
         parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      }
      return button;
   }

   /** The page before: the web view goes back, and that page is recorded again when it shows. */
   public void back() {
      // Two pops remove the current page's entry and the previous page's entry, because the
      // previous page pushes its entry again when it shows. The stack needs at least two entries,
      // since Stack.pop throws EmptyStackException when it is empty.
      historyback.pop();
      historyback.pop();
      webView.goBack();
   }

   public void forward() {
      webView.goForward();
   }

   /** Loads the article again from its first page, asking the server for a fresh copy. */
   public void refresh() {
      Refresh = "1";
      CurrentPage = 1;
      progressDialog.show();
      new Thread(loadContent).start();
   }

   /** Fills the options menu with the reader's settings, each titled with its present state. */
   public void reloadMenu(boolean hasWebUrl) {
      // mMenu must already be set. The menu is rebuilt from scratch each time, so every title
      // matches the present setting.
      mMenu.clear();
      mMenu.add(NightMode ? R.string.night_mode : R.string.normal_mode).setOnMenuItemClickListener(new NightModeMenuListener(this));
      // The defaults differ: NoOptimize defaults to 0, while ShowImg defaults to 1, which keeps
      // images visible in getHtml.
      mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.no_image : R.string.show_image).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
      mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.hide_allimg : R.string.show_allimg).setOnMenuItemClickListener(new ShowImgMenuListener(this));
      mMenu.add(R.string.txtsize_settings).setOnMenuItemClickListener(new TextSizeMenuListener(this));
      if (hasWebUrl) {
         // The open-in-browser item is added only when the caller reports a web address.
         mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
      }
      mMenu.add(R.string.close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
   }

   /** The article's pages loaded so far as one HTML page, in the reader's colours, text size and image setting. */
   public String getHtml() {
      // txtSize holds a text-appearance style id. Small maps to 14 px, Medium to 18 px, and any
      // other value to 22 px, so the default Small gives 14 px.
      int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
      int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
      // The title is empty until the first answer fills contentshowInfo. Night mode adds a dark
      // background, and ShowImg = 0 hides every image with CSS.
      return "<html><head><meta charset=\"utf-8\"><title>" + (contentshowInfo == null ? "" : contentshowInfo.data.title)
            + "</title><style>body{font-size:" + px + "px;" + (NightMode ? "background:#111;color:#bbb;" : "") + "}"
            + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>" + webcontent + "</body></html>";
   }

   /**
    * Offers what a failed answer allows: its actions, then retry (unless the answer disables it)
    * and cancel. Built on the loading thread, shown on the screen's.
    */
   public void showActionDialog(Context context, StatusInfo status) {
      // The count is the answer's items plus cancel, and plus retry when retry is allowed. Two
      // items with retry allowed give 4 entries (a, b, retry, cancel); with retry disabled they
      // give 3 (a, b, cancel).
      int count = status.items.length + (status.retryDisabled ? 1 : 2);
      CharSequence[] items = new CharSequence[count];
      System.arraycopy(status.items, 0, items, 0, status.items.length);
      if (!status.retryDisabled) {
         items[status.items.length] = context.getString(R.string.retry);
      }
      // Cancel always takes the last slot, whether or not retry precedes it.
      items[count - 1] = context.getString(R.string.cancel);
      AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(status.message)
            .setItems(items, new ContentActionDialogListener(this, status, context, items));
      // The dialog is only built on the calling thread; the screen's thread shows it once mHandler
      // runs the task.
      mHandler.post(new DialogShowTask(this, builder));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Every result goes to the upload handling first, and that handling acts only on request
      // code 1.
      mUploadMessage = InnerWebView.deliverUpload(mUploadMessage, requestCode, resultCode, data);
      if (requestCode == 60234 && resultCode == 2) {
         // For this one request and result code pair, the article is reloaded through
         // reloadCallback.
         reloadCallback.onUpdate();
      }
   }
}
