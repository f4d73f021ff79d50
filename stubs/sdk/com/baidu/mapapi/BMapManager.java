/*
 * The context is ignored, and init always reports 300 and returns true.
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager (the SDK can't be had here). Its key check always refuses:
 * init answers permission state 300, as the real service does for a key it does not accept.
 */
public class BMapManager {
   public static final int PERMISSION_REFUSED = 300;

   public BMapManager(Context context) {
   }

   /** Checks the app's map key (it has none) and tells listener the answer. */
   public boolean init(MKGeneralListener listener) {
      listener.onGetPermissionState(PERMISSION_REFUSED);
      return true;
   }
}
