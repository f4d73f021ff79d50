package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Stand-in for Play services' location client (a device service, not rebuilt here): hands on to the
 * platform's LocationManager for the last known position, GPS first, then the network.
 */
public class LocationClient {
   private final LocationManager manager;
   private boolean connected;

   public LocationClient(Context context) {
      manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
   }

   /**
    * Connects at once, unlike Play services, which connects asynchronously and calls back its
    * listeners.
    */
   public void connect() {
      connected = true;
   }

   public boolean isConnected() {
      return connected;
   }

   public Location getLastLocation() {
      Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
   }
}
