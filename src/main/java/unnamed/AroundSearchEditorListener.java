/*
 * Handles the keyboard action key in the shop search box. It hides the keyboard and gives an empty
 * box its hint and search icon back. When the typed keyword is not empty, it starts a fresh search
 * from page 1 on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundSearchEditorListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView view;

  public AroundSearchEditorListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;

    // Accepts the search, go, next and done IME actions. Any other action returns
    // false so default handling runs.
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // The keyboard is hidden and the cursor turned off only while the input method is active;
      // the keyword is read from the box in either case.
      if (this.view.inputManager.isActive()) {
        this.view.inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);

        if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
          WeShopAroundView.getSearchInput(this.view).setHint(R.string.around_search_hint);
          WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      }

      WeShopAroundView.setKeyword(this.view, WeShopAroundView.getSearchInput(this.view).getText().toString());
      // An empty keyword is stored but starts no load; the action still counts as handled.
      if (!WeShopAroundView.getKeyword(this.view).equals("")) {
        WeShopAroundView.setPageIndex(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();

        new Thread(WeShopAroundView.getLoader(this.view)).start();
      }
      handled = true;
    }

    return handled;
  }
}
