/*
 * Uploads one selected evaluation picture off the UI thread and records the server's picture group
 * on the view. The constructor captures the SelectedPhoto at the given index, and doInBackground
 * reads its media store bytes and sends them. onPostExecute then either shows an error, or marks
 * the photo uploaded, appends the group, redraws the strip and, when the view reports ready, fires
 * its refresh callback.
 */
package unnamed;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.InputStream;

import cn.ralrotra.client3044419.view.WeShopAlbumView;
import cn.ralrotra.client3044419.view.WeShopEvaluationView;

/** Uploads one picture of the evaluation; once all are up, the evaluation's pictures are refreshed. */
public final class PicUploadTask extends AsyncTask<Void, Void, EvaluationPicGroup> {
   private final WeShopEvaluationView view;
   private final SelectedPhoto pic;

   public PicUploadTask(WeShopEvaluationView view, int index) {
      this.view = view;
      this.pic = WeShopEvaluationView.getPicAdapter(view).getPic(index);
   }

   @Override
   protected EvaluationPicGroup doInBackground(Void... params) {
      try {
         // The photo id is the media store row id as text; Long.parseLong throws on any other
         // form, which lands in the catch and gives a null result.
         InputStream in = WeShopEvaluationView.getActivity(view).getContentResolver().openInputStream(
               ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(pic.id)));
         return ApiHelper.uploadPicture(WeShopEvaluationView.getActivity(view), WeShopAlbumView.readBytes(null, in, 65536));
      } catch (Exception e) {
         ApiHelper.logError("PicUploadTask", pic.id, e);
         return null;
      }
   }

   @Override
   protected void onPostExecute(EvaluationPicGroup group) {
      if (group == null || !group.status.success) {
         WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view),
               group == null ? WeShopEvaluationView.getActivity(view).getString(cn.ralrotra.client3044419.R.string.server_conn_fail) : group.status.message);
         return;
      }
      // Only a successful answer reaches this line, so a failed upload leaves the photo's status
      // unchanged.
      pic.status = 100;
      WeShopEvaluationView.getPicGroups(view).add(group);
      WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
      if (WeShopEvaluationView.isReady(view)) {
         WeShopEvaluationView.getRefreshCallback(view).onComplete();
      }
   }
}
