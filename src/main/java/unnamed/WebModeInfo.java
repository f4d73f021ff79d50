/*
 * A plain Serializable holder: until set, every flag is false, url is empty, and status and
 * advInfo are null.
 */
package unnamed;

import java.io.Serializable;

/** The browser mode's settings (HtmlModeActivity), and the ad shown over it, as the server sends them. */
public class WebModeInfo implements Serializable {
   private static final long serialVersionUID = 1L;

   public StatusInfo status;
   public String url = "";
   public boolean showControls;
   public boolean fullScreen;
   public boolean landscape;
   public boolean portrait;
   public AdInfo advInfo;
}
