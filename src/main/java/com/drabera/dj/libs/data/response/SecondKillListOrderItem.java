/*
 * Holds one page of a listing as plain fields: paging values, a state code, remaining-time values,
 * an ad text, a list of SecondKillListCommInfo entries and a list of SecondKillListGrabeTimesInfo
 * entries, with one more such entry kept apart in grabeTime. Every member is a getter or setter
 * that reads or writes one field with no checks, so each value reads back exactly as it was last
 * set.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class SecondKillListOrderItem {
	/**
	 * Separate from grabeTimes: setting one never updates the other, so if this entry should also
	 * be one of the list's items, the caller must set both.
	 */
	private SecondKillListGrabeTimesInfo grabeTime;
	/**
	 * These are stored flags, not computed ones: nothing here derives hasNext or hasPrevious from
	 * pageNo, pageSize and total, so all five read back only what was set.
	 */
	private boolean hasNext;
	private boolean hasPrevious;
	private int pageNo;
	private int pageSize;
	private int total;
	private int secKillState;
	private String timeRemainName;
	private int timeRemain;
	private String adwords;
	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show
	 * through getData.
	 */
	private List<SecondKillListCommInfo> data;
	private List<SecondKillListGrabeTimesInfo> grabeTimes;
	
	public SecondKillListGrabeTimesInfo getGrabeTime() {
		return grabeTime;
	}
	public void setGrabeTime(SecondKillListGrabeTimesInfo grabeTime) {
		this.grabeTime = grabeTime;
	}
	public boolean isHasNext() {
		return hasNext;
	}
	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}
	public boolean isHasPrevious() {
		return hasPrevious;
	}
	public void setHasPrevious(boolean hasPrevious) {
		this.hasPrevious = hasPrevious;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	public int getSecKillState() {
		return secKillState;
	}
	public void setSecKillState(int secKillState) {
		this.secKillState = secKillState;
	}
	public String getTimeRemainName() {
		return timeRemainName;
	}
	public void setTimeRemainName(String timeRemainName) {
		this.timeRemainName = timeRemainName;
	}
	public int getTimeRemain() {
		return timeRemain;
	}
	public void setTimeRemain(int timeRemain) {
		this.timeRemain = timeRemain;
	}
	public String getAdwords() {
		return adwords;
	}
	public void setAdwords(String adwords) {
		this.adwords = adwords;
	}
	public List<SecondKillListCommInfo> getData() {
		return data;
	}
	public void setData(List<SecondKillListCommInfo> data) {
		this.data = data;
	}
	public List<SecondKillListGrabeTimesInfo> getGrabeTimes() {
		return grabeTimes;
	}
	public void setGrabeTimes(List<SecondKillListGrabeTimesInfo> grabeTimes) {
		this.grabeTimes = grabeTimes;
	}

}
