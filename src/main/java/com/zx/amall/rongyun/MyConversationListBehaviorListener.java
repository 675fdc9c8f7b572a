/*
 * Routes taps in RongIM's conversation list. Returning true tells the kit the event is handled,
 * and false lets it apply its default behaviour. Only onConversationClick can return true, and it
 * does so only after starting an activity for one of two system conversation ids.
 */
package com.zx.amall.rongyun;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

/**
 * Conversation list taps: the system conversation "256" (施工动态) opens MessageWorkerConstActivity
 * and "257" (互动消息) opens MessageInteractActivity; every other tap keeps the list's own handling.
 */
public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {

    /**
     * False here and in both long-click callbacks below, so the kit handles portrait taps and long
     * presses itself.
     */
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation conversation) {
        // Both the type and the id must match. A private chat whose target id is "256" still
        // returns false.
        if (Conversation.ConversationType.SYSTEM.equals(conversation.getConversationType())) {
            String targetId = conversation.getConversationTargetId();
            if ("256".equals(targetId)) {
                context.startActivity(new Intent(context, MessageWorkerConstActivity.class));
                return true;
            } else if ("257".equals(targetId)) {
                context.startActivity(new Intent(context, MessageInteractActivity.class));
                return true;
            }
        }
        return false;
    }
}
