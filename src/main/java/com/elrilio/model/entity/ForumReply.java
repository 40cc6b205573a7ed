/*
 * Forum reply row mapped with ORMLite: fields marked @DatabaseField become columns, while the
 * author-name field has no annotation and lives only in memory. The class is Serializable with a
 * fixed serialVersionUID.
 */
package com.elrilio.model.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 *  论坛回帖
 */
public class ForumReply implements Serializable{

	private static final long serialVersionUID = 1L;

	//自增编号
	@DatabaseField(generatedId = true,unique = true)
	public int _Id;
	/**
	 * _Id above is the generated local key; Id is a separate plain column and is what getId and
	 * setId use, so the two can differ.
	 */
	@DatabaseField
	public int Id;
	//论坛发帖
	@DatabaseField
	public int 论坛发帖;
	//内容
	@DatabaseField
	public String 内容;
	//回帖时间
	@DatabaseField
	public java.util.Date 回帖时间;
	//回帖人
	@DatabaseField
	public int 回帖人;
	//楼号
	@DatabaseField
	public int 楼号;
	
	/**
	 * Not annotated, so ORMLite does not store it and it is null on objects read from the
	 * database.
	 */
	public String 回帖人名称;
	
	public ForumReply() {
		
	}
	
	/**
	 * Sets only content and author name, leaving post, time, author id and floor at their
	 * defaults.
	 */
	public ForumReply(String content,String userName){
		super();
		this.内容 = content;
		this.回帖人名称 = userName;
	}

	
	public int getId() {
		return Id;
	}

	
	public void setId(int id) {
		Id = id;
	}


	public int get论坛发帖() {
		return 论坛发帖;
	}


	public void set论坛发帖(int 论坛发帖) {
		this.论坛发帖 = 论坛发帖;
	}


	public String get内容() {
		return 内容;
	}


	public void set内容(String 内容) {
		this.内容 = 内容;
	}


	public java.util.Date get回帖时间() {
		return 回帖时间;
	}


	public void set回帖时间(java.util.Date 回帖时间) {
		this.回帖时间 = 回帖时间;
	}


	public int get回帖人() {
		return 回帖人;
	}


	public void set回帖人(int 回帖人) {
		this.回帖人 = 回帖人;
	}


	public int get楼号() {
		return 楼号;
	}


	public void set楼号(int 楼号) {
		this.楼号 = 楼号;
	}


	/**
	 * Leaves out _Id and the author name.
	 */
	@Override
	public String toString() {
		return "lt论坛回帖 [Id=" + Id + ", 论坛发帖=" + 论坛发帖 + ", 内容=" + 内容 + ", 回帖时间=" + 回帖时间
				+ ", 回帖人=" + 回帖人 + ", 楼号=" + 楼号 + "]";
	}
	

	
}
