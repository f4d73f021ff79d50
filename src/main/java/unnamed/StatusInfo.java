/*
 * Parses the status block of a server answer into plain fields, plus two parallel lists: actions
 * holds each offered action and items holds its title. items[i] therefore labels actions.get(i),
 * in the CharSequence array form that a dialog item list takes.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The status block ("StatusInfo") of every answer: success, message and the actions it offers. */
public class StatusInfo implements Serializable {
   private static final long serialVersionUID = 1L;

   public boolean success;
   public String message = "";
   public boolean complete;
   public boolean retryDisabled;
   public ArrayList<RequestParams> actions = new ArrayList<RequestParams>();
   public CharSequence[] items = new CharSequence[0];

   public StatusInfo(String json) throws JSONException {
      this(new JSONObject(json));
   }

   public StatusInfo(JSONObject json) {
      // A null object keeps every default: not successful, an empty message and no actions.
      if (json == null) {
         return;
      }
      success = json.optBoolean("success");
      message = json.optString("message");
      complete = json.optBoolean("complete");
      retryDisabled = json.optBoolean("retryDisabled");
      JSONArray list = json.optJSONArray("actions");
      // A missing or non-array actions key gives an empty items array, so the loop never runs.
      items = new CharSequence[list == null ? 0 : list.length()];
      for (int i = 0; i < items.length; i++) {
         RequestParams action = (RequestParams) JsonReader.read(list.optJSONObject(i), RequestParams.class);
         actions.add(action);
         items[i] = action.title;
      }
   }
}
