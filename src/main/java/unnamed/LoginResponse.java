/*
 * A missing StatusInfo object is passed to StatusInfo as null, and a missing loginString becomes
 * an empty string, as optString gives for absent keys.
 */
package unnamed;

/** The passport server's answer to a login, registration or account change: its status and the login string. */
public final class LoginResponse {
   public StatusInfo status;
   public String loginString;

   public LoginResponse(HttpResponse response) {
      status = new StatusInfo(response.getObject("StatusInfo"));
      loginString = response.json.optString("loginString");
   }
}
