/*
 * Binds each comment of the shared comments list into a row view and wires the row's buttons to
 * click handlers. createItemView reuses a CommentItemHolder kept in the row's tag and fills it
 * from the item. The view's request actionId decides whether the approval layout or the reply
 * button shows. Count, items and ids all come straight from the comments list, so the adapter
 * reflects changes made to it once it is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3044419.BaseActivity;
import cn.ralrotra.client3044419.R;
import cn.ralrotra.client3044419.component.LayoutImageView;
import cn.ralrotra.client3044419.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Adapter over the comment list. actionId 222 shows rows with the useful count and its button, any
 * other id shows the reply button.
 */
public final class CommentListAdapter extends BaseListAdapter { 


	/**
	 * Avatar width and height in pixels: 40 dp converted once for the activity's density, then
	 * used for the image URL and the loader.
	 */
	private int avatarSize;
	
	final WeShopCommentListView view;
    
    /**
     * The list passed in is held as given, so changes that other code makes to the same list show
     * here after a notify.
     */
    ArrayList comments;
    BaseActivity activity;
    private LayoutInflater inflater;
    
    public CommentListAdapter(WeShopCommentListView view, BaseActivity activity, AdapterConfig config, ArrayList comments) {
		super(activity, config, comments);
		this.view = view;
		this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.comments = comments;
        avatarSize = NetworkUtil.dipToPx(activity, 40.0f);
	}
    
    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when an earlier comment is
        // removed.
        return position;
    }
    
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		CommentItem item = ((CommentItem)comments.get(position));
		// A null item, or one with a null avatarUrl, is not bound, and the passed convertView is
		// returned as it is. This check also guards the avatarUrl.equals call below.
		if (item == null || item.avatarUrl == null) {
			return convertView;
		}
		
		CommentItemHolder holder; 
		// Only a view carrying a holder in its tag is reused; any other view is replaced by a
		// freshly inflated one with a new holder.
		if (convertView != null && convertView.getTag() != null) {
			holder = (CommentItemHolder) convertView.getTag();
		}
		else {
		 convertView = inflater.inflate(R.layout.weshop_comment_item, null);
		 holder = new CommentItemHolder(view);
		 holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
		 holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
		 holder.praiseMark = (ImageView) convertView.findViewById(R.id.picture);
		 holder.content = (TextView) convertView.findViewById(R.id.content);
		 holder.time = (TextView) convertView.findViewById(R.id.time);
		 holder.replyButton = (ImageView) convertView.findViewById(R.id.btn_praise);
		 holder.deleteButton = (TextView) convertView.findViewById(R.id.reply_text);
		 holder.picLayout = (LayoutImageView) convertView.findViewById(R.id.layout_img);
		 holder.score = (TextView) convertView.findViewById(R.id.score);
		 holder.approvalLayout = (LinearLayout) convertView.findViewById(R.id.reply_icon);
		 convertView.setTag(holder);
		}
	    
		// The mode is chosen on every bind, since a recycled row may have been showing the other
		// mode before.
		if(WeShopCommentListView.getParams(view).actionId == ActionCodes.SHOP_COMMENTS) {
			holder.approvalLayout.setVisibility(View.VISIBLE);
			holder.replyButton.setVisibility(View.GONE);
			// Shows the evaluate label plus the reply count, for example "<label> 3".
			// CommentApprovalSuccess rewrites it the same way.
			holder.score.setText(activity.getResources().getString(R.string.weshop_shop_evaluate) + " " + item.replyCount );
    	}else {
    		holder.replyButton.setVisibility(View.VISIBLE);
			holder.approvalLayout.setVisibility(View.GONE);
		}
		
		//评论图片处理
		if(item.pictures != null && item.pictures.size() > 0) {
			// The strip shows only for a non-null, non-empty pictures list. The else branch hides
			// it, so a reused row drops the images of the previous comment.
			holder.picLayout.setVisibility(View.VISIBLE);
			holder.picLayout.setImages(activity, item.pictures);
		}else {
			holder.picLayout.setVisibility(View.GONE);
		}
		
		// Each text field follows one rule: an empty string hides its view, and any other value
		// shows it. userName, content and time must be non-null, since equals is called on them.
		if (!item.avatarUrl.equals("")) {
        	holder.avatar.setVisibility(View.VISIBLE);
        	activity.imageLoader.loadImage(activity, ApiHelper.getImageUrl(activity, item.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
        	
        }
        else {
        	holder.avatar.setVisibility(View.GONE);
        }
		if (!item.userName.equals("")) {
        	holder.nickname.setVisibility(View.VISIBLE);
        	holder.nickname.setText(item.userName);
        }
        else {
        	holder.nickname.setVisibility(View.GONE);
        }
		// praise 0 hides the mark, 1 picks the like drawable, and any other value picks the
		// dislike drawable; for example, -1 and 2 both show dislike.
		if(item.praise != 0) {
			holder.praiseMark.setVisibility(View.VISIBLE);
			if(item.praise == 1) {
				holder.praiseMark.setImageResource(R.drawable.weshoplike_s);
			}else {
				holder.praiseMark.setImageResource(R.drawable.weshopdislike_s);
			}
		}else {
			holder.praiseMark.setVisibility(View.GONE);
		}
		if (!item.content.equals("")) {
        	holder.content.setVisibility(View.VISIBLE);
        	holder.content.setText(item.content);
        }
        else {
        	holder.content.setVisibility(View.GONE);
        }
		if (!item.time.equals("")) {
        	holder.time.setVisibility(View.VISIBLE);
        	holder.time.setText(item.time);
        }
        else {
        	holder.time.setVisibility(View.GONE);
        }
		
		//评论回复框处理
		if(item.canDelete) { 
			// A delete button tap starts CommentListDeleteClick for this item and position.
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setOnClickListener(new CommentListDeleteClick(this, item, position));
		}else {
			// The delete listener is not cleared here, but a GONE view takes no taps.
			holder.deleteButton.setVisibility(View.GONE);
		}
		
		
		// Listeners are set on every bind because rows are recycled and must point at the current
		// item. The reply button uses CommentReplyClick.
		holder.replyButton.setOnClickListener(new CommentReplyClick(this, item, position));
		holder.approvalLayout.setOnClickListener(new CommentApprovalClick(this, item, holder));
		// Avatar taps go to CommentUserClick, which acts only outside shop comment lists.
		holder.avatar.setOnClickListener(new CommentUserClick(this, item));
		
		return convertView;
	}
}
