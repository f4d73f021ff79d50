/*
 * Registers routes over the request's data: the app home and the update check, both only for the
 * acct in "home"; map lists, shop cards and shakes; the message poll; and logout. A shake raises
 * its count until limit, cycling through the prizes. Logout removes the login string's session.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's routes of the start and the core: the app's home, the poll for pushed messages; and of the maps area. */
final class CoreRoutes {
   static void register(StandInServer server) {
      server.route("/app/AppHome", request -> {
         JSONObject home = request.data.getJSONObject("home");
         if (!request.get("acct").equals(home.getString("acct"))) {
            return StandInServer.answer(false, "未知的应用");
         }
         return new JSONObject(home.toString()).put("StatusInfo", StandInServer.status(true, ""));
      });

      // maps: the places of a map list, a shop's map card, and what a shake gives
      server.route("/weshop/map/WsMapPlaces", request -> {
         JSONArray places = request.data.getJSONObject("maps").getJSONObject("lists").optJSONArray(request.get("key"));
         if (places == null) {
            return StandInServer.answer(false, "没有这个地点列表");
         }
         return StandInServer.answer(true, "").put("items", places);
      });
      server.route("/weshop/map/WsShopMap", request -> {
         JSONObject shop = request.data.getJSONObject("maps").getJSONObject("shops").optJSONObject(request.get("id"));
         if (shop == null) {
            return StandInServer.answer(false, "没有这家店");
         }
         return new JSONObject(shop.toString()).put("StatusInfo", StandInServer.status(true, ""));
      });
      server.route("/weshop/shake/WsShake", request -> {
         JSONObject shake = request.data.getJSONObject("maps").getJSONObject("shakes").optJSONObject(request.get("key"));
         if (shake == null) {
            return StandInServer.answer(false, "没有这个摇一摇活动");
         }
         int count = shake.optInt("count");
         if (count >= shake.getInt("limit")) {
            return StandInServer.answer(false, "摇一摇的次数已用完");
         }
         shake.put("count", count + 1);
         JSONArray prizes = shake.getJSONArray("prizes");
         return new JSONObject(prizes.getJSONObject(count % prizes.length()).toString()).put("StatusInfo", StandInServer.status(true, ""));
      });

      // the poll for new content: the messages after LastID, for a signed-in user of this app
      server.route("/push/CheckNew", request -> {
         if (AccountRoutes.signedIn(request) == null) {
            return StandInServer.answer(false, "未登录");
         }
         long last = Long.parseLong(request.get("LastID").isEmpty() ? "0" : request.get("LastID"));
         JSONArray messages = request.data.getJSONObject("push").getJSONArray("messages");
         JSONArray items = new JSONArray();
         for (int i = 0; i < messages.length(); i++) {
            if (messages.getJSONObject(i).getLong("newLastId") > last) {
               items.put(messages.getJSONObject(i));
            }
         }
         return StandInServer.answer(true, "").put("items", items);
      });

      // the update check: the newest version of this app, where there is one
      server.route("/utility/Update", request -> {
         JSONObject update = request.data.getJSONObject("update");
         if (!request.get("acct").equals(request.data.getJSONObject("home").getString("acct"))) {
            return StandInServer.answer(false, "未知的应用");
         }
         if (update.getString("version").isEmpty()) {
            return StandInServer.answer(false, "已是最新版本");
         }
         return new JSONObject(update.toString()).put("downloadUrl", "http://127.0.0.1:" + StandInServer.PORT + update.getString("downloadUrl"))
               .put("StatusInfo", StandInServer.status(true, ""));
      });

      // log out: the session of the request's login string ends
      server.route("/weshop/login/WsUserLogout", request -> {
         if (AccountRoutes.signedIn(request) == null) {
            return StandInServer.answer(false, "未登录");
         }
         AccountRoutes.account(request).getJSONObject("sessions").remove(request.get("loginstr"));
         return StandInServer.answer(true, "已退出登录");
      });
   }
}
