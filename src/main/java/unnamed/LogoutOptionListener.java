/*
 * A tap shows a confirmation dialog on the adapter's activity. OK passes this listener to
 * LogoutConfirmListener, and Cancel has no listener, so that dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3044419.R;

/** The options row "log out": asks for confirmation, then LogoutConfirmListener logs out on the server. */
final class LogoutOptionListener implements View.OnClickListener {
   final OptionListAdapter adapter;

   LogoutOptionListener(OptionListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      new AlertDialog.Builder(adapter.activity).setTitle(R.string.option_logout).setMessage(R.string.logout_confirm)
            .setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
   }
}
