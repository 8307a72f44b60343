/*
 * Holds a response of a result code and a list of auction goods. Each item has an int id, a name,
 * a starting price, auction times, bid and browse counts, the current bid and one image path.
 * Unlike PigeonBaseInfoBean, the price and counts are Strings here.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

public class StoreGoodsListBean {

    /**
     * Kept as an int and not interpreted here.
     */
    private int result_code;
    /**
     * Null until setResult_info is called.
     */
    private List<ResultInfoBean> result_info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    public static class ResultInfoBean {

        /**
         * The only int field of an item; it reads 0 when never set.
         */
        private int APID;
        private String AP_Name;
        /**
         * The starting price, counts and current bid are all Strings. A caller has to parse them
         * before doing any arithmetic or comparison.
         */
        private String StartingPrice;
        private String StartAuctionTime;
        private String EndAuctionTime;
        private String BidAmount;
        private String BrowseAmount;
        private String NowBid;
        /**
         * ImagePath2 is the only image path this item carries.
         */
        private String ImagePath2;

        public int getAPID() {
            return APID;
        }

        public void setAPID(int APID) {
            this.APID = APID;
        }

        public String getImagePath2() {
            return ImagePath2;
        }

        public void setImagePath2(String imagePath2) {
            ImagePath2 = imagePath2;
        }

        public String getAP_Name() {
            return AP_Name;
        }

        public void setAP_Name(String AP_Name) {
            this.AP_Name = AP_Name;
        }

        public String getStartingPrice() {
            return StartingPrice;
        }

        public void setStartingPrice(String StartingPrice) {
            this.StartingPrice = StartingPrice;
        }

        public String getStartAuctionTime() {
            return StartAuctionTime;
        }

        public void setStartAuctionTime(String StartAuctionTime) {
            this.StartAuctionTime = StartAuctionTime;
        }

        public String getEndAuctionTime() {
            return EndAuctionTime;
        }

        public void setEndAuctionTime(String EndAuctionTime) {
            this.EndAuctionTime = EndAuctionTime;
        }

        public String getBidAmount() {
            return BidAmount;
        }

        public void setBidAmount(String BidAmount) {
            this.BidAmount = BidAmount;
        }

        public String getBrowseAmount() {
            return BrowseAmount;
        }

        public void setBrowseAmount(String BrowseAmount) {
            this.BrowseAmount = BrowseAmount;
        }

        public String getNowBid() {
            return NowBid;
        }

        public void setNowBid(String nowBid) {
            NowBid = nowBid;
        }
    }
}
