/*
 * Groups today's, this month's and this year's report totals with the champion data; each part
 * refers to the given object and is null with the empty constructor.
 */
package com.elrilio.model.entity;

/**
 * 员工表现展示数据
 */
public class StaffShowcaseData {

	//今日数据
	public ShopReportData 今日数据;
	//本月数据
	public ShopReportData 本月数据;
	//今年数据
	public ShopReportData 今年数据;
	//全部冠军数据
	public AllChampionData 全部冠军数据;
	public StaffShowcaseData() {
	}
	public StaffShowcaseData(ShopReportData 今日数据, ShopReportData 本月数据,
			ShopReportData 今年数据, AllChampionData 全部冠军数据) {
		super();
		this.今日数据 = 今日数据;
		this.本月数据 = 本月数据;
		this.今年数据 = 今年数据;
		this.全部冠军数据 = 全部冠军数据;
	}
}
