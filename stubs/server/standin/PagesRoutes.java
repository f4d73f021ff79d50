/*
 * Registers routes that copy entries from the request's "pages" data by id, adding a success
 * StatusInfo, or that build pages of lists. page returns entries from (page-1)*size up to
 * page*size, so it is empty below page 1 or past the end. pageCount rounds up and is at least 1:
 * 45 entries at size 20 give 3. /app/List keeps entries whose title contains q and, when stock is
 * set, whose stock is above 0. Entries with an itemId gain DetailRoutes' action.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's routes of the pages area: module pages, the action groups they link to, and lists. */
final class PagesRoutes {
   static void register(StandInServer server) {
      server.route("/app/ModulePage", request -> {
         JSONObject page = request.data.getJSONObject("pages").getJSONObject("modulePages").optJSONObject(request.get("pageId"));
         if (page == null) {
            return StandInServer.answer(false, "页面不存在：" + request.get("pageId"));
         }
         return new JSONObject(page.toString()).put("StatusInfo", StandInServer.status(true, ""));
      });
      server.route("/app/ActionGroup", request -> {
         JSONObject group = request.data.getJSONObject("pages").getJSONObject("actionGroups").optJSONObject(request.get("groupId"));
         if (group == null) {
            return StandInServer.answer(false, "没有这组操作");
         }
         return new JSONObject(group.toString()).put("StatusInfo", StandInServer.status(true, ""));
      });
      server.route("/app/ActionFrame", request -> {
         JSONObject frame = request.data.getJSONObject("pages").getJSONObject("frames").optJSONObject(request.get("frameId"));
         if (frame == null) {
            return StandInServer.answer(false, "页面不存在");
         }
         return new JSONObject(frame.toString()).put("StatusInfo", StandInServer.status(true, ""));
      });
      server.route("/app/PersonDetail", request -> {
         JSONObject person = request.data.getJSONObject("pages").getJSONObject("persons").optJSONObject(request.get("sourceId"));
         if (person == null) {
            return StandInServer.answer(false, "用户不存在");
         }
         JSONArray feed = person.getJSONArray("feed");
         int size = person.getInt("pageSize");
         JSONObject data = new JSONObject().put("title", person.getString("name")).put("content", "<p>" + person.getString("intro") + "</p>")
               .put("feed", page(feed, request.getInt("page", 1), size)).put("pageCount", pageCount(feed, size));
         return StandInServer.answer(true, "").put("data", data);
      });
      server.route("/app/WeiboDetail", request -> {
         JSONObject post = request.data.getJSONObject("pages").getJSONObject("weibos").optJSONObject(request.get("sourceId"));
         if (post == null) {
            return StandInServer.answer(false, "内容不存在");
         }
         String html = "<h3>" + post.getString("author") + "</h3><p>" + post.getString("text") + "</p><small>" + post.getString("time") + "</small>";
         return StandInServer.answer(true, "").put("data", new JSONObject().put("title", post.getString("author")).put("content", html));
      });
      server.route("/app/MList", request -> {
         JSONArray all = request.data.getJSONObject("pages").getJSONObject("mlists").optJSONArray(request.get("listId"));
         if (all == null) {
            return StandInServer.answer(false, "列表不存在");
         }
         int size = Math.max(1, request.getInt("size", 20));
         int page = request.getInt("page", 1);
         return StandInServer.answer(true, "").put("items", page(all, page, size))
               .put("paging", new JSONObject().put("pageIndex", page).put("pageCount", pageCount(all, size)));
      });
      server.route("/app/List", request -> {
         JSONObject list = request.data.getJSONObject("pages").getJSONObject("lists").optJSONObject(request.get("listId"));
         if (list == null) {
            return StandInServer.answer(false, "列表不存在");
         }
         String key = list.has("rows") ? "rows" : "items";
         JSONArray all = new JSONArray();
         for (int i = 0; i < list.getJSONArray(key).length(); i++) {
            JSONObject entry = list.getJSONArray(key).getJSONObject(i);
            if (entry.getString("title").contains(request.get("q")) && (request.get("stock").isEmpty() || entry.optInt("stock", 1) > 0)) {
               // goods open their item's detail
               all.put(entry.has("itemId") ? new JSONObject(entry.toString()).put("action",
                     DetailRoutes.action(DetailRoutes.find(request.data.getJSONObject("detail").getJSONArray("items"), "itemId", entry.getString("itemId")))) : entry);
            }
         }
         int size = request.getInt("size", 0) > 0 ? request.getInt("size", 0) : list.getInt("pageSize");
         return StandInServer.answer(true, "").put(key, page(all, request.getInt("page", 1), size))
               .put("pageCount", pageCount(all, size)).putOpt("more", list.optJSONObject("more"));
      });
   }

   /** The entries of page page (from 1) of size entries each. */
   static JSONArray page(JSONArray all, int page, int size) throws Exception {
      JSONArray out = new JSONArray();
      for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.length(), page * size); i++) {
         out.put(all.get(i));
      }
      return out;
   }

   static int pageCount(JSONArray all, int size) {
      return Math.max(1, (all.length() + size - 1) / size);
   }
}
