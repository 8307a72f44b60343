/*
 * Holds the parsed gift list, one entry per gift with GBIID, name, picture path, price and type.
 * All five are text as received, so a price must be parsed before it is compared with a balance or
 * summed.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi.bean;

import java.util.List;

/**
 * The GetGiftBaseInfo answer: the gifts of the live rooms.
 */
public class GiftListBean {

    private List<ResultInfoBean> result_info;

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public static class ResultInfoBean {

        private String GBIID;
        private String Name;
        private String ImgPath;
        private String Price;
        private String Type;

        public String getGBIID() {
            return GBIID;
        }

        public String getName() {
            return Name;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public String getPrice() {
            return Price;
        }

        public String getType() {
            return Type;
        }
    }
}
