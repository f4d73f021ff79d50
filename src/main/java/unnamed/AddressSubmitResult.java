/*
 * Filled in the constructor from the response's JSON through JsonReader.fill.
 */
package unnamed;

/** The answer of adding an address: the id the server gave it. */
public class AddressSubmitResult {
   public StatusInfo status;
   public int id;

   public AddressSubmitResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
