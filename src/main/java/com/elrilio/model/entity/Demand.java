/*
 * Request descriptor naming a table, method, conditions and paging for a user and company;
 * toString lists every field in declaration order.
 */
package com.elrilio.model.entity;

public class Demand {

    public String 用户编号; // 用户编号
    public String 企业编号; // 企业编号
    public String 表名;
    public String 方法名;
    public String 条件;
    public String 附加条件;
    public String passport;
    public int 页码;
    public int 每页数量;
    public int 偏移量;
    /**
     * A boxed Boolean, so it is null until set, unlike the int paging fields, which start at 0.
     */
    public Boolean 是否分页;

    @Override
    public String toString() {
        return "Demand [用户编号=" + 用户编号 + ", 企业编号=" + 企业编号 + ", 表名=" + 表名 +
                ", 方法名=" + 方法名 + ", 条件=" + 条件 + ", 附加条件=" + 附加条件 + ", passport=" + passport
                + ", 页码=" + 页码 + ", 每页数量=" + 每页数量 + ", 偏移量=" + 偏移量 + ", 是否分页=" + 是否分页 + "]";
    }

}
