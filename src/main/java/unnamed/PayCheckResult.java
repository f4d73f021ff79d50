/*
 * Parses a payment-check response into a status and a paid flag.
 */
package unnamed;

/** Whether the server has the payment of an order. */
public class PayCheckResult {
   public StatusInfo status;
   public boolean paid;

   public PayCheckResult(HttpResponse response) {
      // Fields are filled from the response JSON by JsonReader.
      JsonReader.fill(this, response.json);
   }
}
