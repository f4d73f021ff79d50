/*
 * A plain result holder: by default nothing loads in the WebView, type is ActionType.NONE and
 * param is empty.
 */
package unnamed;

/** What ApiHelper.handleUrl made of a URL: load it in the WebView, or a kind of in-app action. */
public class UrlAction {
   public boolean loadInWebView;
   public int type = ActionType.NONE;
   public String param = "";
}
