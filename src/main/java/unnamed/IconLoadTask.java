package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3044419.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads an ad icon in the background, shows it, and always counts down the shared latch.
 */
public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap> {
    private Context context;
    private ImageView imageView;
    ArrayList items;
    final HtmlModeActivity activity;

    public IconLoadTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList) {
        this.activity = paramHtmlModeActivity;
        this.context = paramContext;
        this.imageView = paramImageView;
        this.items = paramArrayList;
    }

    // Loads the image from the local cache, or downloads, scales and caches it
    private Bitmap loadIcon(String... paramVarArgs) {
        Bitmap localBitmap1 = null;
        try {
            String str = paramVarArgs[0];
            // The cache file name comes from a hash of the URL, so each URL maps to one file.
            String localObject = "ZHUI_ICONCACHE_" + NetworkUtil.hash(str) + ".png";
            if (this.activity.getFileStreamPath((String) localObject).exists()) {
                localBitmap1 = BitmapFactory.decodeFile(this.activity.getFileStreamPath((String) localObject).getAbsolutePath());
            } else {
                Bitmap localBitmap2 = HttpClient.downloadBitmap(this.context, str);
                int i = localBitmap2.getHeight();
                int j = localBitmap2.getWidth();
                // Width is 60% of the display and height keeps the aspect ratio: a 720 px display
                // and a 200x100 image give 432x216.
                int k = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
                localBitmap1 = Bitmap.createScaledBitmap(localBitmap2, k, i * k / j, true);
                // The downloaded bitmap is recycled once the scaled copy exists, unless it is that
                // copy (an image already of that size).
                if (localBitmap2 != localBitmap1) localBitmap2.recycle();
                FileOutputStream localFileOutputStream = this.activity.openFileOutput((String) localObject, 0);
                try {
                    localBitmap1.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
                } finally {
                    localFileOutputStream.close();
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return localBitmap1;
    }

    @Override
    protected final Bitmap doInBackground(String... paramVarArgs) {
        return loadIcon(paramVarArgs);
    }

    @Override
    protected final void onPostExecute(Bitmap paramBitmap) {
        if (paramBitmap != null) {
            this.imageView.setImageBitmap(paramBitmap);
            // Only link type 0 gets a click action.
            if (this.activity.advInfo.linkType == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.markAdShown(this.activity, true);
        }
        // The latch is counted down on failure too, so waiters are never left blocked.
        HtmlModeActivity.getInitLatch().countDown();
    }
}
