package unnamed;

/** The answer of a login check: its status and the signed-in user. */
public class LoginResult {
   public AddressEditResult status;
   public long userId;
   public String userName = "";
   public String userToken = "";

   public LoginResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
