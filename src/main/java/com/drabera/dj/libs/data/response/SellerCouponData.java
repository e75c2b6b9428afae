/*
 * Wraps a single DataBean under the data field, and DataBean holds one coupon record as strings,
 * doubles and ints, with a plain getter and setter per field. Callers read through getData() first
 * and then the record's getters. getData() returns null until setData is called, so it must be
 * checked before reading.
 */
package com.drabera.dj.libs.data.response;

public class SellerCouponData{
	private DataBean data;
	public DataBean getData(){
		return data;
	}

	public void setData(DataBean data){
		this.data = data;
	}
	/**
	 * Static nested, so it can be created on its own, without a SellerCouponData instance, and
	 * then handed to setData.
	 */
	public static class DataBean{
		private String id;
		private String couponsNo;
		private String couponsName;
		private String couponsType;
		/**
		 * Amounts are doubles, so sums of them carry binary rounding: for example 0.1 + 0.2 gives
		 * 0.30000000000000004. Round before showing or comparing.
		 */
		private double faceValue;
		private double lowestConsume;
		/**
		 * This and the other int fields default to 0 when never set, so an unset value cannot be
		 * told apart from an explicit 0.
		 */
		private int limitCommodity;
		private int couponsState;
		private int fetchState;
		private String distributeChannel;
		private int onLine;
		private String schemeNo;
		private String distributeNo;
		private int delState;
		/**
		 * Times are kept as raw strings with no parsing or format check here, so ordering or
		 * comparing them needs parsing by the caller.
		 */
		private String startTime;
		private String endTime;
		private String createDate;
		private String createUser;
		/**
		 * hasReturnCoupon and isReturnCoupon are two independent fields; setting one leaves the
		 * other unchanged.
		 */
		private int hasReturnCoupon;
		private int isReturnCoupon;

		public String getId(){
			return id;
		}

		public void setId(String id){
			this.id = id;
		}

		public String getCouponsNo(){
			return couponsNo;
		}

		public void setCouponsNo(String couponsNo){
			this.couponsNo = couponsNo;
		}

		public String getCouponsName(){
			return couponsName;
		}

		public void setCouponsName(String couponsName){
			this.couponsName = couponsName;
		}

		public String getCouponsType(){
			return couponsType;
		}

		public void setCouponsType(String couponsType){
			this.couponsType = couponsType;
		}

		public double getFaceValue(){
			return faceValue;
		}

		public void setFaceValue(double faceValue){
			this.faceValue = faceValue;
		}

		public double getLowestConsume(){
			return lowestConsume;
		}

		public void setLowestConsume(double lowestConsume){
			this.lowestConsume = lowestConsume;
		}

		public int getLimitCommodity(){
			return limitCommodity;
		}

		public void setLimitCommodity(int limitCommodity){
			this.limitCommodity = limitCommodity;
		}

		public int getCouponsState(){
			return couponsState;
		}

		public void setCouponsState(int couponsState){
			this.couponsState = couponsState;
		}

		public int getFetchState(){
			return fetchState;
		}

		public void setFetchState(int fetchState){
			this.fetchState = fetchState;
		}

		public String getDistributeChannel(){
			return distributeChannel;
		}

		public void setDistributeChannel(String distributeChannel){
			this.distributeChannel = distributeChannel;
		}

		public int getOnLine(){
			return onLine;
		}

		public void setOnLine(int onLine){
			this.onLine = onLine;
		}

		public String getSchemeNo(){
			return schemeNo;
		}

		public void setSchemeNo(String schemeNo){
			this.schemeNo = schemeNo;
		}

		public String getDistributeNo(){
			return distributeNo;
		}

		public void setDistributeNo(String distributeNo){
			this.distributeNo = distributeNo;
		}

		public int getDelState(){
			return delState;
		}

		public void setDelState(int delState){
			this.delState = delState;
		}

		public String getStartTime(){
			return startTime;
		}

		public void setStartTime(String startTime){
			this.startTime = startTime;
		}

		public String getEndTime(){
			return endTime;
		}

		public void setEndTime(String endTime){
			this.endTime = endTime;
		}

		public String getCreateDate(){
			return createDate;
		}

		public void setCreateDate(String createDate){
			this.createDate = createDate;
		}

		public String getCreateUser(){
			return createUser;
		}

		public void setCreateUser(String createUser){
			this.createUser = createUser;
		}

		public int getHasReturnCoupon(){
			return hasReturnCoupon;
		}

		public void setHasReturnCoupon(int hasReturnCoupon){
			this.hasReturnCoupon = hasReturnCoupon;
		}

		/**
		 * Named getIsReturnCoupon, so under JavaBeans naming the property is isReturnCoupon, which
		 * matches setIsReturnCoupon.
		 */
		public int getIsReturnCoupon(){
			return isReturnCoupon;
		}

		public void setIsReturnCoupon(int isReturnCoupon){
			this.isReturnCoupon = isReturnCoupon;
		}
	}
}
