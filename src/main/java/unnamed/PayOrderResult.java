/*
 * Parses one pay type's order response into a status, the SDK's order string and the check key.
 */
package unnamed;

/** The pay order of one pay type: what the pay SDK gets (orderInfo) and the key its result is checked with. */
public class PayOrderResult {
   public StatusInfo status;
   public String orderInfo = "";
   public String checkData = "";

   public PayOrderResult(HttpResponse response) {
      // Fields are filled from the response JSON by JsonReader; any field it leaves unset keeps
      // its default.
      JsonReader.fill(this, response.json);
   }
}
