package com.google.android.gms.maps;

/** Stand-in for Google maps' controls shown over the map. */
public final class UiSettings {
   /**
    * False at first here, while Google's map has the compass enabled by default.
    */
   private boolean compassEnabled;

   public void setCompassEnabled(boolean enabled) {
      compassEnabled = enabled;
   }

   public boolean isCompassEnabled() {
      return compassEnabled;
   }
}
