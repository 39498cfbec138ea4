/*
 * Gson shape of the upload reply: a message string and a data string.
 */
package com.lanvalor.wuche_shipper.image;

/**
 * 上传图片的回复：data 为图片地址
 */
public class UploadBean {

    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
