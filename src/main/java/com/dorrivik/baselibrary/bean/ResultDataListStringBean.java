/*
 * A BaseBean reply whose data payload is a list of strings.
 */
package com.dorrivik.baselibrary.bean;

import java.util.List;

public class ResultDataListStringBean extends BaseBean {
    public List<String> data;
}
