/*
 * Tests the order evaluation and argue screens, and the photo picker that evaluation opens, under
 * Robolectric against the test server's around.orders data. photos() fills the shadow media store
 * so the picker has albums to show. open() runs an order action from main and builds the screen
 * started for a result. album() and cell() walk from the evaluation's placeholder into the
 * picker's album grid. Results between picker, camera and evaluation are handed over by hand with
 * receiveResult, because the shadows only record started activities. A successful submit finishes
 * the screen with result code 60235 and writes the text into the order in server.data.
 */
package cn.ralrotra.client3044419;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client3044419.view.WeShopAlbumCoverView;
import cn.ralrotra.client3044419.view.WeShopAlbumView;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;
import unnamed.ActionCodes;
import unnamed.DialogHelper;
import unnamed.RequestParams;
import unnamed.SelectedPhoto;

public class EvaluationTest extends AppTestBase {
   /** The device's media store gets photos 1..count (its one album: Pictures); the stream of photo 0 is empty. */
   static void photos(int count) {
      ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
      // The loop starts at 0 so that id 0 gets a readable but empty stream. No media row is
      // inserted for it, so it never shows in an album, and only
      // aSubmitWaitsForThePicturesToUpload adds it by hand.
      for (int i = 0; i <= count; i++) {
         byte[] data = i == 0 ? new byte[0] : ("photo" + i).getBytes();
         shadowOf(resolver).registerInputStreamSupplier(
               ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i), () -> new ByteArrayInputStream(data));
         if (i > 0) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.BUCKET_ID, "1");
            // DATE_ADDED equal to the index gives the photos a fixed order; all rows share bucket
            // 1.
            photo.put(MediaStore.Images.Media.DATE_ADDED, i);
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
         }
      }
      ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
   }

   /** Opens an order action from the home screen; returns the screen started for its result. */
   static Activity open(int code, String param, Class<? extends Activity> screen) {
      main home = Robolectric.buildActivity(main.class).setup().get();
      RequestParams action = new RequestParams();
      action.actionId = code;
      action.actionParam = param;
      DialogHelper.openAction(home, action, null);
      IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
      // Order screens must be started for a result with request code 60234; the test fails here
      // otherwise.
      assertEquals(60234, started.requestCode);
      return Robolectric.buildActivity(screen, started.intent).setup().get();
   }

   static WeShopEvaluationView evaluation(Activity activity) {
      return (WeShopEvaluationView) ((BaseActivity) activity).contentLayout.getChildAt(0);
   }

   /** Opens the picker from the evaluation and the album of count photos in it. */
   static WeShopAlbumView album(Activity evaluation, int count) {
      // The placeholder starts the picker for a result. The picker's first row lists the one album
      // with its photo count, and clicking that row replaces the picker's content with the album
      // grid.
      WeShopEvaluationView.getPlaceholder(evaluation(evaluation)).performClick();
      IntentForResult pick = shadowOf(evaluation).getNextStartedActivityForResult();
      BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick.intent).setup().get();
      ListView albums = (ListView) picker.contentLayout.getChildAt(0);
      View row = albums.getAdapter().getView(0, null, albums);
      assertEquals(Arrays.asList("Pictures(" + count + ")"), texts(row));
      row.performClick();
      return (WeShopAlbumView) picker.contentLayout.getChildAt(0);
   }

   static View cell(WeShopAlbumView album, int position) {
      GridView grid = (GridView) album.getChildAt(1);
      return grid.getAdapter().getView(position, null, grid);
   }

   static JSONObject order(int id) throws Exception {
      JSONObject around = server.data.getJSONObject("around");
      // Order ids start at 9001, so order id maps to index id - 9001 in around.orders; 9999 has no
      // entry.
      return around.getJSONArray("orders").getJSONObject(id - 9001);
   }

   @Test
   public void evaluatesAnOrderWithText() throws Exception {
      Activity screen = open(ActionCodes.ORDER_EVALUATION, "orderId=9001", BaseActivity.class);
      WeShopEvaluationView view = evaluation(screen);
      WeShopEvaluationView.getInputView(view).setText("很满意");
      // Three typed characters leave 137 of the 140 allowed.
      assertEquals("还可输入137字", WeShopEvaluationView.getCounterView(view).getText().toString());
      screen.findViewById(R.id.weshop_e_submit).performClick();
      until(screen::isFinishing);
      assertEquals(60235, shadowOf(screen).getResultCode());
      assertEquals("很满意", order(9001).getString("evaluation"));
   }

   @Test
   public void picksPhotosUploadsAndSubmitsThem() throws Exception {
      photos(3);
      Activity screen = open(ActionCodes.ORDER_EVALUATION, "orderId=9002", BaseActivity.class);
      WeShopAlbumView album = album(screen, 3);
      // Grid position 0 is the camera cell, so photos start at position 1. Picking the photos at 1
      // and 3 shows 2/9.
      cell(album, 1).findViewById(R.id.photo_image).performClick();
      cell(album, 3).findViewById(R.id.photo_image).performClick();
      assertEquals("2/9", WeShopAlbumView.getCountView(album).getText().toString());
      // a tap in the strip of picked photos puts the photo back
      GridView strip = (GridView) album.getChildAt(2);
      // The first entry in the strip of picked photos is the photo from cell 3, which is why
      // selected.get(3) is false afterwards.
      strip.getAdapter().getView(0, null, strip).performClick();
      assertEquals("1/9", WeShopAlbumView.getCountView(album).getText().toString());
      assertFalse(WeShopAlbumView.getAlbum(album).selected.get(3));
      Activity picker = WeShopAlbumView.getActivity(album);
      ((ViewGroup) album.getChildAt(0)).getChildAt(2).performClick();
      assertTrue(picker.isFinishing());
      Intent picked = shadowOf(picker).getResultIntent();
      assertEquals(50000, shadowOf(picker).getResultCode());
      shadowOf(screen).receiveResult(picker.getIntent(), 50000, picked);
      WeShopEvaluationView view = evaluation(screen);
      assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
      // The picked photo uploads before submit is allowed, so the test waits for isReady.
      until(() -> WeShopEvaluationView.isReady(view));
      screen.findViewById(R.id.weshop_e_submit).performClick();
      until(screen::isFinishing);
      // With photos and no typed text, the order records "晒图" as its evaluation, and PicIds holds
      // one id followed by a comma.
      assertEquals("晒图", order(9002).getString("evaluation"));
      assertTrue(order(9002).getString("PicIds").matches("\\d+,"));
   }

   @Test
   public void atMostNinePhotosArePicked() {
      photos(10);
      WeShopAlbumView album = album(open(ActionCodes.ORDER_EVALUATION, "orderId=9002", BaseActivity.class), 10);
      // Ten taps stop at nine picks, so the tenth photo stays unselected.
      for (int i = 1; i <= 10; i++) {
         cell(album, i).findViewById(R.id.photo_image).performClick();
      }
      assertEquals("9/9", WeShopAlbumView.getCountView(album).getText().toString());
      assertFalse(WeShopAlbumView.getAlbum(album).selected.get(10));
      // At the limit, the camera cell starts no activity.
      cell(album, 0).findViewById(R.id.photo_image).performClick();
      assertEquals(null, shadowOf(WeShopAlbumView.getActivity(album)).getNextStartedActivityForResult());
   }

   @Test
   public void aPhotoTakenWithTheCameraIsPicked() throws Exception {
      photos(2);
      WeShopAlbumView album = album(open(ActionCodes.ORDER_EVALUATION, "orderId=9002", BaseActivity.class), 2);
      BaseActivity picker = WeShopAlbumView.getActivity(album);
      cell(album, 0).findViewById(R.id.photo_image).performClick();
      IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
      assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
      assertEquals(50001, camera.requestCode);
      // The camera intent names its output file, and the test writes a 40x30 JPEG there as a
      // camera would.
      FileOutputStream out = new FileOutputStream(((Uri) camera.intent.getParcelableExtra("output")).getPath());
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      out.close();
      // the media store keeps the photo as its third
      shadowOf(picker.getContentResolver()).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3), new ByteArrayOutputStream());
      // After RESULT_OK the photo saved as id 3 is added as the first entry of getSelectedPhotos,
      // which then holds two entries while the counter shows 1/9.
      shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
      until(() -> WeShopAlbumView.getSelectedPhotos(album).size() == 2);
      assertEquals("1/9", WeShopAlbumView.getCountView(album).getText().toString());
      assertEquals("3", WeShopAlbumView.getSelectedPhotos(album).get(0).id);
      // a camera that saved no photo leaves the selection as it was
      new java.io.File(((Uri) camera.intent.getParcelableExtra("output")).getPath()).delete();
      shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
      until(() -> !WeShopAlbumView.getProgressDialog(album).isShowing());
      assertEquals(2, WeShopAlbumView.getSelectedPhotos(album).size());
   }

   @Test
   public void aSubmitWaitsForThePicturesToUpload() {
      photos(1);
      Activity screen = open(ActionCodes.ORDER_EVALUATION, "orderId=9002", BaseActivity.class);
      WeShopEvaluationView.getPlaceholder(evaluation(screen)).performClick();
      IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
      // The picker intent carries the current selection in SelectedPics. Adding a photo with id 0,
      // whose stream is empty, and returning the list as result 50000 makes its upload fail with a
      // dialog.
      ArrayList<SelectedPhoto> pics = pick.intent.getParcelableArrayListExtra("SelectedPics");
      SelectedPhoto empty = new SelectedPhoto();
      empty.type = 1;
      empty.id = "0";
      pics.add(0, empty);
      shadowOf(screen).receiveResult(pick.intent, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
      until(() -> dialogTexts().contains("图片为空"));
      // Because a picture upload is not finished, submit is refused with a toast and the screen
      // stays open.
      screen.findViewById(R.id.weshop_e_submit).performClick();
      assertEquals("图片上传中，请稍候", ShadowToast.getTextOfLatestToast());
      assertFalse(screen.isFinishing());
   }

   @Test
   public void withoutPhotosOnTheDeviceThePickerDoesNotOpen() {
      Activity screen = open(ActionCodes.ORDER_EVALUATION, "orderId=9002", BaseActivity.class);
      // With no photos in the media store, the placeholder shows a dialog instead of starting the
      // picker.
      WeShopEvaluationView.getPlaceholder(evaluation(screen)).performClick();
      until(() -> dialogTexts().contains("手机上没有可选的图片"));
   }

   @Test
   public void aFailedEvaluationShowsWhy() {
      // Order 9999 is not in the data, so the server's message is shown in a dialog and the screen
      // stays open.
      Activity screen = open(ActionCodes.ORDER_EVALUATION, "orderId=9999", BaseActivity.class);
      WeShopEvaluationView.getInputView(evaluation(screen)).setText("好");
      screen.findViewById(R.id.weshop_e_submit).performClick();
      until(() -> dialogTexts().contains("订单不存在"));
      assertFalse(screen.isFinishing());
   }

   @Test
   public void arguesAnOrder() throws Exception {
      Activity screen = open(ActionCodes.ORDER_ARGUE, "orderId=9001", WeShopArgueActivity.class);
      WeShopArgueActivity.getMessageInput((WeShopArgueActivity) screen).setText("少发了一件");
      submit(screen).performClick();
      until(screen::isFinishing);
      assertEquals(60235, shadowOf(screen).getResultCode());
      assertEquals("少发了一件", order(9001).getString("argue"));
   }

   @Test
   public void anArgueWithoutReasonIsRefused() throws Exception {
      Activity screen = open(ActionCodes.ORDER_ARGUE, "orderId=9001", WeShopArgueActivity.class);
      // An empty reason is refused with a toast and no request.
      submit(screen).performClick();
      until(() -> "请填写申诉理由".equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(screen.isFinishing());
      WeShopArgueActivity.getMessageInput((WeShopArgueActivity) screen).setText("少发了一件");
      // With the server stopped, the submit fails to connect; the finally restarts the server even
      // if the wait fails. Afterwards the progress dialog is closed and the screen stays open.
      server.stop();
      try {
         submit(screen).performClick();
         until(() -> screen.getString(R.string.server_conn_fail).equals(ShadowToast.getTextOfLatestToast()));
      } finally {
         server.start();
      }
      assertFalse(WeShopArgueActivity.getProgressDialog((WeShopArgueActivity) screen).isShowing());
      assertFalse(screen.isFinishing());
   }

   static View submit(Activity screen) {
      ArrayList<View> found = new ArrayList<View>();
      // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the label.
      // The first match is returned, and get(0) throws when there is none.
      screen.getWindow().getDecorView().findViewsWithText(found, "提交", View.FIND_VIEWS_WITH_TEXT);
      return found.get(0);
   }
}
