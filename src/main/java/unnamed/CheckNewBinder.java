/*
 * A Binder with no state of its own; the constructor ignores its service argument.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3044419.CheckNewService;

/** What a client bound to the poll service gets. */
public final class CheckNewBinder extends Binder {
   public CheckNewBinder(CheckNewService service) {
   }
}
