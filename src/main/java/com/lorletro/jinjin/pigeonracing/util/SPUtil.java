/*
 * Persists the app's login profile, a first-launch flag and countdown values in one private
 * SharedPreferences file named "config", reached through a single lazily created shared instance.
 * Callers pass one of the public key constants to getInfo/setInfo for string fields, or a
 * ResidueType to getResidueTime/setResidueTime for long values. Every write uses commit, so the
 * change is on disk when the setter returns. clearInfo drops only the ten profile strings, leaving
 * the first-launch flag and every residue value in place.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private SharedPreferences mPreferences;
    private static SPUtil ourInstance = null;
    private static final String SP_NAME = "config";
    private static final String IS_FIRST = "isFirst";

    /**
     * These key strings are the stored names of the profile values; changing one leaves earlier
     * saved data under the old name, where getInfo no longer finds it.
     */
    public static final String UID = "uidnew2";
    public static final String USERNAME = "usernamenew2";
    public static final String USERPWD = "userpwdnew2";
    public static final String USERICON = "usericonnew2";
    public static final String USENICKNAME = "usernicknamenew2";
    public static final String USERSCORE = "userscore2";
    public static final String USERPROMISE = "userpromise2";
    public static final String WANGYIUSERNAME = "wangyiusername2";
    public static final String WANGYIPASSWORD = "wangyipassword2";
    public static final String USERPIGEONMONEY = "userpigeonmoney2";

    /**
     * Only the first call's context opens the preferences; contexts passed later are ignored and
     * the existing instance is returned.
     */
    public static SPUtil getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new SPUtil(context);
        }
        return ourInstance;
    }

    private SPUtil(Context context) {
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getIsFirst() {
        // Defaults to true when the flag was never written, so a fresh install reads as a first
        // launch until setNotFirst runs.
        boolean isFirst = mPreferences.getBoolean(IS_FIRST, true);
        return isFirst;
    }

    public void setNotFirst() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(IS_FIRST, false);
        editor.commit();
    }

    /**
     * Reads only keys listed in the constants above; any other string, including null, falls
     * through every branch and yields null, as does a known key with no stored value.
     */
    public String getInfo(String info) {
        String result = null;
        if (UID.equals(info)) {
            result = mPreferences.getString(UID, null);
        } else if (USERNAME.equals(info)) {
            result = mPreferences.getString(USERNAME, null);
        } else if (USERPWD.equals(info)) {
            result = mPreferences.getString(USERPWD, null);
        } else if (USERICON.equals(info)) {
            result = mPreferences.getString(USERICON, null);
        } else if (USENICKNAME.equals(info)) {
            result = mPreferences.getString(USENICKNAME, null);
        } else if (USERSCORE.equals(info)) {
            result = mPreferences.getString(USERSCORE, null);
        } else if (USERPROMISE.equals(info)) {
            result = mPreferences.getString(USERPROMISE, null);
        } else if (WANGYIUSERNAME.equals(info)) {
            result = mPreferences.getString(WANGYIUSERNAME, null);
        } else if (WANGYIPASSWORD.equals(info)) {
            result = mPreferences.getString(WANGYIPASSWORD, null);
        } else if (USERPIGEONMONEY.equals(info)) {
            result = mPreferences.getString(USERPIGEONMONEY, null);
        }
        return result;
    }

    /**
     * A key not in the list writes nothing, though the empty edit is still committed; per the
     * Android API, a null content removes the stored entry.
     */
    public void setInfo(String info, String content) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (UID.equals(info)) {
            editor.putString(UID, content);
        } else if (USERNAME.equals(info)) {
            editor.putString(USERNAME, content);
        } else if (USERPWD.equals(info)) {
            editor.putString(USERPWD, content);
        } else if (USERICON.equals(info)) {
            editor.putString(USERICON, content);
        } else if (USENICKNAME.equals(info)) {
            editor.putString(USENICKNAME, content);
        } else if (USERSCORE.equals(info)) {
            editor.putString(USERSCORE, content);
        } else if (USERPROMISE.equals(info)) {
            editor.putString(USERPROMISE, content);
        } else if (WANGYIUSERNAME.equals(info)) {
            editor.putString(WANGYIUSERNAME, content);
        } else if (WANGYIPASSWORD.equals(info)) {
            editor.putString(WANGYIPASSWORD, content);
        } else if (USERPIGEONMONEY.equals(info)) {
            editor.putString(USERPIGEONMONEY, content);
        }
        editor.commit();
    }

    /**
     * Removes exactly the ten profile keys handled by getInfo/setInfo, so any new profile key must
     * be added here as well or it survives a clear.
     */
    public void clearInfo() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(UID);
        editor.remove(USERNAME);
        editor.remove(USERPWD);
        editor.remove(USERICON);
        editor.remove(USENICKNAME);
        editor.remove(USERSCORE);
        editor.remove(USERPROMISE);
        editor.remove(WANGYIUSERNAME);
        editor.remove(WANGYIPASSWORD);
        editor.remove(USERPIGEONMONEY);
        editor.commit();
    }

    /**
     * Each ResidueType maps to its own long key; an unmatched or null type, or a key never
     * written, returns 0. The key strings here must stay identical to those in setResidueTime,
     * since the two methods spell them out separately.
     */
    public long getResidueTime(ResidueType type) {
        long residue = 0;
        if (type == ResidueType.LOGIN) {
            residue = mPreferences.getLong("login_residue", 0);
        } else if (type == ResidueType.CHANGE_PHONE) {
            residue = mPreferences.getLong("change_phone_residue", 0);
        } else if (type == ResidueType.CHANGE_PHONE_RECORD_TIME) {
            residue = mPreferences.getLong("change_phone_residue_record_time", 0);
        } else if (type == ResidueType.LOGIN_RECORD_TIME) {
            residue = mPreferences.getLong("login_residue_record_time", 0);
        } else if (type == ResidueType.FORGET_PASSWORD) {
            residue = mPreferences.getLong("forget_password_residue", 0);
        } else if (type == ResidueType.FORGET_PASSWORD_RECORD_TIME) {
            residue = mPreferences.getLong("forget_password_record_time", 0);
        } else if (type == ResidueType.REGISTER) {
            residue = mPreferences.getLong("register_residue", 0);
        } else if (type == ResidueType.REGISTER_RECORD_TIME) {
            residue = mPreferences.getLong("register_record_time", 0);
        } else if (type == ResidueType.EDIT_PASSWORD) {
            residue = mPreferences.getLong("edit_password_residue", 0);
        } else if (type == ResidueType.EDIT_PASSWORD_RECORD_TIME) {
            residue = mPreferences.getLong("edit_password_record_time", 0);
        }
        return residue;
    }

    /**
     * Mirrors getResidueTime's type-to-key mapping; a type with no branch commits without storing
     * anything.
     */
    public void setResidueTime(ResidueType type, long value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (type == ResidueType.LOGIN) {
            editor.putLong("login_residue", value);
        } else if (type == ResidueType.CHANGE_PHONE) {
            editor.putLong("change_phone_residue", value);
        } else if (type == ResidueType.CHANGE_PHONE_RECORD_TIME) {
            editor.putLong("change_phone_residue_record_time", value);
        } else if (type == ResidueType.LOGIN_RECORD_TIME) {
            editor.putLong("login_residue_record_time", value);
        } else if (type == ResidueType.FORGET_PASSWORD) {
            editor.putLong("forget_password_residue", value);
        } else if (type == ResidueType.FORGET_PASSWORD_RECORD_TIME) {
            editor.putLong("forget_password_record_time", value);
        } else if (type == ResidueType.REGISTER) {
            editor.putLong("register_residue", value);
        } else if (type == ResidueType.REGISTER_RECORD_TIME) {
            editor.putLong("register_record_time", value);
        } else if (type == ResidueType.EDIT_PASSWORD) {
            editor.putLong("edit_password_residue", value);
        } else if (type == ResidueType.EDIT_PASSWORD_RECORD_TIME) {
            editor.putLong("edit_password_record_time", value);
        }
        editor.commit();
    }
}
