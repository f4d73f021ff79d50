/*
 * Keeps the raw body next to its parse. A body that is not a JSON object makes the constructor
 * throw JSONException, so every instance has a json.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer: a JSON object. */
public class HttpResponse {
   public final String body;
   public final JSONObject json;

   public HttpResponse(String body) throws JSONException {
      this.body = body;
      this.json = new JSONObject(body);
   }

   public JSONObject getObject(String key) {
      return json.optJSONObject(key);
   }

   /** The value under key as JSON text. */
   public String getField(String key) {
      // A missing key gives null. Strings come back as they are, nested objects and arrays as
      // their JSON text, and a JSON null as "null".
      return json.opt(key) == null ? null : json.opt(key).toString();
   }
}
