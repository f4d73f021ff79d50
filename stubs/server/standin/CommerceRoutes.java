/*
 * Serves the shop's commerce routes by binding each path in register to a handler. Almost every
 * handler resolves the signed-in user through AccountRoutes' sessions and answers LOGIN_FIRST when
 * there is none. The handlers read and change per-user arrays under "commerce" (coupons, orders,
 * carts, addresses, dynamics), which userList creates on first use. Items, SKUs and shops come
 * from the "detail" data, and new coupons, orders and addresses all draw from the one nextId
 * counter. Orders carry a state name from STATES. order() finds an order by its tid and is also
 * used by AroundRoutes.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's routes of the commerce area (shared/gaps/commerce.md): coupons, orders,
 * payment, receiver addresses and friend dynamics of the logged-in user, kept in the data under
 * "commerce" while the server runs.
 */
final class CommerceRoutes {
   /**
    * Messages shared by several handlers.
    */
   static final String LOGIN_FIRST = "请先登录";
   static final String NO_ORDER = "订单不存在";
   /**
    * Each row holds the state name stored in orders, the FilterType value the app sends, and the
    * text shown; state() looks a row up by one of these columns.
    */
   static final String[][] STATES = {{"unpaid", "3", "待付款"}, {"paid", "4", "待发货"}, {"shipped", "5", "待收货"}, {"done", "8", "已完成"}};

   static void register(StandInServer server) {
      server.route("/weshop/coupon/wsusercouponlist", CommerceRoutes::coupons);
      server.route("/weshop/coupon/WsDrawCoupon", CommerceRoutes::drawCoupon);
      // Both read the coupon's id from logId.
      server.route("/weshop/coupon/WsAcceptCoupon", r -> answerCoupon(r, true));
      server.route("/weshop/coupon/WsRejectCoupon", r -> answerCoupon(r, false));
      // Confirming only previews the order; submitting stores it.
      server.route("/weshop/order/WsOrderConfirm", r -> placeOrder(r, false));
      server.route("/weshop/order/WsOrderSubmit", r -> placeOrder(r, true));
      // Any state other than "unpaid" counts as paid.
      server.route("/weshop/order/WsOrderPayCheck", r -> {
         JSONObject order = order(r, r.get("TID"));
         return order == null ? StandInServer.answer(false, NO_ORDER) : ok().put("paid", !order.getString("state").equals("unpaid"));
      });
      server.route("/pay/PayGet", CommerceRoutes::payOrder);
      server.route("/weshop/order/WsMyOrderList", CommerceRoutes::myOrders);
      server.route("/weshop/order/WsOrderDetail", CommerceRoutes::orderDetail);
      server.route("/weshop/order/WsLogistic", CommerceRoutes::logistic);
      server.route("/weshop/cart/WsCartList", CommerceRoutes::cart);
      server.route("/weshop/user/WsCityList", r -> {
         // Only Type "1" lists the regions; any other Type gives an empty list and hasCities
         // false.
         JSONArray regions = r.get("Type").equals("1") ? commerce(r).getJSONArray("regions") : new JSONArray();
         return ok().put("hasCities", regions.length() > 0).put("areas", regions);
      });
      server.route("/weshop/user/WsReceiverList", CommerceRoutes::addresses);
      server.route("/weshop/user/WsReceiverAdd", r -> saveAddress(r, false));
      server.route("/weshop/user/WsReceiverEdit", r -> saveAddress(r, true));
      server.route("/weshop/user/WsFriendDynamicList", r -> {
         String user = user(r);
         if (user == null) {
            return StandInServer.answer(false, LOGIN_FIRST);
         }
         // Page and size are raised to at least 1.
         int size = Math.max(1, r.getInt("PageSize", 20)), page = Math.max(1, r.getInt("CurrentPage", 1));
         return ok().put("items", PagesRoutes.page(userList(r, "dynamics", user), page, size));
      });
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
      // The object under key must exist in the commerce data; a user with no list gets an empty
      // array stored there, so what callers put into it stays.
      JSONObject lists = commerce(r).getJSONObject(key);
      if (!lists.has(user)) {
         lists.put(user, new JSONArray());
      }
      return lists.getJSONArray(user);
   }

   static int nextId(StandInServer.Request r) throws Exception {
      // One counter serves coupons, orders and addresses: with nextId 5 this returns 5 and leaves
      // 6.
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
      // Coupons in state "received" go apart; all others, including those with no state, count as
      // the user's own.
      for (int i = 0; i < all.length(); i++) {
         JSONObject c = all.getJSONObject(i);
         ("received".equals(c.optString("state")) ? received : own).put(c);
      }
      JSONObject answer = ok();
      // This branch returns both kinds together, without paging.
      if (r.get("ft").equals("-2")) {
         return answer.put("coupons", all);
      }
      int size = Math.max(1, r.getInt("PageSize", 20));
      int pageCount = PagesRoutes.pageCount(own, size);
      // The page is kept between 1 and pageCount, so CurrentPage 7 with 3 pages gives page 3, and
      // 0 gives 1.
      int page = Math.min(Math.max(1, r.getInt("CurrentPage", 1)), pageCount);
      // Received coupons are listed only beside page 1.
      return answer.put("coupons", PagesRoutes.page(own, page, size)).put("otherCoupons", page == 1 ? received : new JSONArray())
            .put("paging", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
   }

   /** A code draws its coupon once. */
   static JSONObject drawCoupon(StandInServer.Request r) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      // The key is trimmed and upper-cased, so " ab12 " looks up "AB12"; couponCodes keys must be
      // upper case to match.
      JSONObject code = commerce(r).getJSONObject("couponCodes").optJSONObject(r.get("key").trim().toUpperCase());
      if (code == null) {
         return StandInServer.answer(false, "优惠码不存在");
      }
      if (code.optBoolean("used")) {
         return StandInServer.answer(false, "该优惠码已被使用");
      }
      // The code is marked used before the copy, so no user can draw it again.
      code.put("used", true);
      // The template is copied through its text so that the id and state set here stay out of it.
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
         // Only a coupon in state "received" is taken, so an own coupon with the same id is left
         // alone; a missing logId reads as -1.
         if (c.getInt("couponId") == r.getInt("logId", -1) && "received".equals(c.optString("state"))) {
            if (accept) {
               c.put("state", "own");
            } else {
               // Removing shifts the later entries, which is harmless because the method returns
               // right after.
               list.remove(i);
            }
            return ok();
         }
      }
      return StandInServer.answer(false, "没有待领取的该优惠券");
   }

   static String money(double amount) {
      // Two decimals with the yuan sign: 12.5 gives "¥12.50".
      return String.format("¥%.2f", amount);
   }

   /** The row of state (0 name, 1 filter type, 2 text) whose column column is value. */
   static String[] state(int column, String value) {
      // Gives null when no row matches; myOrders treats null as no filter.
      for (String[] state : STATES) {
         if (state[column].equals(value)) {
            return state;
         }
      }
      return null;
   }

   /** The order tid of the request's user, or null. */
   static JSONObject order(StandInServer.Request r, String tid) throws Exception {
      String user = user(r);
      // Without a session there is nothing to search, so the answer is null.
      JSONArray orders = user == null ? new JSONArray() : userList(r, "orders", user);
      for (int i = 0; i < orders.length(); i++) {
         // The tid is compared as the decimal text of the long, so "0012" does not find order 12.
         if (String.valueOf(orders.getJSONObject(i).getLong("tid")).equals(tid)) {
            return orders.getJSONObject(i);
         }
      }
      return null;
   }

   /** Confirms (place false) or places an order of BuyCount of the item's SKU, within its stock. */
   static JSONObject placeOrder(StandInServer.Request r, boolean place) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONObject item = null, sku = null;
      JSONArray items = r.data.getJSONObject("detail").getJSONArray("items");
      // The loop does not stop at a match, so with duplicate ids the last one wins; the SKU loop
      // below works the same way.
      for (int i = 0; i < items.length(); i++) {
         if (items.getJSONObject(i).getString("itemId").equals(r.get("itemId"))) {
            item = items.getJSONObject(i);
         }
      }
      // The item check ends the loop when no item matched, so an unknown item and an unknown SKU
      // both end at the same answer.
      for (int i = 0; item != null && i < item.getJSONArray("skus").length(); i++) {
         // skuId is compared as text, so it matches whether the data holds a number or a string.
         if (String.valueOf(item.getJSONArray("skus").getJSONObject(i).get("skuId")).equals(r.get("SkuID"))) {
            sku = item.getJSONArray("skus").getJSONObject(i);
         }
      }
      if (sku == null) {
         return StandInServer.answer(false, "商品不存在");
      }
      int count = r.getInt("BuyCount", 1);
      // The count must lie between 1 and the SKU's stock: with stock 3, BuyCount 4 and BuyCount 0
      // are both refused.
      if (count < 1 || count > sku.getInt("stock")) {
         return StandInServer.answer(false, "库存不足");
      }
      String title = item.getJSONObject("info").getString("title");
      // The displayed price loses its "¥" before parsing, so "¥19.90" gives 19.9.
      double price = Double.parseDouble(item.getJSONObject("info").getString("price").replace("¥", ""));
      // A confirmation stores nothing and takes no id.
      if (!place) {
         return ok().put("buyCount", count).put("maxCount", sku.getInt("stock")).put("total", money(price * count))
               .put("items", new JSONArray().put(new JSONObject().put("name", title).put("spec", sku.getString("name"))
                     .put("price", new JSONObject().put("amount", price)).put("quantity", count)))
               .put("submitAction", new JSONObject().put("actionId", 200102).put("title", "支付订单")
                     .put("actionParam", "&itemId=" + r.get("itemId") + "&SkuID=" + r.get("SkuID")));
      }
      // The order's key is "K" plus its tid, for example "K7"; payOrder later returns it as
      // checkData.
      long tid = nextId(r);
      JSONObject order = new JSONObject().put("tid", tid).put("itemId", r.get("itemId")).put("title", title).put("spec", sku.getString("name"))
            .put("image", item.getJSONArray("pictures").getString(0)).put("price", price).put("count", count).put("state", "unpaid")
            .put("key", "K" + tid).put("packages", new JSONArray());
      userList(r, "orders", user).put(order);
      // The owner stays 0 when no shop has the item's shopId.
      int owner = 0;
      JSONArray shops = r.data.getJSONObject("detail").getJSONArray("shops");
      for (int i = 0; i < shops.length(); i++) {
         if (shops.getJSONObject(i).getString("shopId").equals(item.getString("shopId"))) {
            owner = shops.getJSONObject(i).getInt("ownerUid");
         }
      }
      // total_fee carries the raw product, so price 10.5 with count 2 gives "total_fee=21.0" while
      // total shows "¥21.00".
      return ok().put("tid", tid).put("tids", String.valueOf(tid)).put("toUid", owner).put("total", money(price * count))
            .put("orderInfo", "out_trade_no=" + tid + "&total_fee=" + price * count).put("key", order.getString("key"));
   }

   /** The pay SDK's order of an unpaid order (SourceID) for PayType 1 (order string) or 2 (card trade number). */
   static JSONObject payOrder(StandInServer.Request r) throws Exception {
      // Without a session order() finds nothing, so the answer tells the two cases apart by
      // checking the user again.
      JSONObject order = order(r, r.get("SourceID"));
      if (order == null) {
         return StandInServer.answer(false, user(r) == null ? LOGIN_FIRST : NO_ORDER);
      }
      if (!order.getString("state").equals("unpaid")) {
         return StandInServer.answer(false, "订单已支付");
      }
      double total = order.getDouble("price") * order.getInt("count");
      // PayType "2" gives "TN" plus the tid, for example "TN7"; any other PayType gives the order
      // string.
      String info = r.get("PayType").equals("2") ? "TN" + order.getLong("tid") : "out_trade_no=" + order.getLong("tid") + "&total_fee=" + total;
      return ok().put("orderInfo", info).put("checkData", order.getString("key"));
   }

   /** The user's orders, newest first, of the state that FilterType names (all without one). */
   static JSONObject myOrders(StandInServer.Request r) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONArray orders = userList(r, "orders", user), list = new JSONArray();
      // FilterType matches column 1, so "4" keeps the paid orders; an unknown or missing
      // FilterType gives null and keeps all.
      String[] filter = state(1, r.get("FilterType"));
      // Orders are appended as they are placed, so walking backwards lists the newest first.
      for (int i = orders.length() - 1; i >= 0; i--) {
         JSONObject o = orders.getJSONObject(i);
         if (filter == null || filter[0].equals(o.getString("state"))) {
            list.put(new JSONObject().put("title", o.getString("title") + " ×" + o.getInt("count")).put("state", state(0, o.getString("state"))[2])
                  .put("total", "合计 " + money(o.getDouble("price") * o.getInt("count")))
                  .put("action", new JSONObject().put("actionId", 200104).put("title", "订单详情").put("actionParam", "&TID=" + o.getLong("tid"))));
         }
      }
      return ok().put("orders", list);
   }

   /** An order's product row with the actions of its state, its summary row and total. */
   static JSONObject orderDetail(StandInServer.Request r) throws Exception {
      JSONObject o = order(r, r.get("TID"));
      if (o == null) {
         return StandInServer.answer(false, user(r) == null ? LOGIN_FIRST : NO_ORDER);
      }
      long tid = o.getLong("tid");
      JSONArray actions = new JSONArray();
      // An unpaid order offers only payment; any other order offers tracking when it has packages,
      // and a done order also gets evaluation and argue.
      if (o.getString("state").equals("unpaid")) {
         actions.put(new JSONObject().put("actionId", 200103).put("title", "付款").put("sourceId", String.valueOf(tid)).put("uiControl", 1));
      } else if (o.getJSONArray("packages").length() > 0) {
         actions.put(new JSONObject().put("actionId", 244).put("title", "查看物流").put("actionParam", "&TID=" + tid + "&PackageNo=1"));
      }
      // a received order: its evaluation and its argue (AroundRoutes, by orderId)
      if (o.getString("state").equals("done")) {
         actions.put(new JSONObject().put("actionId", 250).put("title", "评价").put("actionParam", "orderId=" + tid));
         actions.put(new JSONObject().put("actionId", 251).put("title", "申诉").put("actionParam", "orderId=" + tid));
      }
      JSONObject item = DetailRoutes.find(r.data.getJSONObject("detail").getJSONArray("items"), "itemId", o.getString("itemId"));
      JSONObject product = new JSONObject().put("product", DetailRoutes.action(item))
            .put("imagePath", o.getString("image")).put("name", o.getString("title")).put("spec", o.getString("spec"))
            .put("price", new JSONObject().put("amount", o.getDouble("price"))).put("quantity", o.getInt("count")).put("actions", actions);
      // A second, empty row follows the product row.
      return ok().put("items", new JSONArray().put(product).put(new JSONObject()))
            .put("summaryInfo", new JSONObject().put("title", "订单号：" + tid).put("subtitle", state(0, o.getString("state"))[2]).put("description", ""))
            .put("totalInfo", new JSONObject().put("label", "合计：").put("value", money(o.getDouble("price") * o.getInt("count"))));
   }

   /** The way of package PackageNo of order TID, with a tab for each of its packages. */
   static JSONObject logistic(StandInServer.Request r) throws Exception {
      JSONObject o = order(r, r.get("TID"));
      if (o == null) {
         return StandInServer.answer(false, user(r) == null ? LOGIN_FIRST : NO_ORDER);
      }
      JSONArray packages = o.getJSONArray("packages"), tabs = new JSONArray();
      // PackageNo defaults to 1; a number outside 1 to the package count, or an order with no
      // packages, answers that there is no logistics.
      int no = r.getInt("PackageNo", 1);
      if (no < 1 || no > packages.length()) {
         return StandInServer.answer(false, "暂无物流信息");
      }
      for (int i = 1; i <= packages.length(); i++) {
         // Tabs are numbered from 1, and the one equal to PackageNo is selected.
         tabs.put(new JSONObject().put("title", "包裹" + i).put("selected", i == no).put("actionParam", "&TID=" + o.getLong("tid") + "&PackageNo=" + i));
      }
      // no - 1 because the packages array counts from 0.
      JSONObject p = packages.getJSONObject(no - 1);
      return ok().put("packages", tabs).put("company", p.getString("company")).put("trackingNo", p.getString("trackingNo")).put("traces", p.getJSONArray("traces"));
   }

   /** The user's cart: each line's item, price and sums. */
   static JSONObject cart(StandInServer.Request r) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      // A cart line whose itemId matches no item gives no row.
      JSONArray lines = userList(r, "carts", user), items = r.data.getJSONObject("detail").getJSONArray("items"), rows = new JSONArray();
      for (int i = 0; i < lines.length(); i++) {
         JSONObject line = lines.getJSONObject(i);
         for (int j = 0; j < items.length(); j++) {
            JSONObject item = items.getJSONObject(j);
            if (item.getString("itemId").equals(line.getString("itemId"))) {
               // Each row is checked, has no discount, and its total equals its subtotal, price
               // times count.
               double price = Double.parseDouble(item.getJSONObject("info").getString("price").replace("¥", "")), sum = price * line.getInt("count");
               rows.put(new JSONObject().put("imagePath", item.getJSONArray("pictures").getString(0)).put("title", item.getJSONObject("info").getString("title"))
                     .put("price", money(price)).put("count", line.getInt("count")).put("checked", true).put("subtotal", "小计：" + money(sum))
                     .put("discount", "优惠：" + money(0)).put("total", "合计：" + money(sum)).put("note", line.optString("note"))
                     .put("action", DetailRoutes.action(item)));
            }
         }
      }
      return ok().put("items", rows);
   }

   /** The region of id under regions, or null. */
   static JSONObject region(JSONArray regions, int id) throws Exception {
      for (int i = 0; i < regions.length(); i++) {
         if (regions.getJSONObject(i).getInt("id") == id) {
            return regions.getJSONObject(i);
         }
      }
      return null;
   }

   /** The user's addresses, each with its region names and full address. */
   static JSONObject addresses(StandInServer.Request r) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONArray list = userList(r, "addresses", user), out = new JSONArray();
      for (int i = 0; i < list.length(); i++) {
         // The address is copied so the names added below stay out of the stored data.
         JSONObject a = new JSONObject(list.getJSONObject(i).toString());
         // saveAddress stores an address only after finding its province, city and district in the
         // tree, so these lookups find them as long as the regions stay the same.
         JSONObject province = region(commerce(r).getJSONArray("regions"), a.getInt("province"));
         JSONObject city = region(province.getJSONArray("children"), a.getInt("city"));
         JSONObject district = region(city.getJSONArray("children"), a.getInt("district"));
         out.put(a.put("provinceName", province.getString("name")).put("cityName", city.getString("name")).put("districtName", district.getString("name"))
               .put("fullAddress", province.getString("name") + " " + city.getString("name") + " " + district.getString("name") + " " + a.getString("address")));
      }
      return ok().put("addresses", out);
   }

   /** Adds an address (edit false) or changes the user's address ID; a default one makes the others not default. */
   static JSONObject saveAddress(StandInServer.Request r, boolean edit) throws Exception {
      String user = user(r);
      if (user == null) {
         return StandInServer.answer(false, LOGIN_FIRST);
      }
      JSONArray list = userList(r, "addresses", user);
      JSONObject address = null;
      // Only an edit searches, and the last address with that ID wins.
      for (int i = 0; edit && i < list.length(); i++) {
         if (list.getJSONObject(i).getInt("id") == r.getInt("ID", -1)) {
            address = list.getJSONObject(i);
         }
      }
      if (edit && address == null) {
         return StandInServer.answer(false, "地址不存在");
      }
      // The regions must nest: the city among the province's children and the district among the
      // city's.
      JSONObject province = region(commerce(r).getJSONArray("regions"), r.getInt("Province", 0));
      JSONObject city = province == null ? null : region(province.getJSONArray("children"), r.getInt("City", 0));
      if (city == null || region(city.getJSONArray("children"), r.getInt("District", 0)) == null) {
         return StandInServer.answer(false, "所选地区不正确");
      }
      // Checks run in order, and nothing is stored until all of them pass.
      if (r.get("address").trim().isEmpty() || r.get("receiverName").trim().isEmpty()) {
         return StandInServer.answer(false, "请填写详细地址和收货人");
      }
      if (!r.get("mobileNumber").matches("1\\d{10}")) {
         return StandInServer.answer(false, "手机号码格式不正确");
      }
      if (!r.get("postCode").matches("\\d{6}")) {
         return StandInServer.answer(false, "邮政编码格式不正确");
      }
      // An id is drawn only after every check has passed, so a refused add uses none.
      if (address == null) {
         address = new JSONObject().put("id", nextId(r));
         list.put(address);
      }
      // Only "true", in any case, makes the address the default.
      boolean isDefault = Boolean.parseBoolean(r.get("IsDefault"));
      // All addresses, this one included, are cleared first; the put below then marks this one.
      for (int i = 0; isDefault && i < list.length(); i++) {
         list.getJSONObject(i).put("isDefault", false);
      }
      address.put("province", r.getInt("Province", 0)).put("city", r.getInt("City", 0)).put("district", r.getInt("District", 0))
            .put("address", r.get("address")).put("receiverName", r.get("receiverName")).put("mobileNumber", r.get("mobileNumber"))
            .put("postCode", r.get("postCode")).put("isDefault", isDefault);
      return ok().put("id", address.getInt("id"));
   }
}
