/*
 * Both the constructor and the click ignore their arguments, so a dialog button given this
 * listener runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.BaseActivity;

/**
 * 不做任何事的点击监听
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
