package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3044419.ManageAccountActivity;

final class ExtendAccountListener implements DialogInterface.OnClickListener
{
	private AccountOptionListener holder;

	ExtendAccountListener(AccountOptionListener holder)
	{
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Every button of the dialog leads here; which is ignored, and isExtends is always true.
		Intent extendIntent = new Intent(holder.owner.activity, ManageAccountActivity.class);
        extendIntent.putExtra("isExtends", true);
        holder.owner.activity.startActivity(extendIntent);
	}
}
