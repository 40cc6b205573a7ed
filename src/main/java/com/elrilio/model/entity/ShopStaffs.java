/*
 * Store employee with number, name, department id, disabled and admin flags, and an e-signature
 * string; with the empty constructor both flags are false.
 */
package com.elrilio.model.entity;

/**
 * 店铺员工
 */
public class ShopStaffs {

	//编号
	public int 编号;
	//姓名
	public String 名称;
	//部门
	public int 部门;
	//停用
	public boolean 停用;
	//管理员
	public boolean 管理员;
	
	public String 电子签名;
	
	public ShopStaffs() {
	}

	public ShopStaffs(int 编号, String 名称, int 部门, boolean 停用, boolean 管理员, String 电子签名) {
		super();
		this.编号 = 编号;
		this.名称 = 名称;
		this.部门 = 部门;
		this.停用 = 停用;
		this.管理员 = 管理员;
		this.电子签名 = 电子签名;
	}

}
