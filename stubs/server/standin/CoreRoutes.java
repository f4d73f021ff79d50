package standin;

import org.json.JSONObject;

/** The stand-in server's routes of the start and the core: the app's home. */
final class CoreRoutes {
   static void register(StandInServer server) {
      server.route("/app/AppHome", request -> {
         JSONObject home = request.data.getJSONObject("home");
         if (!request.get("acct").equals(home.getString("acct"))) {
            return StandInServer.answer(false, "未知的应用");
         }
         return new JSONObject(home.toString()).put("StatusInfo", StandInServer.status(true, ""));
      });
   }
}
