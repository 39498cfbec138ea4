/*
 * Holds a reply with an int status and a data object of a person's name, identity string, address
 * and region codes and names, exposed through getters only; status reads 0 when the key is
 * missing.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

/**
 * 身份证人像面识别结果
 */
public class IdBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String identity;
        /**
         * Region codes and names use the same field names as CertificationBean's, so values from
         * this reply line up with those fields one for one.
         */
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String address;

        public String getName() {
            return name;
        }

        public String getIdentity() {
            return identity;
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

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getAddress() {
            return address;
        }
    }
}
