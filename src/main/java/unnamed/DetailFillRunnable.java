/*
 * Copies a loaded shop detail into the detail view's widgets and the activity title, and does
 * nothing while no detail is loaded. An empty string means the field is absent: most fields then
 * keep whatever their widget already shows, while hours and phone get a fallback text.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.view.WeShopAroundDetailView;

public final class DetailFillRunnable implements Runnable {
    private WeShopAroundDetailView view;

    public DetailFillRunnable(WeShopAroundDetailView detailView) {
        this.view = detailView;
    }

    public final void run() {
        if (WeShopAroundDetailView.getDetail(this.view) != null) {
            // Each field is read with equals, so the detail's strings must be non-null; an empty
            // string is the absent value.
            if (!WeShopAroundDetailView.getDetail(this.view).name.equals("")) {
                WeShopAroundDetailView.getNameText(this.view).setText(WeShopAroundDetailView.getDetail(this.view).name);
                // A present name fills both the name text and the activity title.
                WeShopAroundDetailView.getActivity(this.view).setTitleText(WeShopAroundDetailView.getDetail(this.view).name);
            } else {
                // With no name, the title falls back to a resource string through setTitle, not
                // setTitleText as above.
                WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.title_back);
            }
            // The image is requested only when a URL is present; otherwise the image view keeps
            // its current content.
            if (!WeShopAroundDetailView.getDetail(this.view).imageUrl.equals(""))
                WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getDetail(this.view).imageUrl, WeShopAroundDetailView.getImageView(this.view), 70, 70, "", 0);
            // The hours line keeps the same prefix in both cases and shows a not-available text
            // when hours are empty.
            if (!WeShopAroundDetailView.getDetail(this.view).openHours.equals(""))
                WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: " + WeShopAroundDetailView.getDetail(this.view).openHours);
            else
                WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: 暂无");
            if (!WeShopAroundDetailView.getDetail(this.view).detail.equals(""))
                WeShopAroundDetailView.getDetailText(this.view).setText(WeShopAroundDetailView.getDetail(this.view).detail);
            if (!WeShopAroundDetailView.getDetail(this.view).subtitle.equals(""))
                WeShopAroundDetailView.getSubtitleText(this.view).setText(WeShopAroundDetailView.getDetail(this.view).subtitle);
            // An empty phone shows a hint string instead of leaving the old text.
            if (!WeShopAroundDetailView.getDetail(this.view).phone.equals(""))
                WeShopAroundDetailView.getPhoneText(this.view).setText(WeShopAroundDetailView.getDetail(this.view).phone);
            else
                WeShopAroundDetailView.getPhoneText(this.view).setText(R.string.hint_shop_phone);
            // The web view loads the detail URL only when one is given; otherwise it keeps its
            // current page.
            if (!WeShopAroundDetailView.getDetail(this.view).url.equals(""))
                WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getDetail(this.view).url);
            if (!WeShopAroundDetailView.getDetail(this.view).extra.equals(""))
                WeShopAroundDetailView.getExtraText(this.view).setText(WeShopAroundDetailView.getDetail(this.view).extra);
            // Only discount type 1 shows the label, with a fixed one-character text and a colour
            // resource background. Any other value, including 0, hides it with INVISIBLE, which
            // still keeps its space in the layout.
            switch (WeShopAroundDetailView.getDetail(this.view).discountType) {
                case 1:
                    WeShopAroundDetailView.getDiscountLabel(this.view).setText("折");
                    WeShopAroundDetailView.getDiscountLabel(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.detail_title));
                    break;
                default:
                    WeShopAroundDetailView.getDiscountLabel(this.view).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
