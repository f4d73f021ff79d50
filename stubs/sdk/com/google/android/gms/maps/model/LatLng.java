package com.google.android.gms.maps.model;

/** Stand-in for Google maps' position (the Play services SDK can't be had here). */
public final class LatLng {
   public final double latitude;
   public final double longitude;

   public LatLng(double latitude, double longitude) {
      // Kept as given, while Google's LatLng clamps latitude to -90..90 and wraps longitude into
      // -180..180.
      this.latitude = latitude;
      this.longitude = longitude;
   }
}
