package unnamed;

import android.view.View;

/** The options row "check for update": asks the server in the background. */
final class UpdateClickListener implements View.OnClickListener {
   final OptionListAdapter owner;

   UpdateClickListener(OptionListAdapter owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View v) {
      new Thread(new UpdateCheckTask(this)).start();
   }
}
