/*
 * Persists a fixed set of login and profile values in the app-private SharedPreferences file
 * "saveinfo", one string key per property plus the integer key "flag". Each setter writes its key
 * through one shared editor and commits at once. Each getter rereads its key from the store, so
 * values survive restarts and every instance of this class in the app sees what another committed.
 * Calls may come in any order: a getter for a key never set returns the empty string, or 0 for
 * flag.
 */
package com.bx.bx_voice.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginStateEntity {
    Context mContext;
    SharedPreferences mSharedPreferences;
    /**
     * Created once in the constructor and reused by every setter; because each setter commits
     * straight after its put, no edits are left pending between calls.
     */
    SharedPreferences.Editor mEditor;

    /**
     * These fields only record the value the matching getter last read; setters write to the store
     * without touching them, so they are not a source of truth.
     */
    private String authCode="";
    private String fromType;
    private String viewnum;
    private String money;
    private String phone;
    private String headimg;
    private String recommend;
    private int flag;
    private String toRight;
    private String toLeft;
    private String code;
    private String id;
    private String asseturl;
    private String loginCode;

    public LoginStateEntity(Context context) {
        this.mContext = context;
        // Opening the same file name with MODE_PRIVATE keeps the data readable only by this app
        // and shared by all instances of this class.
        mSharedPreferences = mContext.getSharedPreferences(
                "saveinfo", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public String getId() {
        // Reads the store on every call rather than returning the field, so a value committed
        // elsewhere is seen here; a missing key yields an empty string.
        id = mSharedPreferences.getString("id", "");
        return id;
    }

    public void setId(String id) {
        // commit() writes synchronously on the calling thread and its success result is dropped;
        // passing null removes the key, so a later getId returns the empty string.
        mEditor.putString("id", id);
        mEditor.commit();
    }

    public String getAuthCode() {
        authCode = mSharedPreferences.getString("authCode", "");
        return authCode;
    }

    public void setAuthCode(String authCode) {
        mEditor.putString("authCode", authCode);
        mEditor.commit();
    }

    public String getFromType() {
        fromType = mSharedPreferences.getString("fromType", "");
        return fromType;
    }

    public void setFromType(String fromType) {
        mEditor.putString("fromType", fromType);
        mEditor.commit();
    }

    public String getViewnum() {
        viewnum = mSharedPreferences.getString("viewnum", "");
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        mEditor.putString("viewnum", viewnum);
        mEditor.commit();
    }

    public String getMoney() {
        money = mSharedPreferences.getString("money", "");
        return money;
    }

    public void setMoney(String money) {
        mEditor.putString("money", money);
        mEditor.commit();
    }

    public String getPhone() {
        phone = mSharedPreferences.getString("phone", "");
        return phone;
    }

    public void setPhone(String phone) {
        mEditor.putString("phone", phone);
        mEditor.commit();
    }

    public String getHeadimg() {
        headimg = mSharedPreferences.getString("headimg", "");
        return headimg;
    }

    public void setHeadimg(String headimg) {
        mEditor.putString("headimg", headimg);
        mEditor.commit();
    }

    public String getRecommend() {
        recommend = mSharedPreferences.getString("recommend", "");
        return recommend;
    }

    public void setRecommend(String recommend) {
        mEditor.putString("recommend", recommend);
        mEditor.commit();
    }

    public int getFlag() {
        // The only int-valued entry: an unset flag reads as 0, while the string keys read as
        // empty.
        flag = mSharedPreferences.getInt("flag",0);
        return flag;
    }

    public void setFlag(int flag) {
        mEditor.putInt("flag", flag);
        mEditor.commit();
    }

    public String getToRight() {
        toRight = mSharedPreferences.getString("toRight", "");
        return toRight;
    }

    public void setToRight(String toRight) {
        mEditor.putString("toRight", toRight);
        mEditor.commit();
    }

    public String getToLeft() {
        toLeft = mSharedPreferences.getString("toLeft", "");
        return toLeft;
    }

    public void setToLeft(String toLeft) {
        mEditor.putString("toLeft", toLeft);
        mEditor.commit();
    }

    public String getCode() {
        code = mSharedPreferences.getString("code", "");
        return code;
    }

    public void setCode(String code) {
        mEditor.putString("code", code);
        mEditor.commit();
    }

    public String getAsseturl() {
        asseturl = mSharedPreferences.getString("asseturl", "");
        return asseturl;
    }

    public void setAsseturl(String asseturl) {
        mEditor.putString("asseturl", asseturl);
        mEditor.commit();
    }

    public String getLoginCode() {
        loginCode = mSharedPreferences.getString("loginCode", "");
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        mEditor.putString("loginCode", loginCode);
        mEditor.commit();
    }
}
