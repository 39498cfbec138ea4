/*
 * Holds the name of the custom permission used for push messages.
 */
package com.lanvalor.wuche_shipper;

public final class Manifest {
  public static final class permission {
    /**
     *极光推送消息权限名称
     */
    public static final String JPUSH_MESSAGE="com.lanvalor.gzZongZhiChuangXianShipper.permission.JPUSH_MESSAGE";
  }
}
