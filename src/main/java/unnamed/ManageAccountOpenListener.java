/*
 * Starts ManageAccountActivity from the option listener's owner activity. Nothing here finishes
 * the current activity, so it stays on the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3044419.ManageAccountActivity;

final class ManageAccountOpenListener implements DialogInterface.OnClickListener
{
	private AccountOptionListener optionListener;

	ManageAccountOpenListener(AccountOptionListener optionListener)
	{
		this.optionListener = optionListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Every button of the dialog leads here; which is ignored, and isExtends is always true.
		Intent intent = new Intent(optionListener.owner.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        optionListener.owner.activity.startActivity(intent);
	}
}
