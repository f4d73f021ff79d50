package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;

import cn.ralrotra.client3044419.view.WeShopCommentListView;


/**
 * Flips the self-only filter and fetches page 1 (20 items) for the new filter. After a successful
 * load, view updates are posted through the UI handler.
 */
public final class LoadCommentsTask
  implements Runnable
{
  final WeShopCommentListView commentList;

  public LoadCommentsTask(WeShopCommentListView commentList)
  {
    this.commentList = commentList;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentPage result = null;

      // Toggles between all comments and the user's own comments
      if (WeShopCommentListView.isSelfOnly(this.commentList))
      {
        WeShopCommentListView.getParams(this.commentList).actionParam = WeShopCommentListView.getBaseQuery(this.commentList);
        result = ApiHelper.fetchComments(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getParams(this.commentList).actionParam, 1, 20);

        // The flag is set only after the fetch returns. If the fetch throws, params.actionParam already
        // holds the new query while the flag keeps its old value.
        WeShopCommentListView.setSelfOnly(this.commentList, false);
      }
      else
      {
        WeShopCommentListView.getParams(this.commentList).actionParam = WeShopCommentListView.getBaseQuery(this.commentList) + "&self=1";
        result = ApiHelper.fetchComments(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getParams(this.commentList).actionParam, 1, 20);

        WeShopCommentListView.setSelfOnly(this.commentList, true);
      }

      // A failed status only dismisses the dialog, though the query and the filter flag have already
      // switched.
      if (!result.status.success)
      {
        WeShopCommentListView.getUiHandler(this.commentList).post(new LoadCommentsErrorUpdate(this));
      }
      else
      {
        WeShopCommentListView.setPageCount(this.commentList, result.pager.pageCount);
        WeShopCommentListView.setPageIndex(this.commentList, result.pager.pageIndex);

        // The page is the last one when the returned index equals the count, e.g. page 1 of 1.
        if (WeShopCommentListView.getPageIndex(this.commentList) == WeShopCommentListView.getPageCount(this.commentList)) {
          WeShopCommentListView.getListView(this.commentList).atEnd = true;
        }
        else {
          WeShopCommentListView.getListView(this.commentList).atEnd = false;
        }

        // An empty result keeps the old comments, resets the query and the filter to the unfiltered
        // base and shows a short toast.
        if (result.items.size() > 0)
        {
          // Comments are replaced rather than appended, because this always loads page 1; on the UI
          // thread, where the list reads them.
          final CommentPage page = result;
          WeShopCommentListView.getUiHandler(this.commentList).post(() -> {
            WeShopCommentListView.getComments(this.commentList).clear();
            WeShopCommentListView.getComments(this.commentList).addAll(page.items);
          });

          // The UI update, which also dismisses the progress dialog, is posted only when an
          // adapter exists.
          if (WeShopCommentListView.getCommentAdapter(this.commentList) != null)
          {
            WeShopCommentListView.getUiHandler(this.commentList).post(new LoadCommentsUiUpdate(this));
          }

        }
        else
        {
          WeShopCommentListView.getParams(this.commentList).actionParam = WeShopCommentListView.getBaseQuery(this.commentList);
          WeShopCommentListView.setSelfOnly(this.commentList, false);

          // The toast and the dialog's dismissal run on the UI thread.
          final BaseActivity activity = WeShopCommentListView.getActivity(this.commentList);
          WeShopCommentListView.getUiHandler(this.commentList).post(new LoadCommentsErrorUpdate(this));
          WeShopCommentListView.getUiHandler(this.commentList).post(() -> Toast.makeText(activity, activity.getResources().getString(R.string.comment_self_empty), Toast.LENGTH_SHORT).show());
        }

      }

    }
    catch (Exception e)
    {
      // Any failure, including network errors, only dismisses the progress dialog through the UI
      // handler.
      e.printStackTrace();

      WeShopCommentListView.getUiHandler(this.commentList).post(new LoadCommentsErrorUpdate(this));
    }
  }
}
