/*
 * One staff member's sales targets for a year, held as a list of per-month values.
 */
package com.elrilio.model.entity;

import java.util.List;

/**
 * 销售目标
 */
public class SalesTarget {

	//年份
	public int Year;
	//员工编号
	public int StaffId;
	//月份对应值
	public List<Double> Targets;
	
	public SalesTarget() {
	}
	/**
	 * Keeps the given list reference, so later changes by the caller show here.
	 */
	public SalesTarget(int year, int staffId, List<Double> targets) {
		super();
		Year = year;
		StaffId = staffId;
		Targets = targets;
	}
	
}
