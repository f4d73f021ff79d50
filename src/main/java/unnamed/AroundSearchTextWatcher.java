/*
 * Watches the search box and reloads the unfiltered shop list from page 1 whenever the text
 * becomes empty. Any other edit does nothing here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3044419.view.WeShopAroundView;

public final class AroundSearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView view;

  public AroundSearchTextWatcher(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // An emptied search box reloads the unfiltered list
    if (text.length() <= 0) {
      // The keyword is cleared before the loader starts, so the loader requests shops without a
      // keyword filter.
      WeShopAroundView.setKeyword(this.view, "");
      WeShopAroundView.setPageIndex(this.view, 1);
      WeShopAroundView.getShops(this.view).clear();
      new Thread(WeShopAroundView.getLoader(this.view)).start();
    }
  }
}
