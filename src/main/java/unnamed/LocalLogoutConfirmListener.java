package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LocalLogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LocalLogoutConfirmListener(LogoutClickListener paramLogoutClickListener)
  {
    this.parent = paramLogoutClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	  ApiConfig.loginStr="";
      SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
      localEditor.putString("loginstr", "");
      localEditor.putString("username", "");
      localEditor.putString("password", "");
      localEditor.commit();
      this.parent.parent.activity.setResult(1);
      SharedPreferences localSharedPreferences = this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3044419_preferences", 0);
      PreferencesEditor miscHelper = new PreferencesEditor(localSharedPreferences);
      miscHelper.putString("TSID", "");
      miscHelper.putBoolean("haveSend", false);
     this.parent.parent.activity.finish();
  }
}
