/*
 * Holds share-related values: two counts kept as strings, a link, a title, a content text and a
 * list of rule strings, each behind a plain getter and setter. Only setTitle and setContent return
 * this for chaining.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes it, and forms serialized before then fail to read back.
 */
public class ShareCouponInfo implements Serializable {
	/**
	 * The counts are strings, so arithmetic needs parsing, and the setter accepts non-numeric text
	 * without checking.
	 */
	private String numOfFrendsShared;
	private String numOfCoupons;
	private String linkAddress;
	private String title;
	private String content;
	private List<String> activityRules;


	public void setNumOfFrendsShared(String numOfFrendsShared) {
		this.numOfFrendsShared = numOfFrendsShared;
	}

	public void setNumOfCoupons(String numOfCoupons) {
		this.numOfCoupons = numOfCoupons;
	}

	public void setLinkAddress(String linkAddress) {
		this.linkAddress = linkAddress;
	}

	public void setActivityRules(List<String> activityRules) {
		this.activityRules = activityRules;
	}

	public String getTitle() {
		return title;
	}

	public ShareCouponInfo setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getContent() {
		return content;
	}

	public ShareCouponInfo setContent(String content) {
		this.content = content;
		return this;
	}

	public String getNumOfFrendsShared() {
		return numOfFrendsShared;
	}

	public String getNumOfCoupons() {
		return numOfCoupons;
	}

	public String getLinkAddress() {
		return linkAddress;
	}

	public List<String> getActivityRules() {
		return activityRules;
	}
}
