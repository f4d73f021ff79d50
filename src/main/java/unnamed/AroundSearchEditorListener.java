package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundSearchEditorListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView view;

  public AroundSearchEditorListener(WeShopAroundView paramWeShopAroundView)
  {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final boolean onEditorAction(TextView paramTextView, int actionId, KeyEvent paramKeyEvent)
  {
    boolean res = false;

    // Accepts the search, go, next and done IME actions (3, 2, 5, 6). Any other action returns
    // false so default handling runs.
    if ((actionId == 3) || (actionId == 5) || (actionId == 2) || (actionId == 6))
    {
      if (this.view.inputManager.isActive()) {
        this.view.inputManager.hideSoftInputFromWindow(paramTextView.getApplicationWindowToken(), 0);

        if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals("")) {
          WeShopAroundView.getSearchInput(this.view).setHint(2131165702);
          WeShopAroundView.getSearchIcon(this.view).setVisibility(0);
        }
        WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      }

      WeShopAroundView.setKeyword(this.view, WeShopAroundView.getSearchInput(this.view).getText().toString());
      // An empty keyword starts no load here. An emptied box is reloaded by
      // AroundSearchTextWatcher instead.
      if (!WeShopAroundView.getKeyword(this.view).equals("")) {
        // A new search restarts at page 1 and clears the old results before the loader runs.
        WeShopAroundView.setPageIndex(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();

        Thread localThread = new Thread(WeShopAroundView.getLoader(this.view));
        localThread.start();
      }
      res = true;
    }

    return res;
  }
}
