/*
 * Holds one record of a reply, carried as ResultDataBean.data. Every field except peopImg is a
 * String, so numeric flags such as isPass, isOpenMsg and level compare as text like "0" and "1".
 * It is Serializable, so it can be put in an Intent or Bundle.
 */
package com.dorrivik.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

public class DataBean implements Serializable {
    public String id;
    public String status;
    public String cateName;
    public String type;
    public String title;//标题
    public String cid;

    public String content;
    public String bgImg;
    public String price;
    public String maxNum;
    public String nickname;
    public String isOpenMsg;//是否开启消息提醒（0否，1是）
    public String changId;
    public String isLk;
    public String isFirend;
    public String isFriend;
    public String isFz;
    public String isPwd;
    public String isBm;
    public String headImg;
    public String isSm;
    public String isJy;
    public String sex;
    public String qunInfo;
    public String xwInfo;
    public String jinyNum;
    public String glyNum;
    public String wanInfo;
    public String level;//等级								0普通用户，1会员，2超级会员
    public String peopNum;//	群成员
    public String partyId;
    public String people;
    public String phone;
    public String createPartyNum;//	创建群数量
    public String nowPartyId;
    public String headKuang;//	头像框路径
    public String token;
    public String fangId;
    public String fangType;
    public String name;
    public String isVoice;//(开启/关闭（0否，1是）)
    public String heiNum;
    public String giftNum;
    public String pass;
    public String partyName;
    public String partyMinute;
    public String isOpen;
    public String houseImg;
    public String houseId;
    public String houseNo;
    public String isReadDel;
    public String isSuo;
    public String isGl;

    public String isPass;//是否是密码房（0否，1是）
    /**
     * peopImg is the only list field here. It stays null when it is not set.
     */
    public List<String> peopImg;
}
