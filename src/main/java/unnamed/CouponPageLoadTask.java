/*
 * Loads the current page of the user's coupons and merges it into the activity's coupon list. The
 * parsed response is kept on the activity as its page result. Its paging info, when present,
 * updates the current page and page count, and these set the list view's lastPage flag. The merge
 * runs in a lambda posted to the activity's handler; after it, a non-empty list posts
 * CouponNotifyRunnable and an empty one posts CouponEmptyRunnable.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3044419.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
    final MyCouponActivity activity;

    public CouponPageLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int page = MyCouponActivity.getCurrentPage(this.activity);

            // Requests the current page, with 20 coupons per page.
            final String url = ApiConfig.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?" +
                    "&CurrentPage=" + page +
                    "&PageSize=20" + ApiConfig.getCommonParams(context);

            // Stored on the activity rather than in a local, because the posted lambda reads it
            // back through getPageResult when it runs.
            MyCouponActivity.setPageResult(this.activity, new CouponListResult(HttpClient.request(context, url, 0, true, false)));
            if (MyCouponActivity.getPageResult(this.activity).status.success) {

                // Without paging info, the current page and page count keep their earlier values,
                // and the lastPage check below uses those.
                if (MyCouponActivity.getPageResult(this.activity).paging != null) {
                    MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResult(this.activity).paging.currentPage);
                    MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResult(this.activity).paging.pageCount);
                }

                // Example: paging with currentPage 3 and pageCount 3 sets lastPage to true; page 2
                // of 3 sets it to false.
                if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
                	MyCouponActivity.getListView(this.activity).lastPage = true;
                } else {
                	MyCouponActivity.getListView(this.activity).lastPage = false;
                }

                // The list is changed on the UI thread, where the list view reads it.
                MyCouponActivity.getHandler(this.activity).post(() -> {
                    // Page 1 replaces the list with this page's coupons and later pages append to
                    // it, so reloading the first page does not repeat entries.
                    if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
                        MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResult(this.activity).coupons);
                    } else {
                    	MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResult(this.activity).coupons);
                    }

                    if (MyCouponActivity.getPageResult(this.activity).otherCoupons != null && MyCouponActivity.getPageResult(this.activity).otherCoupons.size() > 0) {
                    	MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResult(this.activity).otherCoupons);
                    }

                    if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0) {
                    	MyCouponActivity.getHandler(this.activity).post(new CouponNotifyRunnable(this));
                    }
                    else
                    {
                    	MyCouponActivity.getHandler(this.activity).post(new CouponEmptyRunnable(this));
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed request shows the empty view, whose tap loads the list again.
            MyCouponActivity.getHandler(this.activity).post(new CouponEmptyRunnable(this));
        }
    }
}
