package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's routes of the commerce area (shared/gaps/commerce.md): coupons, orders,
 * payment, receiver addresses and friend dynamics of the logged-in user, kept in the data under
 * "commerce" while the server runs.
 */
final class CommerceRoutes {
   static final String LOGIN_FIRST = "请先登录";

   static void register(StandInServer server) {
      server.route("/weshop/coupon/wsusercouponlist", CommerceRoutes::coupons);
      server.route("/weshop/coupon/WsDrawCoupon", CommerceRoutes::drawCoupon);
      server.route("/weshop/coupon/WsAcceptCoupon", r -> answerCoupon(r, true));
      server.route("/weshop/coupon/WsRejectCoupon", r -> answerCoupon(r, false));
   }

   static JSONObject commerce(StandInServer.Request r) throws Exception {
      return r.data.getJSONObject("commerce");
   }

   /** The id of the user of the request's session (AccountRoutes), or null when it has none. */
   static String user(StandInServer.Request r) throws Exception {
      JSONObject user = AccountRoutes.signedIn(r);
      return user == null ? null : String.valueOf(user.getInt("userId"));
   }

   /** The list under key of the user, made when absent. */
   static JSONArray userList(StandInServer.Request r, String key, String user) throws Exception {
      JSONObject lists = commerce(r).getJSONObject(key);
      if (!lists.has(user)) {
         lists.put(user, new JSONArray());
      }
      return lists.getJSONArray(user);
   }

   static int nextId(StandInServer.Request r) throws Exception {
      int id = commerce(r).getInt("nextId");
      commerce(r).put("nextId", id + 1);
      return id;
   }

   static JSONObject ok() throws Exception {
      return StandInServer.answer(true, "");
   }

   /** ft=-2: every coupon at once; else the user's own coupons by page, the received ones beside page 1. */
   static JSONObject coupons(StandInServer.Request r) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONArray all = userList(r, "coupons", user);
      JSONArray own = new JSONArray();
      JSONArray received = new JSONArray();
      for (int i = 0; i < all.length(); i++) {
         JSONObject c = all.getJSONObject(i);
         ("received".equals(c.optString("state")) ? received : own).put(c);
      }
      JSONObject answer = ok();
      if (r.get("ft").equals("-2")) {
         return answer.put("coupons", all);
      }
      int size = Math.max(1, r.getInt("PageSize", 20));
      int pageCount = Math.max(1, (own.length() + size - 1) / size);
      int page = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), pageCount);
      JSONArray items = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(own.length(), page * size); i++) {
         items.put(own.get(i));
      }
      return answer.put("coupons", items).put("otherCoupons", page == 1 ? received : new JSONArray())
            .put("paging", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
   }

   /** A code draws its coupon once. */
   static JSONObject drawCoupon(StandInServer.Request r) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONObject code = commerce(r).getJSONObject("couponCodes").optJSONObject(r.get("key").trim().toUpperCase());
      if (code == null) {
         return StandInServer.answer(false, "优惠码不存在");
      }
      if (code.optBoolean("used")) {
         return StandInServer.answer(false, "该优惠码已被使用");
      }
      code.put("used", true);
      JSONObject coupon = new JSONObject(code.getJSONObject("coupon").toString()).put("couponId", nextId(r)).put("state", "own");
      userList(r, "coupons", user).put(coupon);
      return ok().put("content", "领取成功：" + coupon.getString("title"));
   }

   /** Accepting a received coupon makes it the user's own; rejecting it drops it. */
   static JSONObject answerCoupon(StandInServer.Request r, boolean accept) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONArray list = userList(r, "coupons", user);
      for (int i = 0; i < list.length(); i++) {
         JSONObject c = list.getJSONObject(i);
         if (c.getInt("couponId") == r.getInt("logId", -1) && "received".equals(c.optString("state"))) {
            if (accept) {
               c.put("state", "own");
            } else {
               list.remove(i);
            }
            return ok();
         }
      }
      return StandInServer.answer(false, "没有待领取的该优惠券");
   }
}
