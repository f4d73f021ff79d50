/*
 * Fills its detail shop from a response's JSON through JsonReader.
 */
package unnamed;

/** A nearby shop's detail. */
public class AroundShopDetailResult {
   public ShopItem detail;

   public AroundShopDetailResult(HttpResponse response) {
      JsonReader.fill(this, response.json);
   }
}
