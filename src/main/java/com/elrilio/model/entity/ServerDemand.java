/*
 * Pairs a controller name with its request parameters; the constructor creates an empty
 * LinkedHashMap so parameters can be added at once and iterate in insertion order, while
 * mController starts null.
 */
package com.elrilio.model.entity;

import java.util.LinkedHashMap;

/**
 * 控制器名称及其请求参数。
 */
public class ServerDemand {
    /**
     * 按插入顺序保存的请求参数，key为字符串，值为Object类型
    */
    public LinkedHashMap<String,Object> mParams;
    public String mController;

    public ServerDemand(){
        mParams = new LinkedHashMap<String,Object>();
    }
}
