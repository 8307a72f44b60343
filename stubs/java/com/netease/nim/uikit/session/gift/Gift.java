// Stand-in for the gift of the app's customised NetEase IM UI kit (com.netease.nim.uikit.session.gift.Gift).
package com.netease.nim.uikit.session.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class Gift implements Parcelable {

    private String id;
    private String name;
    private String img;
    private String price;
    private String type;
    private int count;
    private long lastSendTime;
    private String sendNick;
    private String sendImg;

    public Gift() {
    }

    public Gift(String id, String name, String img, String price) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getSendImg() {
        return sendImg;
    }

    public void setSendImg(String sendImg) {
        this.sendImg = sendImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(price);
        dest.writeString(type);
        dest.writeInt(count);
        dest.writeLong(lastSendTime);
        dest.writeString(sendNick);
        dest.writeString(sendImg);
    }

    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            Gift gift = new Gift(in.readString(), in.readString(), in.readString(), in.readString());
            gift.type = in.readString();
            gift.count = in.readInt();
            gift.lastSendTime = in.readLong();
            gift.sendNick = in.readString();
            gift.sendImg = in.readString();
            return gift;
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
