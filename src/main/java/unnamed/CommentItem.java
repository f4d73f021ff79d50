/*
 * Serializable comment record as parsed from the server. Its text fields default to empty strings
 * and pictures to an empty list, so a comment with no images has a list of size 0 rather than
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One comment on an item or a shop, as the server sends it. */
public class CommentItem implements Serializable {
   private static final long serialVersionUID = 1L;

   /**
    * Sent to the server as the target of approval and delete requests.
    */
   public long commentId;
   /** The writer: the user a reply goes to. */
   public long authorId;
   /** The writer's home page, 0 when there is none. */
   public long homepageUserId;
   public String userName = "";
   public String avatarUrl = "";
   public int vipType;
   public String time = "";
   public String content = "";
   /** The signed-in user wrote it, so may delete it. */
   public boolean canDelete;
   /** Image ids of the comment's pictures. */
   public ArrayList<String> pictures = new ArrayList<String>();
   /** 1 praise, 2 criticism, 0 none. */
   public int praise;
   /** How many found the comment useful. */
   public int replyCount;
}
