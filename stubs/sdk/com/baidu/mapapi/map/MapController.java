package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map view's controller: where the map is centred. */
public class MapController {
   GeoPoint center = new GeoPoint(0, 0);

   public void setCenter(GeoPoint point) {
      // Only records the point, while Baidu's controller also moves the shown map there.
      center = point;
   }
}
