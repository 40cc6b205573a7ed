/*
 * One champion entry of number, name, amount and quantity; the empty constructor leaves numbers at
 * 0 and the name null.
 */
package com.elrilio.model.entity;

/**
 * 冠军记录
 */
public class ChampionRecord {
	//编号
	public int 编号;
	//姓名
	public String 姓名;
	//记录金额
	public double 金额;
	//记录数量
	public double 数量;
	
	public ChampionRecord() {
	}

	public ChampionRecord(int 编号, String 姓名, double 金额, double 数量) {
		super();
		this.编号 = 编号;
		this.姓名 = 姓名;
		this.金额 = 金额;
		this.数量 = 数量;
	}

	
}
