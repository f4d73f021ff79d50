/*
 * Makes the clicked logistics tab the only selected one and redraws the tabs at once. It then
 * queries that tab's logistics on a new thread through LogisticQueryRunnable, which reads item and
 * logisticView from this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
   final RequestParams item;
   private List items;
   final WeShopLogisticView logisticView;

   public LogisticItemClickListener(WeShopLogisticView logisticView, List list, RequestParams params) {
      this.logisticView = logisticView;
      items = list;
      item = params;
   }

   @Override
   public final void onClick(View view) {
      for (int i = 0; i < items.size(); i++) {
         ((RequestParams)items.get(i)).selected = false;
      }
      item.selected = true;
      logisticView.renderTabs(items, WeShopLogisticView.getTabLayout(logisticView));
      
      new Thread(new LogisticQueryRunnable(this)).start();
   }

}
