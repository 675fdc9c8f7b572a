// Stand-in for RongCloud IMKit's ConversationListFragment: the conversation list, always empty here.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    /** rong://<package>/conversationlist?<type>=<aggregate>: which types the list shows. */
    public void setUri(Uri uri) {
        // The uri is kept but never read, so the list stays empty; IMKit instead loads the
        // conversations of the types it names.
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        if (adapter == null) {
            adapter = new ConversationListAdapter(inflater.getContext());
        }
        list.setAdapter(adapter);
        return root;
    }
}
