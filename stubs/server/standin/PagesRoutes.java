package standin;

import org.json.JSONObject;

/** The stand-in server's routes of the pages area: module pages and the action groups they link to. */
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
   }
}
