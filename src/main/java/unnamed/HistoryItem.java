package unnamed;

/** A page that a web view has shown. */
public class HistoryItem {
   public final String url;
   public final boolean isData;
   public final boolean isWeb;

   public HistoryItem(String url, boolean isData, boolean isWeb) {
      this.url = url;
      this.isData = isData;
      this.isWeb = isWeb;
   }
}
