/*
 * All traffic goes through one private fetch. It opens an HttpURLConnection and, given a body,
 * writes it, which makes the request a POST. It requires a 200 answer and reads the whole body
 * into memory. request and upload decode the bytes as UTF-8 and parse them through HttpResponse;
 * downloadBitmap decodes them as an image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GETs server pages and images, and POSTs uploads. */
public final class HttpClient {
   /**
    * Fetches url and reads its JSON answer. cacheSeconds and useCache are the caller's cache wishes;
    * answers are not cached.
    */
   public static HttpResponse request(Context context, String url, int cacheSeconds, boolean useCache, boolean flag) throws Exception {
      return new HttpResponse(new String(fetch(url), "UTF-8"));
   }

   public static Bitmap downloadBitmap(Context context, String url) throws IOException {
      byte[] data = fetch(url);
      // decodeByteArray returns null when the bytes are not an image, so callers get null rather
      // than an exception.
      return BitmapFactory.decodeByteArray(data, 0, data.length);
   }

   /** POSTs data to url and reads the JSON answer. */
   public static HttpResponse upload(Context context, String url, byte[] data) throws Exception {
      return new HttpResponse(new String(fetch(url, data), "UTF-8"));
   }

   static byte[] fetch(String url) throws IOException {
      return fetch(url, null);
   }

   private static byte[] fetch(String url, byte[] data) throws IOException {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      // Connecting may take up to 15 s, and each read may stall up to 30 s, before a timeout
      // exception.
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(30000);
      try {
         if (data != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(data);
         }
         // Any status but 200, even 204 or another 2xx code, throws an IOException that names the
         // code and the URL.
         if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
         }
         InputStream in = connection.getInputStream();
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         // Reads until read returns -1 at end of stream. The buffer is never empty, so a read of 0
         // cannot occur.
         for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
         }
         return out.toByteArray();
      } finally {
         // Disconnecting in finally releases the connection on success and on every exception.
         connection.disconnect();
      }
   }
}
