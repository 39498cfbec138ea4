package cn.jpush.android.api;

/**
 * A plain stand-in for the JPush SDK written for this app: a notification; its extras are JSON.
 */
public class NotificationMessage {
    public String notificationExtras;
}
