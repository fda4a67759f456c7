/*
 * A BaseBean reply whose data payload is a single string.
 */
package com.dorrivik.baselibrary.bean;

public class ResultDataStringBean extends BaseBean {
    public String data;
}
