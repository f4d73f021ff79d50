/*
 * Opens a dialog naming the account saved under "username" in the private "login" preferences, and
 * hands its OK button to ManageAccountOpenListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3044419.R;

/** The options row "account": shows the signed-in account; its button opens the account management. */
final class AccountOptionListener implements View.OnClickListener {
   final OptionListAdapter owner;

   AccountOptionListener(OptionListAdapter owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      // With no saved name the message shows the label alone.
      new AlertDialog.Builder(owner.activity).setTitle(R.string.option_account)
            .setMessage(owner.activity.getString(R.string.account_current) + owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
            .setPositiveButton(R.string.ok, new ManageAccountOpenListener(this)).show();
   }
}
