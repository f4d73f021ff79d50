/*
 * Runs a load on a background thread behind a loading dialog, then shows one of three outcomes: a
 * connection failure, the server's status message, or the result through the Show callback. The
 * status function picks the StatusInfo out of a result.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.ralrotra.client3044419.R;

/** Loads an answer of the order and pay screens in the background, then shows it, or why it failed. */
public final class OrderLoadTask<T> extends AsyncTask<Object, Object, T> {
   public interface Load<T> {
      T load() throws Exception;
   }

   public interface Show<T> {
      void show(T result);
   }

   private final Activity activity;
   private final Load<T> load;
   private final java.util.function.Function<T, StatusInfo> status;
   private final Show<T> show;
   private final LoadingDialog dialog;

   public OrderLoadTask(Activity activity, Load<T> load, java.util.function.Function<T, StatusInfo> status, Show<T> show) {
      this.activity = activity;
      this.load = load;
      this.status = status;
      this.show = show;
      // The dialog appears when the task is constructed, not when it is executed, so construction
      // must happen on the UI thread.
      dialog = LoadingDialog.create(activity);
      dialog.show();
   }

   @Override
   protected T doInBackground(Object... params) {
      try {
         return load.load();
      } catch (Exception e) {
         ApiHelper.logError("order", "load", e);
         // Any exception becomes null, so a Load that returns null is also reported as a
         // connection failure.
         return null;
      }
   }

   @Override
   protected void onPostExecute(T result) {
      // Dismissed before any branch, so the dialog closes whatever the outcome.
      dialog.dismiss();
      if (result == null) {
         DialogHelper.showMessage(activity, activity.getString(R.string.server_conn_fail), null);
      } else if (!status.apply(result).success) {
         DialogHelper.showMessage(activity, status.apply(result).message, status.apply(result));
      } else {
         // Show runs only when the status reports success.
         show.show(result);
      }
   }
}
