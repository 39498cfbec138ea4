/*
 * Holds the version-check reply parsed from JSON: a single data object naming the newest version,
 * the package link, the release notes, the update channel and the forced-update flag, each kept as
 * the raw string from the reply.
 */
package com.lanvalor.wuche_shipper;

/**
 * 版本更新记录（DOWNLOAD_APP_URL）；data 为空时走蒲公英更新。
 */
public class DownloadAppBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String openUpdate;//0:蒲公英更新 其他:OSS更新
        private String version;//最新版本名
        private String link;//安装包地址
        private String content;//更新说明
        /**
         * A string rather than a boolean, so callers compare the text "1".
         */
        private String forceUpdate;//1:强制更新

        public String getOpenUpdate() {
            return openUpdate;
        }

        public String getVersion() {
            return version;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }
    }
}
