package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google map view (a renderer, not rebuilt here): an empty frame holding its map. */
public class MapView extends FrameLayout {
   private final GoogleMap map = new GoogleMap();

   public MapView(Context context) {
      super(context);
   }

   public GoogleMap getMap() {
      // Never null here, unlike Google's getMap, which gives null when the map isn't ready.
      return map;
   }
}
