/*
 * Registers the detail routes over the request's "detail" data, taking the user from
 * AccountRoutes.signedIn. find compares the key's value as a string, so numeric and string ids
 * match alike. comments walks the list from its end, so the newest added comment comes first. The
 * item page shows the first three comments, and page serves the rest: with size 20, 45 comments
 * give pageCount 3. Submitting takes nextCommentId, increments it and appends the comment. Delete
 * removes only the author's own comment. Approval refuses a userId already in approvers, then adds
 * it and raises replyCount. view copies a comment without approvers and sets canDelete for its
 * author.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's routes of the detail area (shared/gaps/detail.md): an item's detail page, a shop's favourites, the
 * comments of an item or a shop (paged, newest first), and sending, deleting (own only) and marking
 * useful (once a user) a comment, against "detail" in standin.json, for the user signed in (AccountRoutes).
 */
final class DetailRoutes {
   static void register(StandInServer server) {
      server.route("/weshop/item/WsItemDetail", request -> {
         JSONObject item = find(detail(request).getJSONArray("items"), "itemId", request.get("itemId"));
         if (item == null) {
            return StandInServer.answer(false, "商品不存在");
         }
         JSONObject shop = find(detail(request).getJSONArray("shops"), "shopId", item.getString("shopId"));
         JSONObject user = user(request);
         JSONArray items = new JSONArray();
         for (int i = 0; i < item.getJSONArray("recommend").length(); i++) {
            JSONObject other = find(detail(request).getJSONArray("items"), "itemId", item.getJSONArray("recommend").getString(i));
            items.put(new JSONObject().put("name", other.getJSONObject("info").getString("title")).put("imageUrl", other.getJSONArray("pictures").get(0)).put("action", action(other)));
         }
         List<JSONObject> comments = comments(request, "itemId", item.getString("itemId"));
         JSONArray top = new JSONArray();
         for (int i = 0; i < Math.min(3, comments.size()); i++) {
            top.put(view(comments.get(i), user));
         }
         String query = "&itemId=" + item.getString("itemId") + "&shopId=" + item.getString("shopId");
         JSONObject shopData = new JSONObject().put("shop", shop).put("items", items).put("pictures", shop.getJSONArray("pictures"))
               .put("comments", new JSONObject().put("items", top))
               .put("commentsAction", new JSONObject().put("actionId", 222).put("title", "店铺评价").put("actionParam", "&shopId=" + item.getString("shopId")));
         return StandInServer.answer(true, "").put("detailId", item.getString("itemId")).put("info", new JSONObject(item.getJSONObject("info").toString()).put("loaded", true))
               .put("pictures", new JSONObject().put("urls", item.getJSONArray("pictures"))).put("skus", item.getJSONArray("skus")).put("users", item.getJSONArray("users"))
               .put("shopData", shopData).put("commentsAction", new JSONObject().put("actionId", 223).put("title", "商品评论").put("actionParam", query));
      });
      server.route("/weshop/shop/WsShopFavorite", request -> {
         JSONObject user = user(request);
         if (user == null || find(detail(request).getJSONArray("shops"), "shopId", request.get("shopId")) == null) {
            return StandInServer.answer(false, user == null ? "请先登录" : "店铺不存在");
         }
         JSONObject favorites = detail(request).getJSONObject("favorites");
         String shops = favorites.optString(user.getString("userId"), ",");
         if (shops.contains("," + request.get("shopId") + ",")) {
            return StandInServer.answer(false, "您已收藏过该店铺");
         }
         favorites.put(user.getString("userId"), shops + request.get("shopId") + ",");
         return StandInServer.answer(true, "收藏成功");
      });
      server.route("/weshop/item/WsCommentList", request -> {
         List<JSONObject> comments = comments(request, "itemId", request.get("itemId"));
         JSONObject user = user(request);
         if (request.get("self").equals("1")) {
            if (user == null) {
               return StandInServer.answer(false, "请先登录");
            }
            comments.removeIf(c -> c.optLong("authorId") != user.optLong("userId"));
         }
         return page(request, comments, user);
      });
      server.route("/weshop/shop/WsShopCommentList", request -> page(request, comments(request, "shopId", request.get("shopId")), user(request)));
      server.route("/weshop/item/WsCommentSubmit", request -> {
         JSONObject user = user(request);
         JSONObject item = find(detail(request).getJSONArray("items"), "itemId", request.get("itemId"));
         long reply = Long.parseLong(request.get("replyCommentId").isEmpty() ? "0" : request.get("replyCommentId"));
         if (user == null) {
            return StandInServer.answer(false, "请先登录");
         }
         if (item == null) {
            return StandInServer.answer(false, "商品不存在");
         }
         if (request.get("content").trim().isEmpty()) {
            return StandInServer.answer(false, "评论内容不能为空");
         }
         if (reply > 0 && comment(request, reply) == null) {
            return StandInServer.answer(false, "回复的评论不存在");
         }
         JSONObject data = detail(request);
         long id = data.getLong("nextCommentId");
         data.put("nextCommentId", id + 1);
         JSONArray pictures = new JSONArray();
         for (String picture : request.get("PicIds").split(",")) {
            if (!picture.isEmpty()) {
               pictures.put(picture);
            }
         }
         JSONObject comment = new JSONObject().put("commentId", id).put("itemId", item.getString("itemId")).put("shopId", item.getString("shopId"))
               .put("authorId", user.getLong("userId")).put("userName", user.getString("userName")).put("content", request.get("content"))
               .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("replyCommentId", reply)
               .put("pictures", pictures).put("replyCount", 0).put("approvers", new JSONArray());
         data.getJSONArray("comments").put(comment);
         return StandInServer.answer(true, "评论成功").put("comment", view(comment, user));
      });
      server.route("/weshop/item/WsCommentDelete", request -> {
         JSONObject user = user(request);
         JSONObject comment = comment(request, request.getInt("commentId", 0));
         if (user == null || comment == null) {
            return StandInServer.answer(false, user == null ? "请先登录" : "评论不存在");
         }
         if (comment.getLong("authorId") != user.getLong("userId")) {
            return StandInServer.answer(false, "只能删除自己的评论");
         }
         JSONArray all = detail(request).getJSONArray("comments");
         for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i) == comment) {
               all.remove(i);
            }
         }
         return StandInServer.answer(true, "评论已删除");
      });
      server.route("/weshop/item/WsCommentApproval", request -> {
         JSONObject user = user(request);
         JSONObject comment = comment(request, request.getInt("commentId", 0));
         if (user == null || comment == null) {
            return StandInServer.answer(false, user == null ? "请先登录" : "评论不存在");
         }
         JSONArray approvers = comment.getJSONArray("approvers");
         if (approvers.toString().matches(".*\\b" + user.get("userId") + "\\b.*")) {
            return StandInServer.answer(false, "您已经评价过了");
         }
         approvers.put(user.get("userId"));
         comment.put("replyCount", comment.getInt("replyCount") + 1);
         return StandInServer.answer(true, "感谢您的评价");
      });
   }

   private static JSONObject detail(StandInServer.Request request) throws Exception {
      return request.data.getJSONObject("detail");
   }

   private static JSONObject user(StandInServer.Request request) throws Exception {
      return AccountRoutes.signedIn(request);
   }

   /** The action that opens item's detail page. */
   static JSONObject action(JSONObject item) throws Exception {
      return new JSONObject().put("actionId", 221).put("sourceId", item.getString("itemId")).put("actionParam", "&itemId=" + item.getString("itemId"))
            .put("title", item.getJSONObject("info").getString("title"));
   }

   /** The entry of list whose key is value, or null. */
   static JSONObject find(JSONArray list, String key, String value) throws Exception {
      for (int i = 0; i < list.length(); i++) {
         if (String.valueOf(list.getJSONObject(i).opt(key)).equals(value)) {
            return list.getJSONObject(i);
         }
      }
      return null;
   }

   private static JSONObject comment(StandInServer.Request request, long id) throws Exception {
      return find(detail(request).getJSONArray("comments"), "commentId", String.valueOf(id));
   }

   /** The comments whose key is value, newest first. */
   private static List<JSONObject> comments(StandInServer.Request request, String key, String value) throws Exception {
      JSONArray all = detail(request).getJSONArray("comments");
      List<JSONObject> list = new ArrayList<JSONObject>();
      for (int i = all.length() - 1; i >= 0; i--) {
         if (all.getJSONObject(i).optString(key).equals(value)) {
            list.add(all.getJSONObject(i));
         }
      }
      return list;
   }

   /** A comment as the app reads it, for user (who may delete his own). */
   private static JSONObject view(JSONObject comment, JSONObject user) throws Exception {
      JSONObject view = new JSONObject(comment.toString());
      view.remove("approvers");
      return view.put("homepageUserId", comment.getLong("authorId")).put("avatarUrl", "avatar" + comment.getLong("authorId"))
            .put("canDelete", user != null && user.getLong("userId") == comment.getLong("authorId"));
   }

   /** The page (1-based, size comments a page) that the request asks for. */
   private static JSONObject page(StandInServer.Request request, List<JSONObject> comments, JSONObject user) throws Exception {
      int size = Math.max(1, request.getInt("size", 20));
      int index = Math.max(1, request.getInt("page", 1));
      JSONArray items = new JSONArray();
      for (int i = (index - 1) * size; i < Math.min(comments.size(), index * size); i++) {
         items.put(view(comments.get(i), user));
      }
      JSONObject pager = new JSONObject().put("pageIndex", index).put("pageCount", Math.max(1, (comments.size() + size - 1) / size));
      return StandInServer.answer(true, "").put("pager", pager).put("items", items);
   }
}
