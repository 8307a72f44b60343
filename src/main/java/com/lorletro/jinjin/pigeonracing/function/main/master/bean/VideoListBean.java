/*
 * Holds a paged list response: an int result code, an int page size, a text Count and a list of
 * ResultInfoBean records. Each record has two int identifiers, PDBDID and CID, plus String fields
 * such as FeatherColor, LoopNo, ElectronicLoopNo, two time fields, StaticName and IsShow. Every
 * method is a plain accessor, so the object carries only what a caller or a field-name-based JSON
 * mapper stores in it.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import java.util.List;

public class VideoListBean {

    /**
     * result_code : 200
     * PageSize : 0
     * result_info : [{"PDBDID":3246,"CID":172,"FeatherColor":"灰","ElectronicLoopNo":"00000018100","LoopNo":"05-1-0112","GivePigeonTime":"2016-04-15","CheckShackTime":"2016-05-23","Remarks":"","StaticName":"孕鸽","VIPNumber":"","IsShow":"true"}]
     */

    private int result_code;
    /**
     * Capitalised like the key in the sample above; it stays 0 when absent.
     */
    private int PageSize;

    /**
     * Count is a String while PageSize is an int, so any arithmetic on it needs parsing by the
     * caller; it is null until set.
     */
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    /**
     * Declared after its accessors; where a field sits has no effect on binding, only its name
     * does.
     */
    private String Count;
    /**
     * PDBDID : 3246
     * CID : 172
     * FeatherColor : 灰
     * ElectronicLoopNo : 00000018100
     * LoopNo : 05-1-0112
     * GivePigeonTime : 2016-04-15
     * CheckShackTime : 2016-05-23
     * Remarks :
     * StaticName : 孕鸽
     * VIPNumber :
     * IsShow : true
     */

    private List<ResultInfoBean> result_info;

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public List<ResultInfoBean> getResult_info() {
        return result_info;
    }

    public void setResult_info(List<ResultInfoBean> result_info) {
        this.result_info = result_info;
    }

    /**
     * UserName and MembershipAssociation are fields here though absent from the sample record
     * above; when a response omits them they stay null.
     */
    public static class ResultInfoBean {
        /**
         * PDBDID and CID are primitive ints, so a missing value reads as 0, which callers cannot
         * tell apart from a real 0.
         */
        private int PDBDID;
        private int CID;
        private String FeatherColor;
        private String ElectronicLoopNo;
        private String UserName;
        private String MembershipAssociation;
        private String LoopNo;
        /**
         * GivePigeonTime and CheckShackTime are kept as text; nothing here parses or validates
         * them.
         */
        private String GivePigeonTime;
        private String CheckShackTime;
        private String Remarks;
        private String StaticName;
        private String VIPNumber;
        /**
         * IsShow is text, quoted as "true" in the sample, so a check on it is a string comparison,
         * and it is null when absent.
         */
        private String IsShow;

        public int getPDBDID() {
            return PDBDID;
        }

        public void setPDBDID(int PDBDID) {
            this.PDBDID = PDBDID;
        }

        public int getCID() {
            return CID;
        }

        public void setCID(int CID) {
            this.CID = CID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMembershipAssociation() {
            return MembershipAssociation;
        }

        public void setMembershipAssociation(String MembershipAssociation) {
            this.MembershipAssociation = MembershipAssociation;
        }

        public String getLoopNo() {
            return LoopNo;
        }

        public void setLoopNo(String LoopNo) {
            this.LoopNo = LoopNo;
        }

        public String getFeatherColor() {
            return FeatherColor;
        }

        public void setFeatherColor(String FeatherColor) {
            this.FeatherColor = FeatherColor;
        }

        public String getElectronicLoopNo() {
            return ElectronicLoopNo;
        }

        public void setElectronicLoopNo(String ElectronicLoopNo) {
            this.ElectronicLoopNo = ElectronicLoopNo;
        }

        public String getGivePigeonTime() {
            return GivePigeonTime;
        }

        public void setGivePigeonTime(String GivePigeonTime) {
            this.GivePigeonTime = GivePigeonTime;
        }

        public String getCheckShackTime() {
            return CheckShackTime;
        }

        public void setCheckShackTime(String CheckShackTime) {
            this.CheckShackTime = CheckShackTime;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getStaticName() {
            return StaticName;
        }

        public void setStaticName(String StaticName) {
            this.StaticName = StaticName;
        }

        public String getVIPNumber() {
            return VIPNumber;
        }

        public void setVIPNumber(String VIPNumber) {
            this.VIPNumber = VIPNumber;
        }

        public String getIsShow() {
            return IsShow;
        }

        public void setIsShow(String IsShow) {
            this.IsShow = IsShow;
        }
    }
}
