/*
 * Serializable data for an item's detail page, as the server fills it; the nested Info, Pictures
 * and Sku hold the item's text, picture URLs and SKUs. Every list and nested object starts
 * non-null and every string starts empty, so a page can read them without null checks, while
 * status and commentsAction start null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An item's detail page as the server sends it: the item, its pictures and SKUs, and its shop's block. */
public class WeShopDetailData implements Serializable {
   private static final long serialVersionUID = 1L;

   public StatusInfo status;
   public String detailId = "";
   public Info info = new Info();
   public Pictures pictures = new Pictures();
   public ArrayList<Sku> skus = new ArrayList<Sku>();
   /** The users who posted pictures of the item. */
   public ArrayList<PicItem> users = new ArrayList<PicItem>();
   public ShopDetailData shopData = new ShopDetailData();
   /** Opens all of the item's comments. */
   public RequestParams commentsAction;

   /**
    * The nested classes are static, so each one can be serialized without an outer instance.
    */
   public static class Info implements Serializable {
      private static final long serialVersionUID = 1L;
      /** The item is loaded in full, so the page may reload it. */
      public boolean loaded;
      public String title = "";
      public String price = "";
      public String description = "";
   }

   public static class Pictures implements Serializable {
      private static final long serialVersionUID = 1L;
      public ArrayList<String> urls = new ArrayList<String>();
   }

   public static class Sku implements Serializable {
      private static final long serialVersionUID = 1L;
      public long skuId;
      public String name = "";
      public int stock;
   }
}
