/*
 * Holds a placed order's fields as plain values; the strings start empty and the status is null
 * until set.
 */
package unnamed;

/** A placed order and how to pay it: the pay SDK's order string and the key its result is checked with. */
public class PayInfo {
   public StatusInfo status;
   public long tid;
   public String tids = "";
   public int toUid;
   public String total = "";
   public String orderInfo = "";
   public String key = "";
}
