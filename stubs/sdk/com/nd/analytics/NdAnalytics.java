package com.nd.analytics;

import android.content.Context;

/**
 * Stand-in for the NdAnalytics statistics SDK (not available here): it counts the sessions that the
 * app starts and stops on this device and sends nothing.
 */
public final class NdAnalytics {
   public static int openSessions;

   public static void onStartSession(Context context) {
      openSessions++;
   }

   public static void onStopSession(Context context) {
      openSessions--;
   }
}
