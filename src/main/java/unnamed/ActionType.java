/*
 * Integer kinds for UrlAction.type; NONE is zero, the value an unset int field has.
 */
package unnamed;

/** The kinds of in-app URL that ApiHelper.handleUrl tells apart (UrlAction.type). */
public final class ActionType {
   public static final int NONE = 0;
   /** "actiongroup:N": the group of actions N, offered through "actionitems:N". */
   public static final int ACTIONGROUP = 1;
}
