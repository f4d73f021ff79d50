/*
 * The lists and strings start empty, so an answer without them gives empty values rather than
 * null.
 */
package unnamed;

import java.util.ArrayList;

/** The logistics of one package of an order, with the tabs of all its packages. */
public class LogisticResult {
   public StatusInfo status;
   public ArrayList<RequestParams> packages = new ArrayList<RequestParams>();
   public String company = "";
   public String trackingNo = "";
   public ArrayList<String> traces = new ArrayList<String>();
}
