/*
 * Holds a picture's id on the server, as listed in an upload answer.
 */
package unnamed;

/** An uploaded picture, known by its id on the server. */
public class EvaluationPic {
   public int picId;
}
