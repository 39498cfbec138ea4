package com.lanvalor.wuche_shipper.home.send_goods;

import java.util.List;

/**
 * Reply of DICT_URL: one group per requested type, in the order of the "types" parameter.
 */
public class DictBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    /**
     * One entry; type is the dictionary it belongs to, and type + code names its sub-dictionary.
     */
    public static class DictListBean {
        private String name;
        private String code;
        private String type;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }
    }
}
