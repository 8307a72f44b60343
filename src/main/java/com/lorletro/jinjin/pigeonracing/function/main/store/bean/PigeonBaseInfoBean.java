/*
 * Holds a response as a result code plus a list of pigeon auction items. Each item carries
 * pedigree details, auction times, prices, counts and up to ten image paths. The classes only hold
 * values through getters and setters, with no parsing or checks. Unset int fields read as 0 and
 * unset String fields read as null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.bean;

import java.util.List;

public class PigeonBaseInfoBean {

    /**
     * Kept as an int; no code here checks or interprets its value.
     */
    private int result_code;
    /**
     * Null until setResult_info is called; getResult_info returns the same list object that was
     * stored.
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

    /**
     * One pigeon item. Some numbers are int here, such as BidAmount, BrowseAmount, StartingPrice,
     * BidIncrement and MarginQuota, while NowBid and the auction times are Strings.
     */
    public static class ResultInfoBean {

        private String BirthYear;
        /**
         * An int here, whereas StoreBaseInfoBean and StoreGoodsListBean store BidAmount as a
         * String.
         */
        private int BidAmount;
        private String Fosterer;
        private String Sex;
        private int BidIncrement;
        private int StartingPrice;
        /**
         * Stored as a String and not parsed, so it cannot be compared with StartingPrice or
         * BidIncrement without converting it first.
         */
        private String NowBid;
        /**
         * The image paths ImagePath and ImagePath2 through ImagePath10 are declared out of order,
         * but each has its own getter and setter. LineageImagePath is a separate field.
         */
        private String ImagePath3;
        private String ImagePath4;
        private String ImagePath5;
        private String ImagePath2;
        private String Lineage;
        private String IsHot;
        private String MainBody;
        /**
         * The end and start times stay raw Strings; this class does no date parsing.
         */
        private String EndAuctionTime;
        private int BrowseAmount;
        /**
         * IsPigeonAssistant and IsHot are Strings, not booleans, and their values are not checked
         * here.
         */
        private String IsPigeonAssistant;
        private String Introduction;
        private String EyeSand;
        /**
         * A plain int that reads 0 when the source gave no value.
         */
        private int MarginQuota;
        /**
         * Kept as a String with no conversion.
         */
        private String AuctionExtensionValue;
        private String ImagePath;
        private String FeatherColor;
        private String StartAuctionTime;
        private String LoopNumber;
        private String AP_Name;
        private String ImagePath10;
        private String ImagePath8;
        private String Provider;
        private String ImagePath9;
        private String ImagePath6;
        private String ImagePath7;
        private String LineageImagePath;
        private String PT_Type;

        /**
         * Each getter returns the stored field as is, so a String field that was never set comes
         * back as null.
         */
        public String getMainBody() {
            return MainBody;
        }

        public void setMainBody(String MainBody) {
            this.MainBody = MainBody;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public String getImagePath2() {
            return ImagePath2;
        }

        public void setImagePath2(String ImagePath2) {
            this.ImagePath2 = ImagePath2;
        }

        public String getImagePath3() {
            return ImagePath3;
        }

        public void setImagePath3(String ImagePath3) {
            this.ImagePath3 = ImagePath3;
        }

        public String getImagePath4() {
            return ImagePath4;
        }

        public void setImagePath4(String ImagePath4) {
            this.ImagePath4 = ImagePath4;
        }

        public String getImagePath5() {
            return ImagePath5;
        }

        public void setImagePath5(String ImagePath5) {
            this.ImagePath5 = ImagePath5;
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

        public String getAP_Name() {
            return AP_Name;
        }

        public void setAP_Name(String AP_Name) {
            this.AP_Name = AP_Name;
        }

        /**
         * Reads 0 both when never set and when set to 0; the two cases cannot be told apart.
         */
        public int getBidAmount() {
            return BidAmount;
        }

        public void setBidAmount(int BidAmount) {
            this.BidAmount = BidAmount;
        }

        public int getBrowseAmount() {
            return BrowseAmount;
        }

        public void setBrowseAmount(int BrowseAmount) {
            this.BrowseAmount = BrowseAmount;
        }

        public int getStartingPrice() {
            return StartingPrice;
        }

        public void setStartingPrice(int StartingPrice) {
            this.StartingPrice = StartingPrice;
        }

        public int getMarginQuota() {
            return MarginQuota;
        }

        public void setMarginQuota(int MarginQuota) {
            this.MarginQuota = MarginQuota;
        }

        public String getNowBid() {
            return NowBid;
        }

        /**
         * The parameter name differs in case from the field, so the plain assignment writes the
         * field without needing this.
         */
        public void setNowBid(String nowBid) {
            NowBid = nowBid;
        }

        public String getAuctionExtensionValue() {
            return AuctionExtensionValue;
        }

        public void setAuctionExtensionValue(String AuctionExtensionValue) {
            this.AuctionExtensionValue = AuctionExtensionValue;
        }

        public int getBidIncrement() {
            return BidIncrement;
        }

        public void setBidIncrement(int bidIncrement) {
            BidIncrement = bidIncrement;
        }

        public String getIsPigeonAssistant() {
            return IsPigeonAssistant;
        }

        public void setIsPigeonAssistant(String isPigeonAssistant) {
            IsPigeonAssistant = isPigeonAssistant;
        }

        public String getImagePath6() {
            return ImagePath6;
        }

        public void setImagePath6(String imagePath6) {
            ImagePath6 = imagePath6;
        }

        public String getImagePath7() {
            return ImagePath7;
        }

        public void setImagePath7(String imagePath7) {
            ImagePath7 = imagePath7;
        }

        public String getImagePath8() {
            return ImagePath8;
        }

        public void setImagePath8(String imagePath8) {
            ImagePath8 = imagePath8;
        }

        public String getImagePath9() {
            return ImagePath9;
        }

        public void setImagePath9(String imagePath9) {
            ImagePath9 = imagePath9;
        }

        public String getImagePath10() {
            return ImagePath10;
        }

        public void setImagePath10(String imagePath10) {
            ImagePath10 = imagePath10;
        }

        public String getLoopNumber() {
            return LoopNumber;
        }

        public void setLoopNumber(String loopNumber) {
            LoopNumber = loopNumber;
        }

        public String getEyeSand() {
            return EyeSand;
        }

        public void setEyeSand(String eyeSand) {
            EyeSand = eyeSand;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String featherColor) {
            FeatherColor = featherColor;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        /**
         * The birth year is stored as a String, not a number.
         */
        public String getBirthYear() {
            return BirthYear;
        }

        public void setBirthYear(String birthYear) {
            BirthYear = birthYear;
        }

        public String getLineage() {
            return Lineage;
        }

        public void setLineage(String lineage) {
            Lineage = lineage;
        }

        public String getLineageImagePath() {
            return LineageImagePath;
        }

        public void setLineageImagePath(String lineageImagePath) {
            LineageImagePath = lineageImagePath;
        }

        public String getIsHot() {
            return IsHot;
        }

        public void setIsHot(String isHot) {
            IsHot = isHot;
        }

        public String getProvider() {
            return Provider;
        }

        public void setProvider(String provider) {
            Provider = provider;
        }

        public String getFosterer() {
            return Fosterer;
        }

        public void setFosterer(String fosterer) {
            Fosterer = fosterer;
        }

        /**
         * PT_Type is stored unchanged; its allowed values are not checked here.
         */
        public String getPT_Type() {
            return PT_Type;
        }

        public void setPT_Type(String PT_Type) {
            this.PT_Type = PT_Type;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            Introduction = introduction;
        }
    }
}
