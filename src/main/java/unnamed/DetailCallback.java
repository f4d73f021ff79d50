package unnamed;

/** Told when a refresh ends without new data (the user stops it on the refresh view). */
public interface DetailCallback {
   void onComplete();
}
