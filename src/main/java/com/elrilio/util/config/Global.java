package com.elrilio.util.config;

import com.elrilio.model.entity.User;

/**
 * 全局变量：当前登录用户和屏幕分辨率
 */
public class Global {

    /** 当前登录用户 **/
    public static User mUser;

    /** 屏幕宽度（像素） **/
    public static int mWidthPixels;

    /** 屏幕高度（像素） **/
    public static int mHeightPixels;
}
