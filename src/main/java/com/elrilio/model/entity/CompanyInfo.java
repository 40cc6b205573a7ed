/*
 * Plain holder for a company's profile with public fields and an optional all-args constructor.
 */
package com.elrilio.model.entity;

public class CompanyInfo {
	//企业Id
	public int Id;
	//所属行业
	public int Industry;
	//企业简称
	public String Name;
	//所在地区
	public String Address;
	//企业联系电话
	public String Phone;
	//帐套密码
	public String Password;
	//联系人
	public String Contacts;
	//注册时间
	public String RegisterTime;
	
	public CompanyInfo() {
	}

	/**
	 * Id is not among the parameters, so it stays 0 until assigned directly.
	 */
	public CompanyInfo(int industry, String name, String address, String phone,
			String password, String contacts, String registerTime) {
		super();
		Industry = industry;
		Name = name;
		Address = address;
		Phone = phone;
		Password = password;
		Contacts = contacts;
		RegisterTime = registerTime;
	}
	
	
}
