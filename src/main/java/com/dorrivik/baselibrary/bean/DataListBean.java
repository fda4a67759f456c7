/*
 * Holds one serializable row of list data, used by ResultBean's data, dataList and cailistlist
 * lists.
 */
package com.dorrivik.baselibrary.bean;

import java.io.Serializable;

public class DataListBean implements Serializable {
    public String id;
    public String cardType;
    public String idCard;
    public String phone;
    public String name;
    public String jqrq;
    public String qz;
    public String jsjl;
    public String yjf;
    public String bmTime;
    public String bmf;

    public String km1Time;
    public String km2Time;
    public String km3Time;
    public String km4Time;

    public String jsr;//介绍人
    /**
     * isSelect is the only non-String field, and it starts out false.
     */
    public boolean isSelect = false;
}
