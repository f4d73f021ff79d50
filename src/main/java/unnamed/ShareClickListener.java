/*
 * Click handler that starts ShareActivity for the current content, passing the request params and
 * the share title captured when the listener was built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3044419.ShareActivity;
import cn.ralrotra.client3044419.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener
{
    
    private ContentShowView view;
    
    private RequestParams item;
    
    private ShareInfo shareInfo;
    
    
    public ShareClickListener(ContentShowView view, 
            RequestParams actionParams, ShareInfo shareInfo) {
        
        this.view = view;
        // The references are captured at construction, so replacing the view's share info later
        // doesn't change what this listener sends.
        this.item = actionParams;
        this.shareInfo = shareInfo;
    }

    
    @Override
    public final void onClick(View v)
    {
        
        Intent intent = new Intent(this.view.context, ShareActivity.class);
        // putExtra needs RequestParams to be Serializable or Parcelable.
        intent.putExtra("ActionItem", this.item);
        intent.putExtra("Title", this.shareInfo.title);
        this.view.context.startActivity(intent);
    }
}
