/*
 * Opens the system chooser for sending plain text and finishes at once, so it shows no screen of
 * its own. The text is the "Title" extra; when that is missing or empty it is the title of the
 * "ActionItem" action, or empty when there is no action.
 */
package cn.ralrotra.client3044419;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.RequestParams;

/**
 * Shares what a screen shows (its "Title", else the title of its "ActionItem") through the apps
 * of the device that send text, then closes.
 */
public class ShareActivity extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      RequestParams action = (RequestParams) getIntent().getSerializableExtra("ActionItem");
      String text = getIntent().getStringExtra("Title");
      if (text == null || text.length() == 0) {
         text = action == null ? "" : action.title;
      }
      Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
      // The chooser is started before finish, so it outlives this activity.
      startActivity(Intent.createChooser(send, getString(R.string.menu_share)));
      finish();
   }
}
