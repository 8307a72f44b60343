/*
 * Keeps one inbox message as a LitePal row. DataSupport supplies saving, updating and querying.
 * LitePal maps each non-static field to a column by reflection, so renaming, adding or retyping a
 * field changes the table the app reads and writes. The accessors only move values in and out and
 * hold no logic. A message's identity is its row id alone: equals and hashCode both use it, so
 * lists loaded by separate queries can be compared and subtracted.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import org.litepal.crud.DataSupport;

/**
 * A push message kept in the local inbox (a LitePal table). msgType 1 is a club message, 0 a
 * private one; isRead turns from 0 to 1 when the message is opened.
 */
public class Message extends DataSupport {

    /**
     * The row id, which LitePal writes into this field when the object is saved or loaded. It
     * stays 0 until then, and it is the only field equals and hashCode look at.
     */
    private long id;
    /**
     * Has a setter but no getter here; its value reaches the table when the object is saved.
     */
    private int msgType;
    private int isRead;
    private String title;
    private String alert;
    private String time;
    private String type;
    private String content;
    /**
     * These identifiers, like every field below, are kept as text and never parsed by this class,
     * so readers must convert numeric ones such as longitude, latitude or entryamount themselves.
     */
    private String aid;
    private String cid;
    private String riracingname;
    private String clubname;
    private String entryamount;
    private String riracingstarttime;
    private String site;
    private String ullage;
    private String longitude;
    private String latitude;
    private String riid;
    private String logopath;
    private String clublogopath;
    private String hxchatroomid;
    private String apid;
    private String atid;

    public long getId() {
        return id;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getRiracingname() {
        return riracingname;
    }

    public void setRiracingname(String riracingname) {
        this.riracingname = riracingname;
    }

    public String getClubname() {
        return clubname;
    }

    public void setClubname(String clubname) {
        this.clubname = clubname;
    }

    public String getEntryamount() {
        return entryamount;
    }

    public void setEntryamount(String entryamount) {
        this.entryamount = entryamount;
    }

    public String getRiracingstarttime() {
        return riracingstarttime;
    }

    public void setRiracingstarttime(String riracingstarttime) {
        this.riracingstarttime = riracingstarttime;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getUllage() {
        return ullage;
    }

    public void setUllage(String ullage) {
        this.ullage = ullage;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRiid() {
        return riid;
    }

    public void setRiid(String riid) {
        this.riid = riid;
    }

    public String getLogopath() {
        return logopath;
    }

    public void setLogopath(String logopath) {
        this.logopath = logopath;
    }

    public String getClublogopath() {
        return clublogopath;
    }

    public void setClublogopath(String clublogopath) {
        this.clublogopath = clublogopath;
    }

    public String getHxchatroomid() {
        return hxchatroomid;
    }

    public void setHxchatroomid(String hxchatroomid) {
        this.hxchatroomid = hxchatroomid;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getAtid() {
        return atid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    /**
     * Two loads of the same row are equal, so a list of all messages can drop the rows of another
     * query with removeAll.
     */
    @Override
    public boolean equals(Object o) {
        // Any other class, including null, is unequal. Two objects for the same row match even
        // when their other fields differ, for example a copy loaded before isRead was set to 1 and
        // one loaded after.
        return o instanceof Message && ((Message) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half, as
        // Long.hashCode does, so equal objects get equal hashes. For id 5 the hash is 5; for id
        // 4294967297 (high half 1, low half 1) it is 0.
        return (int) (id ^ (id >>> 32));
    }
}
