package com.xu.xbase.bases;

/**
 * The reply envelope: status 0 = success, msg = message.
 */
public class BaseBean {
    /**
     * Public and unchecked. Callers test status themselves.
     */
    public int status;
    public String msg;
}
