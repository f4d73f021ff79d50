package unnamed;

/** What sharing an article sends. */
public class ShareInfo {
   public String title = "";
}
