/*
 * Serializable tree for the shop block. Nested objects and lists start non-null and empty, so
 * readers can walk shop.imageInfo.url or comments.items without null checks. commentsAction and
 * Shop.contactAction are the exceptions and stay null until they are set.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The shop block of an item's detail page: the shop, three of its items, its pictures and the item's newest comments. */
public class ShopDetailData implements Serializable {
   private static final long serialVersionUID = 1L;

   public Shop shop = new Shop();
   public ArrayList<ShopItem> items = new ArrayList<ShopItem>();
   /** Image ids of the shop's pictures. */
   public ArrayList<String> pictures = new ArrayList<String>();
   public Comments comments = new Comments();
   /** Opens the shop's comments. */
   public RequestParams commentsAction;

   /**
    * The nested types are static and serializable on their own, so the whole block serializes
    * along with its parent.
    */
   public static class Shop implements Serializable {
      private static final long serialVersionUID = 1L;
      public long shopId;
      public String name = "";
      public long ownerUid;
      public long hpUid;
      public RequestParams contactAction;
      public ImageInfo imageInfo = new ImageInfo();
   }

   public static class ImageInfo implements Serializable {
      private static final long serialVersionUID = 1L;
      public String url = "";
   }

   public static class Comments implements Serializable {
      private static final long serialVersionUID = 1L;
      public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
   }
}
