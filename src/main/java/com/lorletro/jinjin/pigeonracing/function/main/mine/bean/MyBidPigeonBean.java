/*
 * Holds a decoded response with an int result code and a list of bid records. Each record has an
 * int APID and eight string fields: bid amount, image path, starting price, auction start and end
 * times, name, auction status and current bid. Amounts and times are kept as text, so callers must
 * parse them before doing arithmetic or date comparisons. There is no logic here, and each
 * accessor reads or writes one field directly.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import java.util.List;

public class MyBidPigeonBean {

    private int result_code;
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
         * APID is the only primitive field. If parsing never sets it, it keeps Java's default of
         * 0, while the string fields stay null.
         */
        private int APID;
        private String BidAmount;
        private String ImagePath2;
        private String StartingPrice;
        private String StartAuctionTime;
        private String EndAuctionTime;
        private String AP_Name;
        /**
         * Because the status is a String, any check on it must compare text values, and this class
         * fixes no set of allowed values.
         */
        private String AuctionStatus;
        /**
         * NowBid and BidAmount are both text, so comparing them numerically needs parsing. As
         * strings, "100" sorts before "20".
         */
        private String NowBid;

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

        public String getAuctionStatus() {
            return AuctionStatus;
        }

        public void setAuctionStatus(String AuctionStatus) {
            this.AuctionStatus = AuctionStatus;
        }

        public String getBidAmount() {
            return BidAmount;
        }

        public void setBidAmount(String BidAmount) {
            this.BidAmount = BidAmount;
        }

        public String getNowBid() {
            return NowBid;
        }

        public void setNowBid(String nowBid) {
            NowBid = nowBid;
        }
    }
}
