/*
 * Background task that fills the HTML mode activity's ad image from the first URL. It reuses a
 * cached PNG in private app storage, named from the URL's hash, when one exists. Otherwise it
 * downloads the image, scales it to 60 percent of the display width with the aspect ratio kept,
 * and saves it. onPostExecute shows the bitmap, makes it clickable when the ad's link type is 0
 * and marks the ad as shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3044419.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap> {
    private Context context;
    private ImageView imageView;
    /**
     * The ad's actions; IconClickListener opens the first entry.
     */
    ArrayList actions;
    final HtmlModeActivity activity;

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList actions) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.actions = actions;
    }

    // Loads the image from the local cache, or downloads, scales and caches it
    private Bitmap loadIcon(String... urls) {
        Bitmap icon = null;
        try {
            String url = urls[0];
            String fileName = "ZHUI_ICONCACHE_" + NetworkUtil.hash(url) + ".png";
            if (this.activity.getFileStreamPath(fileName).exists()) {
                icon = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
                int height = downloaded.getHeight();
                int width = downloaded.getWidth();
                // A 1080 pixel wide display gives 60 * 1080 / 100 = 648, and a 400 by 200 source
                // then scales to 648 by 200 * 648 / 400 = 324.
                int scaledWidth = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
                icon = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
                // The downloaded bitmap is recycled once the scaled copy exists, unless it is that
                // copy (an image already of that size).
                if (downloaded != icon) downloaded.recycle();
                FileOutputStream out = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                try {
                    icon.compress(Bitmap.CompressFormat.PNG, 90, out);
                } finally {
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return icon;
    }

    @Override
    protected final Bitmap doInBackground(String... urls) {
        return loadIcon(urls);
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.advInfo.linkType == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.markAdShown(this.activity, true);
        }
        // Counted down on every completion, success or not, so threads waiting on the latch are
        // released even when no icon appeared.
        HtmlModeActivity.getInitLatch().countDown();
    }
}
