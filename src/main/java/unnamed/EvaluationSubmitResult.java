/*
 * Holds the result of submitting an evaluation or comment: its status and the stored CommentItem.
 */
package unnamed;

/** The answer to a comment or evaluation sent: its status and the comment as stored. */
public class EvaluationSubmitResult {
   public StatusInfo status;
   public CommentItem comment;
}
