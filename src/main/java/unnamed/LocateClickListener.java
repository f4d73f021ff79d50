/*
 * Click handler that posts a LocateRunnable to the map view's handler; the runnable reaches the
 * map view through this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.CListGMapView;

public final class LocateClickListener implements View.OnClickListener {

	final CListGMapView mapView;

	public LocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override
	public final void onClick(View view) {
		mapView.handler.post(new LocateRunnable(this));
	}
	
}
