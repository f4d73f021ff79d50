package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map view (a map renderer, not rebuilt here): draws no map, keeps its centre
 * and whether it is paused, and saves and restores the centre with the screen.
 */
public class MapView extends FrameLayout {
   private final MapController controller = new MapController();
   private boolean paused;

   public MapView(Context context) {
      super(context);
   }

   public MapController getController() {
      return controller;
   }

   public GeoPoint getMapCenter() {
      return controller.center;
   }

   public boolean isPaused() {
      return paused;
   }

   public void onPause() {
      paused = true;
   }

   public void onResume() {
      paused = false;
   }

   public void onSaveInstanceState(Bundle state) {
      state.putIntArray("map_center", new int[] {controller.center.getLatitudeE6(), controller.center.getLongitudeE6()});
   }

   public void onRestoreInstanceState(Bundle state) {
      int[] center = state.getIntArray("map_center");
      if (center != null) {
         controller.setCenter(new GeoPoint(center[0], center[1]));
      }
   }
}
