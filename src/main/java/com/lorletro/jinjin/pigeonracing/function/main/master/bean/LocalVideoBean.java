/*
 * Describes one locally stored record with an integer CID and five text fields. Because it extends
 * LitePal's DataSupport, its instances can be saved to and queried from the app's SQLite database,
 * with the fields becoming table columns.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.bean;

import org.litepal.crud.DataSupport;

public class LocalVideoBean extends DataSupport {

    /**
     * An int, so a record created without setting it holds 0 rather than null.
     */
    private int CID;
    private String UserName;
    private String MembershipAssociation;
    private String LoopNo;
    private String FeatherColor;
    private String VIPNumber;

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Works only because the parameter's case differs from the field's; a parameter with the same
     * name would make this a self-assignment.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMembershipAssociation() {
        return MembershipAssociation;
    }

    public void setMembershipAssociation(String membershipAssociation) {
        MembershipAssociation = membershipAssociation;
    }

    public String getLoopNo() {
        return LoopNo;
    }

    public void setLoopNo(String loopNo) {
        LoopNo = loopNo;
    }

    public String getFeatherColor() {
        return FeatherColor;
    }

    public void setFeatherColor(String featherColor) {
        FeatherColor = featherColor;
    }

    public String getVIPNumber() {
        return VIPNumber;
    }

    public void setVIPNumber(String VIPNumber) {
        this.VIPNumber = VIPNumber;
    }
}
