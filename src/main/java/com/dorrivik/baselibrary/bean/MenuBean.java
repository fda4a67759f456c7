/*
 * Holds one menu entry: an icon resource id, a label and a layout type code.
 */
package com.dorrivik.baselibrary.bean;

public class MenuBean {
    public int iconRes;
    public String name;
    public int type;//1显示左侧箭头，2右侧布局搜索，3右侧布局设置。0不显示
}
