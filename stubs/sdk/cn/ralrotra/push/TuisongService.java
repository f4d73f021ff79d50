/*
 * A service that cannot be bound: onBind always returns null.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the outside socket push client (push_type "socket"). The real service keeps a socket
 * to the push server and broadcasts "android.cn.zhui.push" + acct for each message; this stand-in
 * only runs, so the app's start and stop of it work.
 */
public class TuisongService extends Service {
   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
