/*
 * Starts the update check on a new background thread for each click, so the UI never waits on the
 * server; the task reaches back through this listener's adapter field for the activity it reports
 * to.
 */
package unnamed;

import android.view.View;

/** The options row "check for update": asks the server in the background. */
final class UpdateClickListener implements View.OnClickListener {
   final OptionListAdapter adapter;

   UpdateClickListener(OptionListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      new Thread(new UpdateCheckTask(this)).start();
   }
}
