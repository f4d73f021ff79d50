/*
 * Plain data holder for one pushed message; the text defaults to empty and the numbers to zero.
 */
package unnamed;

/** A pushed message: where it comes from (SCID, SoftID), its id and text, and what it points at. */
public class PushInfo {
   public int scid;
   public int softId;
   public long newLastId;
   public String newContent = "";
   public int zhuiType;
   public int zhuiId;
}
