package cn.jpush.android.api;

/**
 * A plain stand-in for the JPush SDK written for this app: a pass-through message.
 */
public class CustomMessage {
    public String message;
    public String extra;
}
