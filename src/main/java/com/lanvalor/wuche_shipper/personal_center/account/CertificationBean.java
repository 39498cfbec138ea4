/*
 * Holds a certification reply as one nested data object of read-only fields: an int verification
 * status plus identity, company, tax, address, image and region values, all as Strings. There are
 * no setters, so values arrive only through reflection, such as the Gson parsing the activities
 * here apply to their sibling beans. A key missing from the JSON leaves its String null and
 * authStatus at 0.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * 认证信息
 */
public class CertificationBean {

    /**
     * Null when the reply has no data object, so getData() must be checked before any field is
     * read through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 未认证，1 审核中，2 审核未通过，3 已认证
         */
        private int authStatus;
        private String userName;
        private String legalName;
        private String identificationNumber;
        private String myTaxOrgan;
        private String address;
        private String companyName;
        private String businessLicenseImgNumber;
        private String prefix;
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        /**
         * Region values come as three separate code/name pairs, and nothing in this class keeps a
         * code matched to its name, so both sides should be set or read together.
         */
        private String countyCode;
        private String provinceCode;
        private String cityCode;
        private String countyName;
        private String provinceName;
        private String cityName;
        /**
         * Kept as raw text; no date parsing happens here.
         */
        private String idCardDueDate;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getMyTaxOrgan() {
            return myTaxOrgan;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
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

        public String getCountyCode() {
            return countyCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }
    }
}
