package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3044419.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchListener {

		private WeShopDetailPageView view;
		
		

		public ShopTouchListener(WeShopDetailPageView view) {
			this.view = view;
		}



		@Override
        public final void onTouch(MotionEvent event) {
	        // Every touch first closes the activity's popups. The touchable flag is then set
	        // anew on each event from the spinner state.
	        WeShopDetailPageView.getActivity(view).dismissPopups();
	        // touch is disabled while a non-first spinner entry is selected
	        if (WeShopDetailPageView.isSpinnerEnabled(view) && WeShopDetailPageView.getSpinner(view).getSelectedItemPosition() != 0) {
	        	WeShopDetailPageView.getActivity(view).touchLayout.setTouchable(false);
	        }
	        else {
	        	// Also reached whenever the spinner is disabled, whatever its selection.
	        	WeShopDetailPageView.getActivity(view).touchLayout.setTouchable(true);
	        }
	        
        }
	}
