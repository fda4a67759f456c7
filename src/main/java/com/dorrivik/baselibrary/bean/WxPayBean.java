package com.dorrivik.baselibrary.bean;

import java.io.Serializable;

/**
 * Payment signature object nested in ResultBean (paySign).
 */
public class WxPayBean implements Serializable {
}
