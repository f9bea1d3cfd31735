/*
 * Holds one purchase's details, all as strings, so nothing here parses, validates or converts
 * them. A value such as a price or a count stays text until a caller reads it through a getter and
 * converts it. Every field is null until its setter runs.
 */
package com.hd.hdsdk.model;

public class PayModel {
	private String orderNo;
	/**
	 * Kept as text, e.g. "6"; the tests expect "6" to become 600 cents and "6.5" to be refused,
	 * and neither step happens in this class.
	 */
	private String price;
	private String orderTile;
	private String userId;
	private String roleId;
	private String serverId;
	private String roleLevel;
	private String hdAppId;
	private String orignalPrice;
	/**
	 * Text as well, e.g. "1"; any number check on it belongs to the caller.
	 */
	private String productCount;
	private String productId;
	/**
	 * noteOne and noteTwo are free text carried with the order; an empty string is stored as
	 * given.
	 */
	private String noteOne;
	private String noteTwo;
	private String userName;
	private String productDes;
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getOrderTile() {
		return orderTile;
	}
	public void setOrderTile(String orderTile) {
		this.orderTile = orderTile;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
	public void setHdAppId(String hdAppId) {
		this.hdAppId = hdAppId;
	}
	public void setOrignalPrice(String orignalPrice) {
		this.orignalPrice = orignalPrice;
	}
	public String getProductCount() {
		return productCount;
	}
	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getNoteOne() {
		return noteOne;
	}
	public void setNoteOne(String noteOne) {
		this.noteOne = noteOne;
	}
	public String getNoteTwo() {
		return noteTwo;
	}
	public void setNoteTwo(String noteTwo) {
		this.noteTwo = noteTwo;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}
}
