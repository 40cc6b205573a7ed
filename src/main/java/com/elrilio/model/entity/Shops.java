package com.elrilio.model.entity;

/**
 * 门店
 */
public class Shops {
	//编号
	public int 编号;
	//代码
	public String 代码;
	//名称
	public String 名称;
	//上级
	public int 上级;
	//负责人
	public int 负责人;
	//负责人名称
	public String 负责人名称;
	//分管负责人
	public String 分管负责人;
	//分管负责人名称
	public String 分管负责人名称;
	//地址
	public String 地址;
	//电话
	public String 电话;
	//排序
	public int 排序;
	//额度
	public double 额度;
	//停用
	public boolean 停用;
	//最后更新
	public String 最后更新;
}
