package com.elrilio.util.config;

/**
 * 服务网址地址
 */
public class MyConfig {

    /**
     * 服务器IP
     */
    public static final String IP = "192.168.1.151";

    //服务器地址
    public static final String BASE_URL = "http://" + MyConfig.IP + "/";
    /**
     * 拓展地址
     */
    public static final String EXTENSION = "";
}
