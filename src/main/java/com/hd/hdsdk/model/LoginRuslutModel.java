/*
 * Carries a login's token and user id as a plain mutable bean, with no checks on either value.
 */
package com.hd.hdsdk.model;

public class LoginRuslutModel {
	private String token;
	private String userId;
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
