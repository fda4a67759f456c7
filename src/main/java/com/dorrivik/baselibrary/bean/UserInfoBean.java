/*
 * Holds one user's id, avatar, frame, nickname and flag values, all stored as Strings.
 */
package com.dorrivik.baselibrary.bean;

public class UserInfoBean {
    public String userId;
    public String headImg;
    public String headKuang;
    public String nickname;
    public String isAdmin;
    public String level;
    public String isFz;

}
