package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * A plain stand-in for the JPush SDK written for this app: a BroadcastReceiver that hands a
 * broadcast of action cn.jpush.android.intent.RECEIVE_MESSAGE to the callback named by the extra
 * "kind":
 * - "message": onMessage, with CustomMessage.message = extra "message", .extra = extra "extra";
 * - "arrived": onNotifyMessageArrived, with NotificationMessage.notificationExtras = extra
 *   "notificationExtras";
 * - "opened": onNotifyMessageOpened, likewise.
 * Tests (or adb) send such intents to stand for the push service.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra("kind");
        if ("message".equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            message.extra = intent.getStringExtra("extra");
            onMessage(context, message);
        } else if ("arrived".equals(kind) || "opened".equals(kind)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra("notificationExtras");
            if ("arrived".equals(kind)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
