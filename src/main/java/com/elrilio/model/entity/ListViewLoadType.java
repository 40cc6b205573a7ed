package com.elrilio.model.entity;

/**
 * 此枚举类用于限制listview列表刷新或者加载更多事件
 */
public enum ListViewLoadType {
	/** 刷新获取最新的视图*/
	顶部视图,
	/** 加载更多获取从前的视图*/
	底部视图
}
