/*
 * Holds the HtmlModeActivity for this object; the reference is fixed at construction.
 */
package cn.ralrotra.client3044419;

/** The object that the browser mode's pages reach as "zhuievent". */
public class JavascriptInterface {
   final HtmlModeActivity activity;

   public JavascriptInterface(HtmlModeActivity activity) {
      this.activity = activity;
   }
}
