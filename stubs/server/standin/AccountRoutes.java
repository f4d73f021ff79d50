/*
 * Serves the account routes by reading and changing the shared "account" object of the request
 * data in place, so each change lasts for later requests while the server runs. Users live in its
 * "users" array, "sessions" maps each handed-out token to a userId string, "codes" maps each phone
 * to its pending login code, and "homePages" holds the stored rows per userId. Login, registration
 * and phone login create a session through session(), and signedIn() later turns the loginstr that
 * the app sends back into its user. Each handler checks in order and answers with the first check
 * that fails.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in server's routes of the account area (shared/gaps/account.md): the passport (login,
 * register, password and user-name change) and the shop's phone-code login and session check,
 * against the users under "account" in standin.json. A session is the login string handed out at
 * login, which the app sends back as loginstr.
 */
final class AccountRoutes {
   /**
    * One generator, shared by every request, for the phone login codes.
    */
   private static final Random random = new Random();

   static void register(StandInServer server) {
      server.route("/passport/UserLogin", request -> {
         JSONObject user = user(request, "userName", request.get("u"));
         // An unknown user name and a wrong password give the same answer.
         if (user == null || !user.getString("password").equals(request.get("p"))) {
            return StandInServer.answer(false, "用户名或密码错误");
         }
         // The new session token is handed back as loginString.
         return StandInServer.answer(true, "登录成功").put("loginString", session(request, user));
      });
      server.route("/passport/UserReg", request -> {
         if (user(request, "userName", request.get("u")) != null) {
            return StandInServer.answer(false, "用户名已存在");
         }
         JSONArray users = account(request).getJSONArray("users");
         // The id is 1001 plus the count of users before this one, so with 3 users the new one
         // gets 1004.
         JSONObject user = new JSONObject().put("userId", 1001 + users.length()).put("userName", request.get("u"))
               .put("password", request.get("p")).put("phone", "");
         users.put(user);
         return StandInServer.answer(true, "注册成功").put("loginString", session(request, user));
      });
      server.route("/passport/UserPswEdit", request -> {
         JSONObject user = signedIn(request);
         if (user == null) {
            return StandInServer.answer(false, "请先登录");
         }
         // The passwords are read from the form body, decoded as UTF-8 and parsed by
         // StandInServer.query, not from request.get.
         Map<String, String> form = StandInServer.query(new String(request.body, "UTF-8"));
         if (!user.getString("password").equals(form.get("OldPassWord"))) {
            return StandInServer.answer(false, "原密码错误");
         }
         // The old password is checked first; a missing NewPassWord counts as "" and fails this at
         // least-6-characters rule.
         if (form.getOrDefault("NewPassWord", "").length() < 6) {
            return StandInServer.answer(false, "新密码至少6位");
         }
         user.put("password", form.get("NewPassWord"));
         return StandInServer.answer(true, "密码修改成功");
      });
      server.route("/passport/UserNameEdit", request -> {
         JSONObject user = signedIn(request);
         if (user == null) {
            return StandInServer.answer(false, "请先登录");
         }
         if (!user.getString("userName").equals(request.get("OldUserName"))) {
            return StandInServer.answer(false, "原用户名错误");
         }
         // The new name must not be empty and not held by any user, so changing to the current
         // name is refused as well.
         if (request.get("NewUserName").isEmpty() || user(request, "userName", request.get("NewUserName")) != null) {
            return StandInServer.answer(false, "新用户名不可用");
         }
         user.put("userName", request.get("NewUserName"));
         return StandInServer.answer(true, "用户名修改成功");
      });
      server.route("/weshop/login/WsUserLoginSendPhoneCode", request -> {
         // The phone must be a 1 followed by ten more digits, eleven in all.
         if (!request.get("phone").matches("1\\d{10}")) {
            return StandInServer.answer(false, "手机号码格式不正确");
         }
         // 100000 plus a value from 0 to 899999 gives 100000 to 999999, always six digits; a new
         // code replaces the phone's earlier one.
         String code = String.valueOf(100000 + random.nextInt(900000));
         account(request).getJSONObject("codes").put(request.get("phone"), code);
         return StandInServer.answer(true, "验证码已发送");
      });
      server.route("/weshop/login/WsUserLoginByPhone", request -> {
         JSONObject codes = account(request).getJSONObject("codes");
         // optString gives "" for a phone without a code, so the empty check stops an empty code
         // from matching it.
         if (request.get("code").isEmpty() || !request.get("code").equals(codes.optString(request.get("phone")))) {
            return StandInServer.answer(false, "验证码错误");
         }
         // The code is dropped once it matched, before the user lookup, so it works only once even
         // when no user has that phone.
         codes.remove(request.get("phone"));
         JSONObject user = user(request, "phone", request.get("phone"));
         if (user == null) {
            return StandInServer.answer(false, "该手机号尚未注册");
         }
         // The phone login hands its token back as userToken rather than loginString.
         return userAnswer(user, "登录成功").put("userToken", session(request, user));
      });
      server.route("/weshop/user/WsUserHomePage", AccountRoutes::homePage);
      server.route("/weshop/login/WsUserLoginCheck", request -> {
         JSONObject user = signedIn(request);
         // A valid session is echoed back unchanged as userToken.
         return user == null ? StandInServer.answer(false, "未登录") : userAnswer(user, "").put("userToken", request.get("loginstr"));
      });
   }

   /** The home page of user hpUid, or of the signed-in user: the user's header and a page of rows. */
   private static JSONObject homePage(StandInServer.Request request) throws Exception {
      // Without hpUid the signed-in user's page is shown; with it, the user whose userId matches.
      JSONObject user = request.get("hpUid").isEmpty() ? signedIn(request) : user(request, "userId", request.get("hpUid"));
      if (user == null) {
         return StandInServer.answer(false, request.get("hpUid").isEmpty() ? "请先登录" : "用户不存在");
      }
      JSONObject stored = account(request).getJSONObject("homePages").optJSONObject(String.valueOf(user.get("userId")));
      // The stored page is copied through its text so that putting the shown rows into it leaves
      // the stored rows whole.
      JSONObject page = stored == null ? new JSONObject().put("items", new JSONArray()) : new JSONObject(stored.toString());
      JSONArray items = page.getJSONArray("items");
      JSONArray shown = new JSONArray();
      int size = request.getInt("pageSize", 20);
      // Rows start at (page - 1) * pageSize: page 2 with size 20 shows rows 20 to 39, fewer at the
      // end of the list.
      for (int i = (request.getInt("page", 1) - 1) * size; i < items.length() && shown.length() < size; i++) {
         shown.put(items.get(i));
      }
      return page.put("items", shown).put("userName", user.get("userName")).put("phone", user.get("phone"))
            .put("StatusInfo", StandInServer.status(true, ""));
   }

   static JSONObject account(StandInServer.Request request) throws Exception {
      return request.data.getJSONObject("account");
   }

   /** The user whose key has value, or null. */
   static JSONObject user(StandInServer.Request request, String key, String value) throws Exception {
      return DetailRoutes.find(account(request).getJSONArray("users"), key, value);
   }

   /** The user of the request's login string, or null. */
   static JSONObject signedIn(StandInServer.Request request) throws Exception {
      // A token not in sessions gives null, which reads as not signed in.
      String name = account(request).getJSONObject("sessions").optString(request.get("loginstr"), null);
      return name == null ? null : user(request, "userId", name);
   }

   private static String session(StandInServer.Request request, JSONObject user) throws Exception {
      String token = UUID.randomUUID().toString();
      // The userId is stored as a string, matching the value signedIn passes to the userId lookup.
      account(request).getJSONObject("sessions").put(token, String.valueOf(user.getInt("userId")));
      return token;
   }

   private static JSONObject userAnswer(JSONObject user, String message) throws Exception {
      // Missing points give 0 and a missing hideAccount gives "".
      JSONObject info = new JSONObject().put("userName", user.getString("userName")).put("phone", user.getString("phone"))
            .put("points", user.optInt("points")).put("hideAccount", user.optString("hideAccount"));
      return StandInServer.answer(true, message).put("userId", user.getInt("userId")).put("userName", user.getString("userName")).put("userInfo", info);
   }
}
