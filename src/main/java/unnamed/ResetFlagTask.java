/*
 * Runnable that sets the application's flag back to false each time it runs.
 */
package unnamed;

import cn.ralrotra.client3044419.MyApplication;

public final class ResetFlagTask
        implements Runnable {
    private MyApplication app;

    public ResetFlagTask(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void run() {
        MyApplication.setFlag(this.app, false);
    }
}
