/*
 * Extends the imkit ConversationListAdapter so that discussion rows use a remind-only unread style
 * and two system conversations get their own title, icon and title color.
 */
package com.zx.amall.rongyun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * 对消息列表做修改
 */

public class ConversationListAdapterEx extends ConversationListAdapter {
	/**
	 * Used in bindView to resolve the title color resource.
	 */
	private Context mContext ;
	public ConversationListAdapterEx(Context context) {
		super(context);
		this.mContext =context;
	}

	@Override
	protected View newView(Context context, int position, ViewGroup group) {
		return super.newView(context, position, group);
	}

	@Override
	protected void bindView(View v, int position, UIConversation data) {
		// Set before super.bindView so the parent draws this row with the remind-only unread
		// style.
		if (data != null && data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)){
			data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
		}

		super.bindView(v, position, data);

		// Runs after super.bindView so the title text, icon and color set here replace the
		// parent's; target ids 256 and 257 each get their own title and icon, and other system
		// target ids keep the parent's look.
		if (data.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
			String targetId = data.getConversationTargetId();
			TextView title= (TextView) v.findViewById(R.id.rc_conversation_title);
			AsyncImageView left = (AsyncImageView) v.findViewById(R.id.rc_left);
			if (targetId.equals("256")){
				title.setText("施工动态");
				left.setImageResource(R.mipmap.xx_sgdt);
				title.setTextColor(mContext.getResources().getColor(R.color.color_DA3939));
			}else  if(targetId.equals("257")){
				title.setText("互动消息");
				left.setImageResource(R.mipmap.xx_hdxx);
				title.setTextColor(mContext.getResources().getColor(R.color.color_DA3939));
			}

		}
	}
}
