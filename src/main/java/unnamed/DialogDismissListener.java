package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3044419.view.WeShopCommentListView;

/**
 * Dismisses the dialog whichever button is pressed.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

	  public DialogDismissListener(WeShopCommentListView view) {
		super();
	}

	// the page alerts and the exit question of the content screens
	public DialogDismissListener(ContentUploadChromeClient client) {
	}

	DialogDismissListener(FileChooserChromeClient client) {
	}

	DialogDismissListener(HomeButtonDragListener listener) {
	}

	// the page alerts of the nearby shop's detail
	DialogDismissListener(AlertWebChromeClient client) {
	}

	@Override
      public final void onClick(DialogInterface dialog, int which) {
		  dialog.dismiss();
      }
  }
