/*
 * Gives the content view its options menu, then rebuilds the menu with true only when the view's
 * OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3044419.view.ContentShowView;

public class ContentShowMenuHelper {

    public final ContentShowView view;

    public ContentShowMenuHelper(ContentShowView view) {
        this.view = view;
    }

    public void applyMenu(Menu menu) {
        view.mMenu = menu;
        view.reloadMenu(!view.OrgURL.equals(""));
    }
}
