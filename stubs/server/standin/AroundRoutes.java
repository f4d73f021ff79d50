package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stand-in server's routes of the around area (shared/gaps/around.md). */
final class AroundRoutes {
   static void register(StandInServer server) {
      // nearby shops of an area (0: all) whose name or subtitle holds the keyword, a page at a time
      server.route("/weshop/shoploc/wsloclist", request -> {
         JSONObject around = request.data.getJSONObject("around");
         int areaId = request.getInt("areaId", 0);
         int size = Math.max(1, request.getInt("size", 10));
         int page = Math.max(1, request.getInt("page", 1));
         String keyword = request.get("keyword");
         JSONArray found = new JSONArray();
         JSONArray all = around.getJSONArray("shops");
         for (int i = 0; i < all.length(); i++) {
            JSONObject shop = all.getJSONObject(i);
            if ((areaId == 0 || shop.getInt("areaId") == areaId)
                  && (shop.getString("name").contains(keyword) || shop.getString("subtitle").contains(keyword))) {
               found.put(shop(shop));
            }
         }
         int pageCount = (found.length() + size - 1) / size;
         return StandInServer.answer(true, "").put("shops", PagesRoutes.page(found, page, size)).put("areas", around.getJSONArray("areas"))
               .put("pager", new JSONObject().put("pageIndex", page).put("pageCount", pageCount))
               .put("pageInfo", "附近商家(" + found.length() + ")");
      });
      // one shop's detail by its id
      server.route("/weshop/shoploc/wslocdetails", request -> {
         JSONArray all = request.data.getJSONObject("around").getJSONArray("shops");
         for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("id") == request.getInt("locId", -1)) {
               return StandInServer.answer(true, "").put("detail", shop(all.getJSONObject(i)));
            }
         }
         return StandInServer.answer(false, "商家不存在");
      });
      // a picture for an evaluation: kept with a new id
      server.route("/weshop/order/WsPicUpload", request -> {
         if (request.body.length == 0) {
            return StandInServer.answer(false, "图片为空");
         }
         JSONArray pics = request.data.getJSONObject("around").getJSONArray("pics");
         int picId = 1000 + pics.length();
         pics.put(new JSONObject().put("picId", picId).put("size", request.body.length));
         return StandInServer.answer(true, "").put("pics", new JSONArray().put(new JSONObject().put("picId", picId)));
      });
      // an order's evaluation: once an order, with a text or uploaded pictures
      server.route("/weshop/order/WsOrderFinish", request -> {
         JSONObject order = order(request);
         if (order == null) {
            return StandInServer.answer(false, "订单不存在");
         }
         if (order.optBoolean("evaluated")) {
            return StandInServer.answer(false, "该订单已评价");
         }
         String picIds = request.get("PicIds");
         if (request.get("msg").length() == 0 && picIds.length() == 0) {
            return StandInServer.answer(false, "请填写评价内容");
         }
         JSONArray pics = request.data.getJSONObject("around").getJSONArray("pics");
         for (String id : picIds.split(",")) {
            boolean known = id.length() == 0;
            for (int i = 0; i < pics.length(); i++) {
               known |= id.equals(String.valueOf(pics.getJSONObject(i).getInt("picId")));
            }
            if (!known) {
               return StandInServer.answer(false, "图片不存在");
            }
         }
         order.put("evaluated", true).put("evaluation", request.get("msg")).put("PicIds", picIds);
         return StandInServer.answer(true, "评价成功");
      });
      // an order's argue: a reason is needed
      server.route("/weshop/order/WsOrderArgue", request -> {
         JSONObject order = order(request);
         if (order == null) {
            return StandInServer.answer(false, "订单不存在");
         }
         if (request.get("msg").trim().length() == 0) {
            return StandInServer.answer(false, "请填写申诉理由");
         }
         order.put("argue", request.get("msg"));
         return StandInServer.answer(true, "申诉已提交");
      });
   }

   /** The order named by the request's orderId (else the user's shop order of that tid), or null. */
   private static JSONObject order(StandInServer.Request request) throws Exception {
      JSONArray orders = request.data.getJSONObject("around").getJSONArray("orders");
      for (int i = 0; i < orders.length(); i++) {
         if (orders.getJSONObject(i).getInt("orderId") == request.getInt("orderId", -1)) {
            return orders.getJSONObject(i);
         }
      }
      return CommerceRoutes.order(request, request.get("orderId"));
   }

   /** A shop as the app reads it: its image and its page (a picture of the shop) at this server. */
   private static JSONObject shop(JSONObject shop) throws Exception {
      String base = "http://127.0.0.1:" + StandInServer.PORT + "/image/";
      return new JSONObject(shop.toString()).put("imageUrl", base + shop.getString("imageUrl"))
            .put("url", shop.getString("url").length() == 0 ? "" : base + shop.getString("url"));
   }
}
