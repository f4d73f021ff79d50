/*
 * Registers two routes that read the request's "content" data: an article page, checked for login
 * and page range, with img tags removed unless noOptimize is nonzero; and a browser-mode entry
 * whose url and ad icon get the local server address.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's routes of the content area (shared/gaps/content.md): articles, browser mode. */
final class ContentRoutes {
   static void register(StandInServer server) {
      // a page of an article; noOptimize 0 sends it without its pictures
      server.route("/content/ContentShow", request -> {
         JSONObject article = content(request).getJSONObject("articles").optJSONObject(request.get("sourceId"));
         if (article == null) {
            return StandInServer.answer(false, "文章不存在");
         }
         if (article.optBoolean("needLogin") && request.get("loginstr").isEmpty()) {
            JSONObject answer = StandInServer.answer(false, "请先登录后阅读");
            answer.getJSONObject("StatusInfo").put("actions", article.getJSONArray("actions"));
            return answer;
         }
         JSONArray pages = article.getJSONArray("pages");
         int page = request.getInt("page", 1);
         if (page < 1 || page > pages.length()) {
            JSONObject answer = StandInServer.answer(false, "没有这一页");
            answer.getJSONObject("StatusInfo").put("retryDisabled", true);
            return answer;
         }
         String html = pages.getString(page - 1);
         if (request.getInt("noOptimize", 0) == 0) {
            html = html.replaceAll("<img[^>]*>", "");
         }
         JSONObject data = new JSONObject().put("content", html).put("title", article.getString("title"))
               .put("webUrl", article.optString("webUrl")).put("pageCount", pages.length());
         return StandInServer.answer(true, "").put("data", data).put("share", new JSONObject().put("title", article.getString("title")));
      });
      // browser-mode settings and the ad over it; its address and the ad icon are on this server
      server.route("/content/WebMode", request -> {
         JSONObject mode = content(request).getJSONObject("webModes").optJSONObject(request.get("sourceId"));
         if (mode == null) {
            return StandInServer.answer(false, "页面不存在");
         }
         JSONObject answer = new JSONObject(mode.toString()).put("StatusInfo", StandInServer.status(true, ""));
         String here = "http://127.0.0.1:" + StandInServer.PORT;
         answer.put("url", here + answer.getString("url"));
         answer.getJSONObject("advInfo").put("iconUrl", here + answer.getJSONObject("advInfo").getString("iconUrl"));
         return answer;
      });
   }

   private static JSONObject content(StandInServer.Request request) throws Exception {
      return request.data.getJSONObject("content");
   }
}
