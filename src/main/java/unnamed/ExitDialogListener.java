/*
 * Dialog button handler that quits the app. It reaches the HTML mode activity through the parent's
 * initializer and load task, sets that activity's result, shuts the application down and then ends
 * the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3044419.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HomeButtonDragListener parent;

    ExitDialogListener(HomeButtonDragListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // RESULT_OK is set before MyApplication.exit(), and then System.exit(0) ends the process.
        this.parent.initializer.loadTask.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
