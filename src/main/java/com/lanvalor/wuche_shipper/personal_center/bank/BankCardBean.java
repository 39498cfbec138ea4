/*
 * Holds a bank-card list reply: a data object with records, each one card whose fields match the
 * keys AddBankCardActivity sends when saving, apart from isDefault.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import java.util.List;

/**
 * 银行卡
 */
public class BankCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        /**
         * The card's identifier; AddBankCardActivity sends a card code under the key code both to
         * fetch a card and to update one.
         */
        private String code;
        private String name;//持卡人
        private String account;//卡号
        private String bankName;//开户银行
        private String bankCode;
        /**
         * isDefault is an int, compared as a number and 0 when missing, while accountType is text
         * compared as a string; AddBankCardActivity maps only "1" to the company type.
         */
        private int isDefault;//1 默认
        private String accountType;//0 个人，1 企业
        private String phone;//预留手机号
        private String accountOpening;//开户支行
        /**
         * Region codes arrive separately from city, the display text, and are kept as three
         * strings.
         */
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String city;//开户地区
        private String bankCardImg;//银行卡照片

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccountOpening() {
            return accountOpening;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCity() {
            return city;
        }

        public String getBankCardImg() {
            return bankCardImg;
        }
    }
}
