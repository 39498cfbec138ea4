/*
 * Only getters exist, so status, msg and data are filled solely by reflective JSON parsing and
 * stay 0 or null if absent.
 */
package com.lanvalor.wuche_shipper.personal_center;

/**
 * 授权书：data 为授权书地址
 */
public class AuthorizationBean {
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
