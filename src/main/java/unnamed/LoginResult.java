/*
 * The constructor fills the fields through JsonReader.fill. Field initializers run before that, so
 * keys absent from the answer keep defaults such as empty names. status is read from the
 * StatusInfo key, and userInfo is built as a nested object.
 */
package unnamed;

/** The answer of a login check or a phone-code login: its status and the signed-in user. */
public class LoginResult {
   public StatusInfo status;
   public long userId;
   public String userName = "";
   public String userToken = "";
   public UserInfo userInfo;

   /** The signed-in user as the shop shows them. */
   public static final class UserInfo {
      public String userName;
      public String phone;
      /** "1" hides the account rows of the options list, "0" shows them. */
      public String hideAccount = "";
      /** Points toward the next level, out of 100. */
      public int points;
   }

   public LoginResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
