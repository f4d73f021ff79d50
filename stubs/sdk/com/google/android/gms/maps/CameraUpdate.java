package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for Google maps' camera move: the position it moves to. */
public final class CameraUpdate {
   final CameraPosition position;

   CameraUpdate(CameraPosition position) {
      this.position = position;
   }
}
