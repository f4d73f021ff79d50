/*
 * Holds the server's answer to a picture upload: its status and the stored pictures by id.
 */
package unnamed;

import java.util.ArrayList;

/** The server's answer to a picture upload: the pictures it stored. */
public class EvaluationPicGroup {
   public StatusInfo status;
   public ArrayList<EvaluationPic> pics = new ArrayList<EvaluationPic>();
}
