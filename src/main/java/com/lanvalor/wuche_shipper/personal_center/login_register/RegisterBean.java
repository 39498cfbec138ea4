package com.lanvalor.wuche_shipper.personal_center.login_register;

/**
 * 注册
 */
public class RegisterBean {
}
