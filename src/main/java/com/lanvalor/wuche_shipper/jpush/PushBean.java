/*
 * Gson shape of a push message's extras; every field is a String, including the flag and type
 * codes noted beside them.
 */
package com.lanvalor.wuche_shipper.jpush;

/**
 * 推送附加信息（notificationExtras，消息的 extras）
 */
public class PushBean {

    private String isSystem;//1:系统消息 0:业务消息
    private String params;//例如 code=XXX
    private String type;//2001 运单详情 2002 运单列表 2003 报价
    /**
     * Kept as the received string; nothing here parses it as a time.
     */
    private String pushTime;
    private String content;

    public String getIsSystem() {
        return isSystem;
    }

    public String getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }
}
