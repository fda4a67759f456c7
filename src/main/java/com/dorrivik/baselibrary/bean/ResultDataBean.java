/*
 * A BaseBean reply whose data payload is a single DataBean.
 */
package com.dorrivik.baselibrary.bean;

public class ResultDataBean extends BaseBean {
    public DataBean data;
}
