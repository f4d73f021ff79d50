/*
 * On a tap on the pushed-message alert, copies the PushInfo into a RequestParams: action from
 * zhuiType, source from zhuiId as text, zid from scid, title from the message text. It then hands
 * that to DialogHelper.openAction and finishes the AlarmAlert activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.AlarmAlert;

/** Opens what a pushed message points at (action ZhuiType, source ZhuiID) and closes the alert. */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
   private final AlarmAlert activity;
   private final PushInfo info;

   public AlarmOpenListener(AlarmAlert activity, PushInfo info) {
      this.activity = activity;
      this.info = info;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      RequestParams action = new RequestParams();
      action.actionId = info.zhuiType;
      action.sourceId = String.valueOf(info.zhuiId);
      action.zid = info.scid;
      action.title = info.newContent;
      DialogHelper.openAction(activity, action, null);
      activity.finish();
   }
}
