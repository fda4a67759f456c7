package com.dorrivik.baselibrary.bean;

import java.io.Serializable;

/**
 * Common base of the response beans.
 */
public class BaseBean implements Serializable {
}
