package com.elrilio.model.entity;

/**
 * 服务器应答：Status 1 表示成功
 */
public class ReturnModel<T> {
	//状态
	public int Status;
	//提示
	public String Message;
	//数据
	public T Data;
}
