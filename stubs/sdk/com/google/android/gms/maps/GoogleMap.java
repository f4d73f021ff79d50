package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for a Google map (a map renderer, not rebuilt here): draws nothing, keeps the camera,
 * the my-location layer and the controls' settings.
 */
public final class GoogleMap {
   private final UiSettings uiSettings = new UiSettings();
   private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
   private boolean myLocationEnabled;

   public void setMyLocationEnabled(boolean enabled) {
      myLocationEnabled = enabled;
   }

   public boolean isMyLocationEnabled() {
      return myLocationEnabled;
   }

   public UiSettings getUiSettings() {
      return uiSettings;
   }

   public void animateCamera(CameraUpdate update) {
      // Jumps at once here, while Google's map moves the camera through an animation.
      camera = update.position;
   }

   public CameraPosition getCameraPosition() {
      return camera;
   }
}
