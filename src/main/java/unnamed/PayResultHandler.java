/*
 * Handles payment result messages whose obj is the result string. Only what 1 is processed: it
 * hides progress, extracts the resultStatus value and asks PayResultChecker to check the string
 * against the pay info key. Depending on the outcome it shows a dialog, shows an error text looked
 * up by status code, or sets a result, finishes and opens BaseActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.WeShopPayActivity;

public final class PayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public PayResultHandler(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }

  public final void handleMessage(Message message)
  {
	  try{
	// The cast comes before the switch, so a non-String obj throws into the outer catch.
	String paramMessage=(String)message.obj;
    switch (message.what)
    {
    default:
      break;
    case 1:
      this.activity.hideProgress();
      try
      {
        int i = paramMessage.indexOf("resultStatus=");
        int j = "resultStatus=".length() + i;
        // Takes the text from just after resultStatus= through the next closing brace, braces
        // included, so resultStatus={42} yields "{42}".
        String paramStr = paramMessage.substring(j, 1 + paramMessage.indexOf("}", j));
        PayResultChecker localPayResultChecker = new PayResultChecker(paramMessage);
        // A check result of 1 takes the first dialog; any other value falls through to the status
        // code.
        boolean actionResult = localPayResultChecker.check(WeShopPayActivity.getPayInfo(this.activity).key) == 1 ? true : false;
        if (actionResult)
        {
          ApiHelper.showDialog(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), 17301543);
        }
        else
        {
          boolean str = paramStr.equals("{9000}");
          if (!str)
          {
            // Strips the braces and looks up a string named alpay_error_ plus the code, so "{42}"
            // looks up alpay_error_42; a name with no string makes getString throw, and the inner
            // catch then shows the raw message.
            int k = this.activity.getResources().getIdentifier("alpay_error_" + paramStr.substring(1, -1 + paramStr.length()), "string", this.activity.getPackageName());
            String str5 = this.activity.getString(k);
            ApiHelper.showDialog(this.activity, this.activity.getString(2131165224), str5, 2130837752);
          }
          else
          {
            // A request code of 60235 is passed back as the result; any other caller gets result
            // 1.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
              
            this.activity.finish();

            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            RequestParams localRequestParams = new RequestParams();
            localRequestParams.actionId = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localRequestParams);
            this.activity.startActivityForResult(localIntent, 60234);
          }
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        ApiHelper.showDialog(this.activity, this.activity.getString(2131165224), paramMessage, 2130837752);
      }
    }
    super.handleMessage(message);
	  }catch(Exception e){
		  e.printStackTrace(); 
	  }
  }
}
