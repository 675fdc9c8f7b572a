package com.zx.amall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.rongyun.ConversationActivity;
import com.zx.amall.rongyun.MessageInteractActivity;
import com.zx.amall.rongyun.MessageWorkerConstActivity;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ProMatterSgActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopPMDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendDetailActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat through RongIM's rong:// screen, and the two system message lists of the conversation list. */
public class ChatTest extends AppTest {

    /**
     * Reaches the private static RongIM field that holds the listener the app registers for the
     * conversation list.
     */
    private static java.lang.reflect.Field listenerField() throws Exception {
        java.lang.reflect.Field f = RongIM.class.getDeclaredField("conversationListBehaviorListener");
        f.setAccessible(true);
        return f;
    }

    @Before
    public void noListenerYet() throws Exception {
        // The field is static and outlives a test, so clearing it keeps a listener from an earlier
        // test from answering this one.
        listenerField().set(null, null);
    }

    /** Taps a system conversation of the list, as the conversation list hands it to the app's listener. */
    private static void tapSystemConversation(Activity main, String targetId) throws Exception {
        RongIM.ConversationListBehaviorListener l = (RongIM.ConversationListBehaviorListener) listenerField().get(null);
        assertNotNull("the main screen registers the conversation list's listener", l);
        // The conversation carries only its type and target id, and the listener must return true,
        // reporting that it took the click.
        assertTrue(l.onConversationClick(main, null, new UIConversation(Conversation.ConversationType.SYSTEM, targetId)));
    }

    /** The row of a list whose texts contain the text, once it shows. */
    private static View row(RecyclerView rv, String text) throws Exception {
        // waitFor runs the looper until RepairTest.row finds the row; the second call then returns
        // that row.
        waitFor(() -> RepairTest.row(rv, text) != null);
        return RepairTest.row(rv, text);
    }

    @Test
    public void chatOpensWithThePersonsName() throws Exception {
        signIn("13800000001", "1");
        Bundle extras = new Bundle();
        extras.putString("targetName", "李师傅");
        extras.putString("id", "2");
        extras.putString("flag", "1");
        MyFriendDetailActivity card = open(MyFriendDetailActivity.class, new Intent().putExtras(extras));
        // The phone number showing means the person's details have come back from the server.
        waitFor(() -> texts(card.getWindow().getDecorView()).contains("13800000002"));
        RepairTest.click(card.findViewById(R.id.message));

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://com.zx.amall/conversation/private?targetId=2&title=%E6%9D%8E%E5%B8%88%E5%82%85", chat.getDataString());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0);
        // Resolving the URI through the package manager checks that the manifest maps it to
        // ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        ConversationActivity screen = open(ConversationActivity.class, chat);
        // The conversation screen shows the name it got from the URI's title.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("李师傅"));
    }

    @Test
    public void constructionNewsOpensTheRecordAndLoadMoreStopsAtTheEnd() throws Exception {
        signIn("13800000001", "1");
        ShopMainActivity main = open(ShopMainActivity.class, new Intent());
        // Target id "256" opens the construction news list; "257", in the next test, opens the
        // interactions list.
        tapSystemConversation(main, "256");
        MessageWorkerConstActivity news = openNext(MessageWorkerConstActivity.class);
        RecyclerView rv = (RecyclerView) news.findViewById(R.id.listView);
        View record = row(rv, "李师傅上传了安装内容施工记录");

        // Pulled up past the only page: no request, and the spinner stops.
        SmartRefreshLayout refresh = (SmartRefreshLayout) news.findViewById(R.id.refreshLayout);
        pullUp(refresh);
        java.lang.reflect.Field page = MessageWorkerConstActivity.class.getDeclaredField("mNum");
        page.setAccessible(true);
        // mNum staying at 2 after the pull shows that no further page was requested.
        assertEquals(2, page.get(news));
        // The loading spinner must also stop, or the list would stay stuck in its load-more state.
        assertFalse(refresh.isLoading());

        RepairTest.click(record);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProMatterSgActivity.class.getName(), next.getComponent().getClassName());
        // The record's intent passes its id, order number and progress status as string extras.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("20240302002", next.getStringExtra("tid"));
        assertEquals("2", next.getStringExtra("jdStatus"));
    }

    @Test
    public void anInspectorsInteractionsOpenTheMatter() throws Exception {
        // The user signs in with role "3", so the main screen is the builder-side
        // WorkerMainActivity.
        signIn("13800000003", "3");
        WorkerMainActivity main = open(WorkerMainActivity.class, new Intent());
        tapSystemConversation(main, "257");
        MessageInteractActivity talk = openNext(MessageInteractActivity.class);
        RecyclerView rv = (RecyclerView) talk.findViewById(R.id.listView);
        RepairTest.click(row(rv, "待审核事项"));
        ShopPMDetailsActivity matter = openNext(ShopPMDetailsActivity.class);
        // The matter screen receives the id of the tapped row as its "id" extra.
        assertEquals("2", matter.getIntent().getStringExtra("id"));
    }

    /** A finger pulls the list up from near its bottom. */
    private static void pullUp(View v) {
        // All three events share the down time t. The move goes from 10 px above the bottom to
        // half that height, and the release lands 10 px from the top, so the drag spans nearly the
        // whole view.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, from = v.getHeight() - 10f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, from / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 10f, 0));
        // Idling runs any work the release posted, such as the load-more handling.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
