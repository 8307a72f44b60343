/*
 * Holds a decoded response made of an int result code and a list of records, each carrying
 * seventeen string fields such as user name, phone, traffic mode, arrival and depart times, remark
 * and reception phone. The nested record class can be written into an Android Parcel and rebuilt
 * from one, so records can travel in an Intent or Bundle. The outer wrapper is not Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommitInfoBean {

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

    /**
     * Only this record type is Parcelable, so a single record or a list of records can be passed
     * between components, but the whole response cannot.
     */
    public static class ResultInfoBean implements Parcelable {

        private String AID;
        private String UID;
        private String UserName;
        private String Phone;
        private String PeopleNumber;
        private String TrafficMode;
        private String ArrivalTime;
        private String FlightNumber;
        private String Starting;
        private String Remark;
        private String RID;
        private String AID1;
        private String Name;
        private String ReceptionPhone;
        private String WeCat;
        private String DepartTime;
        private String DepartTrafficMode;

        public String getAID() {
            return AID;
        }

        public void setAID(String AID) {
            this.AID = AID;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getPeopleNumber() {
            return PeopleNumber;
        }

        public void setPeopleNumber(String PeopleNumber) {
            this.PeopleNumber = PeopleNumber;
        }

        public String getTrafficMode() {
            return TrafficMode;
        }

        public void setTrafficMode(String TrafficMode) {
            this.TrafficMode = TrafficMode;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String ArrivalTime) {
            this.ArrivalTime = ArrivalTime;
        }

        public String getFlightNumber() {
            return FlightNumber;
        }

        public void setFlightNumber(String FlightNumber) {
            this.FlightNumber = FlightNumber;
        }

        public String getStarting() {
            return Starting;
        }

        public void setStarting(String Starting) {
            this.Starting = Starting;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * The return type is Object although the field is a String, so callers must cast it or
         * call toString to use it as text.
         */
        public Object getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getAID1() {
            return AID1;
        }

        public void setAID1(String AID1) {
            this.AID1 = AID1;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * The ReceptionPhone field is exposed only through getPhone1 and setPhone1, and no
         * accessor carries its own name.
         */
        public String getPhone1() {
            return ReceptionPhone;
        }

        public void setPhone1(String Phone1) {
            this.ReceptionPhone = Phone1;
        }

        public String getWeCat() {
            return WeCat;
        }

        public void setWeCat(String WeCat) {
            this.WeCat = WeCat;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        public String getDepartTrafficMode() {
            return DepartTrafficMode;
        }

        public void setDepartTrafficMode(String departTrafficMode) {
            DepartTrafficMode = departTrafficMode;
        }

        /**
         * 0 says the parcel holds no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all seventeen fields as strings in declaration order. A null field is written as
         * null and read back as null by readString.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.AID);
            dest.writeString(this.UID);
            dest.writeString(this.UserName);
            dest.writeString(this.Phone);
            dest.writeString(this.PeopleNumber);
            dest.writeString(this.TrafficMode);
            dest.writeString(this.ArrivalTime);
            dest.writeString(this.FlightNumber);
            dest.writeString(this.Starting);
            dest.writeString(this.Remark);
            dest.writeString(this.RID);
            dest.writeString(this.AID1);
            dest.writeString(this.Name);
            dest.writeString(this.ReceptionPhone);
            dest.writeString(this.WeCat);
            dest.writeString(this.DepartTime);
            dest.writeString(this.DepartTrafficMode);
        }

        /**
         * Declared explicitly because adding the Parcel constructor removes the implicit
         * no-argument one, which is what plain construction needs.
         */
        public ResultInfoBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. If a field is added, removed or moved
         * in only one of the two methods, every later value lands in the wrong field. For example,
         * dropping the Remark read would put RID's value into Remark.
         */
        protected ResultInfoBean(Parcel in) {
            this.AID = in.readString();
            this.UID = in.readString();
            this.UserName = in.readString();
            this.Phone = in.readString();
            this.PeopleNumber = in.readString();
            this.TrafficMode = in.readString();
            this.ArrivalTime = in.readString();
            this.FlightNumber = in.readString();
            this.Starting = in.readString();
            this.Remark = in.readString();
            this.RID = in.readString();
            this.AID1 = in.readString();
            this.Name = in.readString();
            this.ReceptionPhone = in.readString();
            this.WeCat = in.readString();
            this.DepartTime = in.readString();
            this.DepartTrafficMode = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when it rebuilds records from
         * a Parcel, for example when reading a list of them back out of a Bundle.
         */
        public static final Parcelable.Creator<ResultInfoBean> CREATOR = new Parcelable.Creator<ResultInfoBean>() {
            @Override
            public ResultInfoBean createFromParcel(Parcel source) {
                return new ResultInfoBean(source);
            }

            @Override
            public ResultInfoBean[] newArray(int size) {
                return new ResultInfoBean[size];
            }
        };
    }
}
