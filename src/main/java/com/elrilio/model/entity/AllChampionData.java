/*
 * Holds the champion for five periods (this month, last month, yesterday, today, this year), each
 * as a staff id, a name, an amount and a quantity. All fields are public, so objects are filled
 * either through the all-args constructor or by direct assignment; the empty constructor leaves
 * ids and numbers at 0 and names null.
 */
package com.elrilio.model.entity;

/**
 * 所有冠军会记录
 */
public class AllChampionData {

	//本月冠军员工
	public int 本月冠军员工;
	//本月冠军姓名
	public String 本月冠军姓名;
	//本月冠军金额
	public double 本月冠军金额;
	//本月冠军数量
	public double 本月冠军数量;
	//上月冠军员工
	public int 上月冠军员工;
	//上月冠军姓名
	public String 上月冠军姓名;
	//上月冠军金额
	public double 上月冠军金额;
	//上月冠军数量
	public double 上月冠军数量;
	//昨日冠军员工
	public int 昨日冠军员工;
	//昨日冠军姓名
	public String 昨日冠军姓名;
	//昨日冠军金额
	public double 昨日冠军金额;
	//昨日冠军数量
	public double 昨日冠军数量;
	//今日冠军员工
	public int 今日冠军员工;
	//今日冠军姓名
	public String 今日冠军姓名;
	//今日冠军金额
	public double 今日冠军金额;
	//今日冠军数量
	public double 今日冠军数量;
	//今年冠军员工
	public int 今年冠军员工;
	//今年冠军姓名
	public String 今年冠军姓名;
	//今年冠军金额
	public double 今年冠军金额;
	//今年冠军数量
	public double 今年冠军数量;
	public AllChampionData() {
	}
	/**
	 * Arguments come in groups of four per period in the order this month, last month, yesterday,
	 * today, this year; two swapped doubles still compile, so callers must keep amount before
	 * quantity.
	 */
	public AllChampionData(int 本月冠军员工, String 本月冠军姓名, double 本月冠军金额,
			double 本月冠军数量, int 上月冠军员工, String 上月冠军姓名, double 上月冠军金额,
			double 上月冠军数量, int 昨日冠军员工, String 昨日冠军姓名, double 昨日冠军金额,
			double 昨日冠军数量, int 今日冠军员工, String 今日冠军姓名, double 今日冠军金额,
			double 今日冠军数量, int 今年冠军员工, String 今年冠军姓名, double 今年冠军金额,
			double 今年冠军数量) {
		super();
		this.本月冠军员工 = 本月冠军员工;
		this.本月冠军姓名 = 本月冠军姓名;
		this.本月冠军金额 = 本月冠军金额;
		this.本月冠军数量 = 本月冠军数量;
		this.上月冠军员工 = 上月冠军员工;
		this.上月冠军姓名 = 上月冠军姓名;
		this.上月冠军金额 = 上月冠军金额;
		this.上月冠军数量 = 上月冠军数量;
		this.昨日冠军员工 = 昨日冠军员工;
		this.昨日冠军姓名 = 昨日冠军姓名;
		this.昨日冠军金额 = 昨日冠军金额;
		this.昨日冠军数量 = 昨日冠军数量;
		this.今日冠军员工 = 今日冠军员工;
		this.今日冠军姓名 = 今日冠军姓名;
		this.今日冠军金额 = 今日冠军金额;
		this.今日冠军数量 = 今日冠军数量;
		this.今年冠军员工 = 今年冠军员工;
		this.今年冠军姓名 = 今年冠军姓名;
		this.今年冠军金额 = 今年冠军金额;
		this.今年冠军数量 = 今年冠军数量;
	}
}
