/*
 * Extends BaseBean with one flat reply type that gathers many reply shapes: account, version,
 * payment, withdrawal, location and media fields. Nearly all are Strings. Any field a reply does
 * not set stays null, so check a field before reading it.
 */
package com.dorrivik.baselibrary.bean;

import java.util.List;

public class ResultBean extends BaseBean {
    public String apptoken;
    public String phone;
    public String password;
    public String username;
    /**
     * data, cailistlist and dataList are three separate DataListBean lists. Each one is null when
     * it is not set.
     */
    public List<DataListBean> data;
    public String id;
    public String pfname;
    public String pfid;

    /**
     * ID and id are separate fields that differ only by case.
     */
    public String ID;
    public String image;
    public String name;
    public String content;
    public String contentfile;
    public String title;
    public String url;
    public String upphone;
    public String upname;
    public String upqq;
    public String type;
    public String qqnum;
    public String versioncode;
    public String upimage;
    public String nickname;
    public String coverimage;
    public String vipid;
    public String vipname;
    public String vipendtime;
    public String weixinnum;//微信号
    public String upweixin;//客服微信号
    public String point;
    public String newbanben;
    public String balance;
    public String level;
    public String sex;
    public String money;
    public String fid;
    public String fname;

    public String icon;

    public String count;
    public String number;
    /**
     * Counts such as count and totalPage are Strings and must be parsed before doing arithmetic
     * with them.
     */
    public String totalPage;

    public String pic2;
    public String bofangcount;
    public List<DataListBean> cailistlist;

    public String bili;
    public String tixainbili;
    public String tixianxingming;
    public String tixianphone;
    public String tixianzhifubao;
    public String tixianweixin;
    public String seecount;
    public String zhituicount;
    public String jiantuicount;

    /**
     * paySign is a nested WxPayBean object, while orderStr is a plain string.
     */
    public WxPayBean paySign;
    public String orderStr;
    public String createdate;
    public String adcode;
    public String citycode;
    public String city;
    public String images;
    public List<DataListBean> dataList;
    public String ordernum;
    public String idnum;
    public String ifshiming;
    public String ifpay;
    public String ifupsee;
    public String ifdownsee;
    public String imagecode;
    public String imageurl;
    public String ifcollect;
    public String ifbindphone;
}
