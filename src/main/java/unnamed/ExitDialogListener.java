package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HomeButtonDragListener parent;

    ExitDialogListener(HomeButtonDragListener paramWebTouchListener) {
        this.parent = paramWebTouchListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // RESULT_OK is set before exitApp, and then System.exit(0) ends the process.
        this.parent.initializer.loadTask.activity.setResult(-1);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
