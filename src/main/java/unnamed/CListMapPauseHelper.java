/*
 * Pauses the map view that CListMapView holds statically; the view passed in is not kept.
 */
package unnamed;

import cn.ralrotra.client3044419.view.CListMapView;

public class CListMapPauseHelper {
    public CListMapPauseHelper(CListMapView view) {

    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
