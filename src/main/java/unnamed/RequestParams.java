/*
 * Serializable action descriptor filled from server JSON. Every string starts empty and every
 * number at zero, so a key missing from the JSON leaves an empty string or zero rather than null.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action of the app: what to open (actionId, the code that DialogHelper.openAction dispatches on),
 * where its data comes from and how it is shown. The server sends it as a JSON object whose keys are
 * these field names.
 */
public class RequestParams implements Serializable {
   private static final long serialVersionUID = 1L;

   public int actionId;
   public int actionType;
   public int zid;
   public String zidExtra = "";
   public String sourceId = "";
   public String actionParam = "";
   public String requestPath = "";
   public String serverKey = "";
   public String suffix = "";
   public String extra = "";
   public String title = "";
   public String iconUrl = "";
   public int uiControl;
   public int cacheTime;
   /**
    * The only field that defaults to true; it stays on unless the JSON turns it off.
    */
   public boolean keepHistory = true;
   public boolean useApi;
   public boolean selected;
   /** The item within sourceId that an article action shows. */
   public String itemId = "";
   /** 1: the article's floating tools button does not open its toolbar. */
   public int displayType;
}
