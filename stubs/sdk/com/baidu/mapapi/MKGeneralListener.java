package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK's general listener (the SDK can't be had here): its two callbacks. */
public interface MKGeneralListener {
   void onGetNetworkState(int state);

   void onGetPermissionState(int state);
}
