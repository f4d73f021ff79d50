package unnamed;

/** Stand-in for the pay SDK's result check: 1 when the result is signed with another key than the order's. */
public class PayResultChecker {
   private final String result;

   public PayResultChecker(String result) {
      this.result = result;
   }

   public int check(String key) {
      int sign = result.indexOf("sign=\"");
      return sign >= 0 && !result.startsWith(key + "\"", sign + 6) ? 1 : 0;
   }
}
