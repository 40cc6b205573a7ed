/*
 * One store report: ids for the report, reporter and store, the report time as a string, and
 * counts and amounts all stored as doubles. It is Serializable without a declared
 * serialVersionUID, so the JVM derives one from the class shape.
 */
package com.elrilio.model.entity;

import java.io.Serializable;

/**
 * 店铺上报数据
 */
public class ShopReportData implements Serializable{

	//编号
	public int 编号;
	//上报人
	public int 上报人;
	//上报店
	public int 上报店;
	//上报时间
	public String 上报时间;
	//成交人数
	public double 成交人数;
	//成交金额
	public double 成交金额;
	//成交件数
	public double 成交件数;
	//进店人数
	public double 进店人数;
	//试用人数
	public double 试用人数;
	//试用件数
	public double 试用件数;
	//咨询人数
	public double 咨询人数;
	//办会员卡数
	public double 办会员卡数;
	
	
	public ShopReportData() {
	}


	/**
	 * Argument order matches the field order: buyers, amount, items, visitors, trial users, trial
	 * items, consultations, member cards.
	 */
	public ShopReportData(int 编号, int 上报人, int 上报店, String 上报时间,
			double 成交人数, double 成交金额, double 成交件数, double 进店人数,
			double 试用人数, double 试用件数, double 咨询人数, double 办会员卡数) {
		super();
		this.编号 = 编号;
		this.上报人 = 上报人;
		this.上报店 = 上报店;
		this.上报时间 = 上报时间;
		this.成交人数 = 成交人数;
		this.成交金额 = 成交金额;
		this.成交件数 = 成交件数;
		this.进店人数 = 进店人数;
		this.试用人数 = 试用人数;
		this.试用件数 = 试用件数;
		this.咨询人数 = 咨询人数;
		this.办会员卡数 = 办会员卡数;
	}



	/**
	 * Joins each label directly to its value with no separators and in a different order from the
	 * fields, e.g. 编号1上报人2上报店3…
	 */
	@Override
	public String toString() {
		return "编号"+编号+"上报人"+上报人+"上报店"+上报店+"上报时间"
				+上报时间+"成交人数"+成交人数+"办会员卡数"+办会员卡数+"试用人数"+
				试用人数+"咨询人数"+咨询人数+"成交金额"+成交金额+"成交件数"+成交件数+
				"试用件数"+试用件数+"进店人数"+进店人数;
	}
	
	
}
