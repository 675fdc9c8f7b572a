// Stand-in for RongCloud IMKit's ConversationListAdapter: the rows of the conversation list.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * With no message server the list holds no conversations. A row is a portrait and a title, whose
 * ids are the app's ids named rc_left and rc_conversation_title when it has them.
 */
public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int side = (int) (48 * context.getResources().getDisplayMetrics().density);
        AsyncImageView portrait = new AsyncImageView(context);
        portrait.setId(idNamed(context, "rc_left"));
        row.addView(portrait, new LinearLayout.LayoutParams(side, side));
        TextView title = new TextView(context);
        title.setId(idNamed(context, "rc_conversation_title"));
        row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    /** Shows the conversation's target id as its title. */
    protected void bindView(View v, int position, UIConversation data) {
        TextView title = (TextView) v.findViewById(idNamed(context, "rc_conversation_title"));
        if (title != null && data != null) {
            title.setText(data.getConversationTargetId());
        }
    }

    private static int idNamed(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }
}
