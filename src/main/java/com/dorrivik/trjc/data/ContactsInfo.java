/*
 * Plain data holder for one row of contacts_table. cid is the row's key, and the eight readings
 * and jcTime are kept as strings exactly as given. Each field has a getter and setter with no
 * checks, and the no-argument constructor leaves every field null.
 */
package com.dorrivik.trjc.data;

/**
 * One stored detection record: the eight readings as received and the time they were saved.
 */
public class ContactsInfo {

    /**
     * Boxed, so it can be null, as it is after the no-argument constructor.
     */
    private Long cid;
    private String tem;
    private String hum;
    private String ec;
    private String ph;
    private String n;
    private String p;
    private String k;
    private String fl;
    /**
     * Save time as a string; JcjlAdapter shows it unchanged.
     */
    private String jcTime;

    /**
     * Arguments follow the table's column order cid, tem, hum, ec, ph, n, p, k, fl, jcTime; since
     * nine of them are Strings, swapping two still compiles.
     */
    public ContactsInfo(Long cid, String tem, String hum, String ec, String ph, String n,
            String p, String k, String fl, String jcTime) {
        this.cid = cid;
        this.tem = tem;
        this.hum = hum;
        this.ec = ec;
        this.ph = ph;
        this.n = n;
        this.p = p;
        this.k = k;
        this.fl = fl;
        this.jcTime = jcTime;
    }

    public ContactsInfo() {
    }

    public Long getCid() {
        return this.cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getTem() {
        return this.tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getHum() {
        return this.hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getEc() {
        return this.ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getPh() {
        return this.ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getN() {
        return this.n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getP() {
        return this.p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getK() {
        return this.k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getFl() {
        return this.fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getJcTime() {
        return this.jcTime;
    }

    public void setJcTime(String jcTime) {
        this.jcTime = jcTime;
    }
}
