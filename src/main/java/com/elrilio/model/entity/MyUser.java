/*
 * User summary with number, name, department id and name, and avatar URL; all public, with an
 * empty and an all-args constructor.
 */
package com.elrilio.model.entity;

public class MyUser {
    public int 编号;
    public String 名称;
    public int 部门;
    public String 部门名称;
    public String avaterUrl;

    public MyUser() {
    }

    public MyUser(int 编号, String 名称, int 部门, String 部门名称, String avaterUrl) {
        this.编号 = 编号;
        this.名称 = 名称;
        this.部门 = 部门;
        this.部门名称 = 部门名称;
        this.avaterUrl = avaterUrl;
    }
}
