/*
 * Holds a titled group of RequestParams with an optional picture and the status of the answer that
 * brought it.
 */
package unnamed;

import java.util.ArrayList;

/** A group of actions: a row of an action frame, or the list that an "actionitems:N" link offers. */
public class ActionGroup {
   public StatusInfo status;
   public String title = "";
   public String image = "";
   public ArrayList<RequestParams> actions = new ArrayList<RequestParams>();
}
