/*
 * Drives the content screens through the same entry point the app uses: articles, the reader menu,
 * browser mode, the picture viewers, video, the file list, the album and embedded web pages. Each
 * test builds the home activity and waits until its text includes a known label. It then calls
 * DialogHelper.openAction and replays the started intent into the target activity with
 * Robolectric. Checks read the HTML handed to the WebView, menus, dialogs, toasts and started
 * intents. The StandInServer from AppTestBase supplies articles, pictures and pages. Some tests
 * seed local files, media info or intent extras themselves.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.ralrotra.client3044419.view.ContentShowView;
import cn.ralrotra.client3044419.view.InnerWebView;
import standin.StandInServer;
import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.RequestParams;

public class ContentTest extends AppTestBase {
   /** Opens action as the app does from its home screen and returns the screen it starts. */
   private static <T extends Activity> T open(Class<T> type, int code, String sourceId) {
      // For actions that need only a code and a source id. The request path is empty.
      return open(type, action(code, sourceId, ""));
   }

   /**
    * Fills only the fields these tests use: actionId, sourceId and requestPath.
    */
   private static RequestParams action(int code, String sourceId, String requestPath) {
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.sourceId = sourceId;
      action.requestPath = requestPath;
      return action;
   }

   private static <T extends Activity> T open(Class<T> type, RequestParams action) {
      main home = Robolectric.buildActivity(main.class).setup().get();
      // The wait lets the home screen finish setting up first. Unlike openLoaded, the started
      // intent is taken at once, which only works for actions that start their screen without a
      // background load.
      until(() -> texts(home).contains("我的"));
      DialogHelper.openAction(home, action, null);
      Intent intent = shadowOf(home).getNextStartedActivity();
      return Robolectric.buildActivity(type, intent).setup().get();
   }

   static String shown(ContentShowView view) {
      // Article HTML reaches the WebView through loadDataWithBaseURL. Before the first load there
      // is none, and an empty string keeps contains checks false instead of throwing.
      String data = shadowOf((WebView) view.webView).getLastLoadDataWithBaseURL() == null ? ""
            : shadowOf((WebView) view.webView).getLastLoadDataWithBaseURL().data;
      return data;
   }

   private static ContentShowView article(String sourceId) {
      BaseActivity screen = open(BaseActivity.class, ActionCodes.CONTENT_SHOW, sourceId);
      // The article view is the first child of the screen's content layout.
      return (ContentShowView) screen.contentLayout.getChildAt(0);
   }

   private static MenuItem menuItem(ContentShowView view, int title) {
      RoboMenu menu = new RoboMenu(view.context);
      // The menu is prepared afresh on every call, so item titles reflect the current reader
      // settings. Items are therefore matched by their displayed title.
      view.context.onPrepareOptionsMenu(menu);
      for (int i = 0; i < menu.size(); i++) {
         if (menu.getItem(i).getTitle().equals(view.context.getString(title))) {
            return menu.getItem(i);
         }
      }
      // A missing title fails the test. That is how a call without a click checks that an item has
      // been renamed.
      throw new AssertionError("no menu item " + view.context.getString(title));
   }

   @Test
   public void anArticleShowsAllItsPagesWithoutPicturesByDefault() {
      ContentShowView view = article("a1");
      // Waiting for the second page's text shows that all pages were joined into one document.
      until(() -> shown(view).contains("第二页"));
      assertTrue(shown(view).contains("第一页"));
      // By default the generated HTML has no img tag, so pictures are left out until the reader
      // asks for them.
      assertFalse(shown(view).contains("<img"));
      assertEquals("春日游记", view.context.titleView.getText().toString());
   }

   @Test
   public void theReaderMenuChangesWhatIsShown() {
      ContentShowView view = article("a1");
      until(() -> shown(view).contains("第二页"));
      // no-optimize: the server sends the pictures too, and the item names the new state
      click(menuItem(view, R.string.no_image));
      // The reload replaces the whole document, so both the pictures and the second page must be
      // present.
      until(() -> shown(view).contains("<img") && shown(view).contains("第二页"));
      // Not clicked: this only checks that the picture item now has the show_image title.
      menuItem(view, R.string.show_image);
      click(menuItem(view, R.string.normal_mode));
      // Normal mode is expected to put a background of #111 into the generated style.
      until(() -> shown(view).contains("background:#111"));
      click(menuItem(view, R.string.show_allimg));
      // The show_allimg item is expected to add a style rule that hides img elements.
      until(() -> shown(view).contains("img{display:none}"));
      click(menuItem(view, R.string.txtsize_settings));
      // Item 2 of the text-size dialog sets a font size of 22px. The check runs without waiting,
      // so the size is applied at once, and the dialog closes on selection.
      shadowOf(view.dialog).clickOnItem(2);
      assertTrue(shown(view).contains("font-size:22px"));
      assertFalse(view.dialog.isShowing());
   }

   @Test
   public void aRefusedArticleOffersItsActionsAndRetry() {
      ContentShowView view = article("vip");
      // The server refuses the vip article. The dialog then lists the action it offers together
      // with retry and cancel.
      until(() -> dialogTexts().contains("请先登录后阅读"));
      assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("阅读春日游记", "重试", "取消")));
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      // retry runs again (loading was cleared) and is refused again
      dialog.dismiss();
      shadowOf(dialog).clickOnItem(1);
      // Comparing instances keeps the old dialog from satisfying the wait, so a new refusal dialog
      // must appear.
      until(() -> ShadowDialog.getLatestDialog() != dialog && dialogTexts().contains("重试"));
      shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
      // Item 0 is the offered action. It starts a screen whose ActionItem extra carries source id
      // a1.
      Intent next = shadowOf(view.context).getNextStartedActivity();
      assertEquals("a1", ((RequestParams) next.getSerializableExtra("ActionItem")).sourceId);
   }

   /** Opens action from the home screen through a loading task, and returns the screen that it starts. */
   private static <T extends Activity> T openLoaded(Class<T> type, int code, String sourceId) {
      main home = Robolectric.buildActivity(main.class).setup().get();
      until(() -> texts(home).contains("我的"));
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.sourceId = sourceId;
      DialogHelper.openAction(home, action, null);
      Intent[] started = new Intent[1];
      until(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
      return Robolectric.buildActivity(type, started[0]).setup().get();
   }

   private static void touch(View view, int action, float y) {
      // Events go to x = 1 at the given y, so drags are described by vertical movement alone. Down
      // and event times are 0.
      view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
   }

   @Test
   public void browserModeOpensItsPageWithItsAdAndFloatingButtons() {
      HtmlModeActivity screen = openLoaded(HtmlModeActivity.class, ActionCodes.HTML_MODE, "shop");
      // The ad picture comes from the server, so the wait needs both the WebView created and the
      // ad's drawable set.
      until(() -> screen.webView != null && ((ImageView) HtmlModeActivity.getAdView(screen)).getDrawable() != null);
      assertEquals("http://127.0.0.1:" + StandInServer.PORT + "/web/shop.html", shadowOf(screen.webView).getLastLoadedUrl());
      // the ad opens its action and goes
      HtmlModeActivity.getAdView(screen).performClick();
      // Clicking the ad starts the ad's action with source id a1, and the ad view is hidden.
      assertEquals("a1", ((RequestParams) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
      assertEquals(View.GONE, HtmlModeActivity.getAdView(screen).getVisibility());
      // a drag of the tools button moves it and opens nothing; a tap opens the toolbar
      View tools = HtmlModeActivity.getShareButton(screen);
      // A 60-pixel move between down and up counts as a drag, so the toolbar stays hidden. The
      // following down and up at the same y count as a tap.
      touch(tools, MotionEvent.ACTION_DOWN, 100);
      touch(tools, MotionEvent.ACTION_MOVE, 160);
      touch(tools, MotionEvent.ACTION_UP, 160);
      assertEquals(View.GONE, HtmlModeActivity.getToolbar(screen).getVisibility());
      touch(tools, MotionEvent.ACTION_DOWN, 160);
      touch(tools, MotionEvent.ACTION_UP, 160);
      assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(screen).getVisibility());
      assertEquals(View.GONE, tools.getVisibility());
      // a file input of the page gets the file chosen for the screen
      android.net.Uri[][] chosen = new android.net.Uri[1][];
      // The page's file chooser makes the screen start a picker for a result. The picked result's
      // data URI is passed back to the chooser callback.
      shadowOf(screen.webView).getWebChromeClient().onShowFileChooser(screen.webView, uris -> chosen[0] = uris, null);
      Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
      shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://x/2")));
      assertEquals("content://x/2", chosen[0][0].toString());
      // with no page before, back asks whether to leave
      HtmlModeActivity.getBackButton(screen).performClick();
      assertTrue(dialogTexts().contains(screen.getString(R.string.exit_confirm)));
      // the back key on its first page closes it
      screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
      assertTrue(screen.isFinishing());
   }

   @Test
   public void aPictureOpensFromItsActionThenFullSizeWithHomeAndShare() throws Exception {
      ImageViewDialogActivity popup = open(ImageViewDialogActivity.class, ActionCodes.IMAGE_VIEW, "lake");
      ImageView picture = (ImageView) popup.findViewById(R.id.image_viewer);
      // the server's pictures are 16 pixels wide, the placeholder 32
      until(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 16);
      // Closing the popup finishes it and starts the full-size viewer for the same picture.
      popup.findViewById(R.id.close_button).performClick();
      assertTrue(popup.isFinishing());
      ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(popup).getNextStartedActivity()).setup().get();
      WebView web = (WebView) viewer.findViewById(R.id.image_viewer_web);
      // The viewer shows the picture through HTML that refers to the lake picture's path on the
      // server.
      assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("/image/lake_0x0.png"));
      // A tap on the web view, down and up at one spot, shows the controls.
      touch(web, MotionEvent.ACTION_DOWN, 10);
      touch(web, MotionEvent.ACTION_UP, 10);
      assertTrue(viewer.findViewById(R.id.image_viewer_controls).isShown());
      GridView actions = (GridView) viewer.findViewById(R.id.image_viewer_actions);
      // The action grid is filled asynchronously, so the test waits for its two items.
      until(() -> actions.getChildCount() == 2);
      assertEquals(java.util.Arrays.asList("首页", "分享"), texts(actions));
      actions.getChildAt(0).performClick();
      Intent home = shadowOf(viewer).getNextStartedActivity();
      assertEquals(main.class.getName(), home.getComponent().getClassName());
      // The home action returns to main with CLEAR_TOP, so screens above it are closed instead of
      // a second home being stacked.
      assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
      actions.getChildAt(1).performClick();
      Intent[] share = new Intent[1];
      until(() -> (share[0] = shadowOf(viewer).getNextStartedActivity()) != null);
      // Sharing starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
      Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      // the app it goes to reads the picture itself
      Robolectric.setupContentProvider(PictureProvider.class, PictureProvider.AUTHORITY);
      java.io.InputStream in = viewer.getContentResolver().openInputStream((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
      assertEquals('P', new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1).charAt(1));
   }

   @Test
   public void aVideoPlaysSeeksAndPauses() {
      // Robolectric's media player needs media info registered for the exact source URL. A 60000
      // ms duration is shown as 1:00.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + StandInServer.PORT + "/media/film.mp4"),
            new ShadowMediaPlayer.MediaInfo(60000, 0));
      MediaPlayerActivity screen = open(MediaPlayerActivity.class, action(ActionCodes.MEDIA_PLAYER, "", "/media/film.mp4"));
      TextView time = MediaPlayerActivity.getTimeView(screen);
      until(() -> time.getText().toString().endsWith(" / 1:00"));
      SeekBar bar = MediaPlayerActivity.getSeekBar(screen);
      // Progress 500 is expected to seek to 0:30 of the 60-second video, so the bar's scale puts
      // 500 at its midpoint. fromUser is true, as for a drag by the user.
      shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
      until(() -> time.getText().toString().startsWith("0:30"));
      // The video is playing at this point. A click pauses it and switches the button image to
      // media_play.
      MediaPlayerActivity.getPlayButton(screen).performClick();
      assertFalse(MediaPlayerActivity.getPlayer(screen).isPlaying());
      assertEquals(R.drawable.media_play, shadowOf(MediaPlayerActivity.getPlayButton(screen).getDrawable()).getCreatedFromResId());
   }

   @Test
   public void theFileListOpensFoldersGoesUpAndPicksAFile() throws Exception {
      // Files are created under the app's files directory to give a known tree: files, then docs,
      // then a.txt.
      java.io.File folder = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "files");
      new java.io.File(folder, "docs").mkdirs();
      new java.io.File(folder, "docs/a.txt").createNewFile();
      FileListActivity screen = open(FileListActivity.class, action(ActionCodes.FILE_LIST, "", folder.getPath()));
      assertEquals(folder.getPath(), screen.titleView.getText().toString());
      // Each listing has a go-up entry at position 0 and its first child at position 1. So the
      // picks are: into docs, back up, into docs again, then a.txt.
      shadowOf(screen.listView).performItemClick(1);
      assertEquals(folder.getPath() + "/docs", screen.titleView.getText().toString());
      shadowOf(screen.listView).performItemClick(0);
      assertEquals(folder.getPath(), screen.titleView.getText().toString());
      shadowOf(screen.listView).performItemClick(1);
      shadowOf(screen.listView).performItemClick(1);
      // Picking a file finishes the screen with the file's URI as the result data.
      assertTrue(screen.isFinishing());
      assertTrue(shadowOf(screen).getResultIntent().getData().getPath().endsWith("docs/a.txt"));
   }

   @Test
   public void theAlbumCountsItsPicturesAndClosesOnASwipeDown() {
      // The pictures come from the extras rather than the server. With three of them the counter
      // starts at 1/3.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
            .putExtra("piclist", new String[] {"p1", "p2", "p3"});
      AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
      assertEquals("1/3", AlbumActivity.getCounterView(album).getText().toString());
      AlbumActivity.getGallery(album).setSelection(2);
      // The counter is one-based, so index 2 shows 3/3. It updates once the selection callback has
      // run on the main looper.
      until(() -> AlbumActivity.getCounterView(album).getText().toString().equals("3/3"));
      touch(album.contentLayout, MotionEvent.ACTION_DOWN, 100);
      // A release at (150, 200) after a press at (1, 100) leaves the album open. A straight drag
      // from y 100 to y 400 closes it.
      album.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 200, 0));
      assertFalse(album.isFinishing());
      touch(album.contentLayout, MotionEvent.ACTION_DOWN, 100);
      touch(album.contentLayout, MotionEvent.ACTION_UP, 400);
      assertTrue(album.isFinishing());
   }

   @Test
   public void theArticlesToolsShareTakeAFileAndGoBack() {
      ContentShowView view = article("a1");
      until(() -> shown(view).contains("第二页"));
      // Tapping the floating menu shows the toolbar and hides goback.
      touch(view.menu, MotionEvent.ACTION_DOWN, 100);
      touch(view.menu, MotionEvent.ACTION_UP, 100);
      assertEquals(View.VISIBLE, view.toolbar.getVisibility());
      assertEquals(View.GONE, view.goback.getVisibility());
      view.shareButton.performClick();
      // Share starts the app's ShareActivity, which starts a chooser whose inner ACTION_SEND text
      // is the article title.
      ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(view.context).getNextStartedActivity()).setup().get();
      Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals("春日游记", send.getStringExtra(Intent.EXTRA_TEXT));
      // a file input of the page: the chosen file comes back to it through the screen's result
      android.net.Uri[][] chosen = new android.net.Uri[1][];
      shadowOf((WebView) view.webView).getWebChromeClient().onShowFileChooser(view.webView, uris -> chosen[0] = uris, null);
      Intent pick = shadowOf(view.context).getNextStartedActivityForResult().intent;
      // The picker is a chooser wrapping ACTION_GET_CONTENT. Its result goes through the
      // activity's receiveResult back to the page's callback.
      assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
      shadowOf(view.context).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://x/1")));
      assertEquals("content://x/1", chosen[0][0].toString());
      // Tapping goback finishes the article screen.
      touch(view.goback, MotionEvent.ACTION_DOWN, 100);
      touch(view.goback, MotionEvent.ACTION_UP, 100);
      assertTrue(view.context.isFinishing());
   }

   @Test
   public void theEmbeddedWebViewRoutesLinksKeepsHistoryAndAsksBeforeDownloads() {
      BaseActivity screen = open(BaseActivity.class, action(ActionCodes.WEB_PAGE, "", "/web/page.html"));
      InnerWebView web = (InnerWebView) screen.contentLayout.getChildAt(0);
      String base = "http://127.0.0.1:" + StandInServer.PORT;
      // The request path is loaded as a URL on the server's base address.
      assertEquals(base + "/web/page.html", shadowOf((WebView) web).getLastLoadedUrl());
      WebViewClient client = shadowOf((WebView) web).getWebViewClient();
      // Same-origin pages stay in the WebView. An actiongroup: link returns true and shows a
      // dialog of more actions.
      assertFalse(client.shouldOverrideUrlLoading(web, base + "/web/next.html"));
      assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
      until(() -> dialogTexts().contains("更多操作"));
      client.doUpdateVisitedHistory(web, base + "/web/next.html", false);
      client.doUpdateVisitedHistory(web, base + "/Jump.aspx?to=3", false);
      // After two history updates, one for a page and one for a Jump.aspx address, historyback
      // holds a single entry.
      assertEquals(1, web.historyback.size());
      client.onReceivedError(web, -2, "无法连接", base);
      // A load error shows a toast joining the load_error string, a colon and the error
      // description.
      until(() -> (screen.getString(R.string.load_error) + ": 无法连接").equals(ShadowToast.getTextOfLatestToast()));
      shadowOf((WebView) web).getDownloadListener().onDownloadStart(base + "/f.apk", "", "", "", 1);
      // A download asks first with the open_url_with_system text. Confirming starts an activity
      // whose data is the file URL.
      assertTrue(dialogTexts().contains(screen.getString(R.string.open_url_with_system)));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      until(() -> shadowOf(screen).peekNextStartedActivity() != null);
      assertEquals(base + "/f.apk", shadowOf(screen).getNextStartedActivity().getDataString());
   }

   /**
    * Items built by RoboMenu are RoboMenuItems, so the cast holds for items from menuItem, and
    * click selects the item.
    */
   private static void click(MenuItem item) {
      ((RoboMenuItem) item).click();
   }
}
