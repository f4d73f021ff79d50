/*
 * Hands a saved Bundle to the statically held map view of CListMapView so it restores its own
 * state; the constructor keeps nothing.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3044419.view.CListMapView;

public class CListMapRestoreHelper {
    public CListMapRestoreHelper(CListMapView view) {
    }

    public void restoreState(Bundle state) {
        CListMapView.getMapView().onRestoreInstanceState(state);
    }
}
