/*
 * Describes a settlement result: order-level totals, flags and identifiers, a list of
 * OrderItemsModel line items, a list of OrderCouponsModel coupons, and several objects of other
 * response types. Every method only reads or writes one field, so no total is computed here or
 * checked against the items or coupons. Some SettleInfo setters return this and can be chained,
 * while the rest return void. Every OrderCouponsModel setter chains, and no OrderItemsModel setter
 * does. Lists are stored by reference, so a list changed after setOrderItems or setOrderCoupons
 * shows the change through its getter.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class SettleInfo {

	/**
	 * One line item of the settlement. All its setters return void, so building one takes a
	 * separate statement per field.
	 */
	public static class OrderItemsModel {
		/**
		 * Only stored and returned as is; null until setTag is called.
		 */
		private Tag tag;

		private String prodNo;
		/**
		 * Defaults to 0 when never set, and this class derives no line total from it.
		 */
		private int quantity; //销量或销售数量
		private String commodityNo;
		private String brand;
		private String brandName;
		private String category;
		private String prodName; //商品名称
		/**
		 * promotionPrice, oriPrice, price, discountFee, disCountTotalFee and showPrice are six
		 * independent doubles. None is derived from another, so whoever sets them is responsible
		 * for keeping them consistent.
		 */
		private double promotionPrice;
		private double oriPrice; //原价
		private double price; //现价
		private int cashBack;
		private int integral;
		private double discountFee;
		private String prodPic;
		private int itemType;
		/**
		 * The boolean accessors are named isIsGroupItem/setIsGroupItem, and likewise for isGift
		 * and isCollect. Under JavaBeans naming, each pair therefore describes a property carrying
		 * the full field name, such as isGroupItem; renaming only the getter or only the setter
		 * splits the pair.
		 */
		private boolean isGroupItem;
		private boolean isGift;
		private boolean isCollect;
		private double weight; //商品重量
		/**
		 * prodPic and picUrl are separate fields; setting one leaves the other null.
		 */
		private String picUrl;
		/**
		 * Not linked to discountFee; the two have separate accessors, and a change meant for one
		 * does not reach the other.
		 */
		private double disCountTotalFee;
		private double showPrice;
		private String lowLevelCode;

		public void setProdNo(String prodNo) {
			this.prodNo = prodNo;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public void setCommodityNo(String commodityNo) {
			this.commodityNo = commodityNo;
		}

		public void setBrand(String brand) {
			this.brand = brand;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setProdName(String prodName) {
			this.prodName = prodName;
		}

		public void setPromotionPrice(double promotionPrice) {
			this.promotionPrice = promotionPrice;
		}

		public void setOriPrice(double oriPrice) {
			this.oriPrice = oriPrice;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public void setCashBack(int cashBack) {
			this.cashBack = cashBack;
		}

		public void setIntegral(int integral) {
			this.integral = integral;
		}

		public void setDiscountFee(double discountFee) {
			this.discountFee = discountFee;
		}

		public void setProdPic(String prodPic) {
			this.prodPic = prodPic;
		}

		public void setItemType(int itemType) {
			this.itemType = itemType;
		}

		public void setIsGroupItem(boolean isGroupItem) {
			this.isGroupItem = isGroupItem;
		}

		public void setIsGift(boolean isGift) {
			this.isGift = isGift;
		}

		public void setIsCollect(boolean isCollect) {
			this.isCollect = isCollect;
		}

		public void setWeight(double weight) {
			this.weight = weight;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public void setDisCountTotalFee(double disCountTotalFee) {
			this.disCountTotalFee = disCountTotalFee;
		}

		public void setShowPrice(double showPrice) {
			this.showPrice = showPrice;
		}

		public void setLowLevelCode(String lowLevelCode) {
			this.lowLevelCode = lowLevelCode;
		}

		public String getProdNo() {
			return prodNo;
		}

		public int getQuantity() {
			return quantity;
		}

		public String getCommodityNo() {
			return commodityNo;
		}

		public String getBrand() {
			return brand;
		}

		public String getBrandName() {
			return brandName;
		}

		public String getCategory() {
			return category;
		}

		public String getProdName() {
			return prodName;
		}

		public double getPromotionPrice() {
			return promotionPrice;
		}

		public double getOriPrice() {
			return oriPrice;
		}

		public double getPrice() {
			return price;
		}

		public int getCashBack() {
			return cashBack;
		}

		public int getIntegral() {
			return integral;
		}

		public double getDiscountFee() {
			return discountFee;
		}

		public String getProdPic() {
			return prodPic;
		}

		public int getItemType() {
			return itemType;
		}

		public boolean isIsGroupItem() {
			return isGroupItem;
		}

		public boolean isIsGift() {
			return isGift;
		}

		public boolean isIsCollect() {
			return isCollect;
		}

		public double getWeight() {
			return weight;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public double getDisCountTotalFee() {
			return disCountTotalFee;
		}

		public double getShowPrice() {
			return showPrice;
		}

		public String getLowLevelCode() {
			return lowLevelCode;
		}

		public Tag getTag() {
			return tag;
		}

		public void setTag(Tag tag) {
			this.tag = tag;
		}
	}

	/**
	 * One coupon applied to the settlement. Every setter returns this, so a coupon can be built in
	 * one chained expression.
	 */
	public static class OrderCouponsModel {
		/**
		 * faceValue and couponValue are set independently; neither setter reads or limits the
		 * other.
		 */
		private double faceValue;	//面值
		private double couponValue;	//实际优惠金额
		private String couponName;	//优惠券名称
		private String couponNo;	//优惠券编码
		private String couponsType;	//优惠券类型
		private String schemeNo;	//优惠券方案号

		public double getFaceValue() {
			return faceValue;
		}

		public OrderCouponsModel setFaceValue(double faceValue) {
			this.faceValue = faceValue;
			return this;
		}

		public String getCouponsType() {
			return couponsType;
		}

		public OrderCouponsModel setCouponsType(String couponsType) {
			this.couponsType = couponsType;
			return this;
		}

		public String getCouponName() {
			return couponName;
		}

		public OrderCouponsModel setCouponName(String couponName) {
			this.couponName = couponName;
			return this;
		}

		public String getCouponNo() {
			return couponNo;
		}

		public OrderCouponsModel setCouponNo(String couponNo) {
			this.couponNo = couponNo;
			return this;
		}

		public double getCouponValue() {
			return couponValue;
		}

		public OrderCouponsModel setCouponValue(double couponValue) {
			this.couponValue = couponValue;
			return this;
		}

		public String getSchemeNo() {
			return schemeNo;
		}

		public OrderCouponsModel setSchemeNo(String schemeNo) {
			this.schemeNo = schemeNo;
			return this;
		}
	}

	private String orderNo; // 订单号
	private String buyerNo; // 购买者 buyer no
	/**
	 * The amount fields are doubles set independently. feeTotal is not computed from priceTotal,
	 * discountTotal or the delivery fees, so a caller that changes one total must update feeTotal
	 * itself.
	 */
	private double priceTotal; // 商品金额合计
	private double discountTotal; // 促销优惠金额合计
	private double deliveryFeeTotal; // 运费合计
	private double discountDeliveryFeeTotal; // 优惠运费
	private double feeTotal; // 应收合计
	/**
	 * These three booleans default to false, so a value that was never set reads as no.
	 */
	private boolean supportInvoice; // 是否支持发票
	private boolean chkfirstInstock; // 是否开启首次入库
	private boolean hasDelivery; // 是否有配送
	private double weightTotal; // 商品总重量
	private double disccountAmount; // 优惠精度补偿
	private String channelId; // 渠道号
	private String deliveryType; // 配送方式
	/**
	 * Held as a String, so the codes in the comment are the strings "0" and "1". Compare them with
	 * equals as strings, not as ints.
	 */
	private String orderType; // 订单类型【0 配送单，1 自提单】
	private String settleState;
	private String tipInfo;
	private String outletId;//门店ID
	private String organId;//公司或者团队ID
	private String buyerPhone;//下单手机号
	/**
	 * Also a String, so codes like 10 and 11 are compared as text; null when never set.
	 */
	private String paymentType;//10网银，11信用卡-----支持发票的时候

	/**
	 * Both lists are null until their setters run, so callers should check for null as well as for
	 * an empty list.
	 */
	private List<OrderItemsModel> orderItems; // 结算商品列表
	private List<OrderCouponsModel> orderCoupons; // 优惠券列表
	private SupportDeliverType supportDeliverType;
	private SupportPayType supportPayType;
	private SupportServiceTime supportServiceTime;
	private OutletInfo outletInfo;
	private CouponTip couponTip;


	/**
	 * This setter returns void, unlike the four setters below it, which return this for chaining.
	 */
	public CouponTip getCouponTip() {
		return couponTip;
	}

	public void setCouponTip(CouponTip couponTip) {
		this.couponTip = couponTip;
	}

	public SupportDeliverType getSupportDeliverType() {
		return supportDeliverType;
	}

	public SettleInfo setSupportDeliverType(SupportDeliverType supportDeliverType) {
		this.supportDeliverType = supportDeliverType;
		return this;
	}

	public SupportPayType getSupportPayType() {
		return supportPayType;
	}

	public SettleInfo setSupportPayType(SupportPayType supportPayType) {
		this.supportPayType = supportPayType;
		return this;
	}

	public SupportServiceTime getSupportServiceTime() {
		return supportServiceTime;
	}

	public SettleInfo setSupportServiceTime(SupportServiceTime supportServiceTime) {
		this.supportServiceTime = supportServiceTime;
		return this;
	}

	public OutletInfo getOutletInfo() {
		return outletInfo;
	}

	public SettleInfo setOutletInfo(OutletInfo outletInfo) {
		this.outletInfo = outletInfo;
		return this;
	}

	/**
	 * The order-header setters from here on return void and cannot be chained. Among them, only
	 * setSettleState and setTipInfo return this.
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setBuyerNo(String buyerNo) {
		this.buyerNo = buyerNo;
	}

	public void setPriceTotal(double priceTotal) {
		this.priceTotal = priceTotal;
	}

	public void setDiscountTotal(double discountTotal) {
		this.discountTotal = discountTotal;
	}

	public void setDeliveryFeeTotal(double deliveryFeeTotal) {
		this.deliveryFeeTotal = deliveryFeeTotal;
	}

	public void setDiscountDeliveryFeeTotal(double discountDeliveryFeeTotal) {
		this.discountDeliveryFeeTotal = discountDeliveryFeeTotal;
	}

	public void setFeeTotal(double feeTotal) {
		this.feeTotal = feeTotal;
	}

	public void setSupportInvoice(boolean supportInvoice) {
		this.supportInvoice = supportInvoice;
	}

	public void setChkfirstInstock(boolean chkfirstInstock) {
		this.chkfirstInstock = chkfirstInstock;
	}

	public void setHasDelivery(boolean hasDelivery) {
		this.hasDelivery = hasDelivery;
	}

	public void setWeightTotal(double weightTotal) {
		this.weightTotal = weightTotal;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDisccountAmount(double disccountAmount) {
		this.disccountAmount = disccountAmount;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setOutletId(String outletId) {
		this.outletId = outletId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	/**
	 * No fixed set of values is checked here; any text, including null, is stored.
	 */
	public String getSettleState() {
		return settleState;
	}

	public SettleInfo setSettleState(String settleState) {
		this.settleState = settleState;
		return this;
	}

	public String getTipInfo() {
		return tipInfo;
	}

	public SettleInfo setTipInfo(String tipInfo) {
		this.tipInfo = tipInfo;
		return this;
	}

	/**
	 * Stores the caller's list itself, so adding or removing entries in that list afterwards
	 * changes what getOrderItems returns.
	 */
	public void setOrderItems(List<OrderItemsModel> orderItems) {
		this.orderItems = orderItems;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getBuyerNo() {
		return buyerNo;
	}

	public double getPriceTotal() {
		return priceTotal;
	}

	public double getDiscountTotal() {
		return discountTotal;
	}

	public double getDeliveryFeeTotal() {
		return deliveryFeeTotal;
	}

	public double getDiscountDeliveryFeeTotal() {
		return discountDeliveryFeeTotal;
	}

	public double getFeeTotal() {
		return feeTotal;
	}

	public boolean isSupportInvoice() {
		return supportInvoice;
	}

	public boolean isChkfirstInstock() {
		return chkfirstInstock;
	}

	public boolean isHasDelivery() {
		return hasDelivery;
	}

	public double getWeightTotal() {
		return weightTotal;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public String getChannelId() {
		return channelId;
	}

	public double getDisccountAmount() {
		return disccountAmount;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOutletId() {
		return outletId;
	}

	public String getOrganId() {
		return organId;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public List<OrderItemsModel> getOrderItems() {
		return orderItems;
	}

	/**
	 * As with setOrderItems, the list reference is kept, not copied.
	 */
	public void setOrderCoupons(List<OrderCouponsModel> orderCoupons) {
		this.orderCoupons = orderCoupons;
	}

	public List<OrderCouponsModel> getOrderCoupons() {
		return orderCoupons;
	}
}
