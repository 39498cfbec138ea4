/*
 * Carries a per-field configuration reply for the certification form: one String flag for each
 * form field, read through getters only, with no setters or logic.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * 认证字段配置：每个字段值为 "1" 时必填
 */
public class FieldFromBean {

    /**
     * Null if the reply has no data object; check getData() before reading any flag.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Flags are Strings, so a key absent from the JSON reads as null; "1".equals(flag) treats null
     * and any other value alike, while flag.equals("1") would throw on null.
     */
    public static class DataBean {
        private String userName;
        private String identificationNumber;
        private String companyName;
        private String legalName;
        private String businessLicenseImgNumber;
        private String myTaxOrgan;
        /**
         * One areaList flag stands for the whole region, where CertificationBean carries separate
         * province, city and county codes and names.
         */
        private String areaList;
        private String address;
        private String prefix;
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        private String idCardDueDate;

        public String getUserName() {
            return userName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getMyTaxOrgan() {
            return myTaxOrgan;
        }

        public String getAreaList() {
            return areaList;
        }

        public String getAddress() {
            return address;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public String getIdentificationInhandImg() {
            return identificationInhandImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }
    }
}
