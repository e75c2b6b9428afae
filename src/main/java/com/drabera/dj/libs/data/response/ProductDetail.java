/*
 * Holds one product's detail as two nested records joined by the outer ProductDetail: a Commodity
 * with the item's own fields, and an OutletInfo with the selling outlet's fields. Both nested
 * types are inner, non-static classes, so each instance keeps a hidden reference to a
 * ProductDetail and is created with an expression such as detail.new Commodity(). All three types
 * implement Serializable, so serializing a Commodity or OutletInfo also writes its enclosing
 * ProductDetail. Nothing here validates or computes anything. Each getter returns the field as
 * last set, and unset fields read as null, 0 or false.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of a ProductDetail succeeds only if every non-null, non-transient value it
 * reaches is itself serializable. That includes the Tag, PromotionTag, SecKillInfo and Explanation
 * objects held by Commodity. SecKillInfo implements Serializable.
 */
public class ProductDetail implements Serializable {
    /**
     * Null until setCommodity is called; getCommodity never creates one, so callers must check for
     * null before reading item fields.
     */
    private Commodity commodity;
      private OutletInfo outletInfo;

    public Commodity getCommodity() {
        return commodity;
    }

    /**
     * Returns this so calls chain, as in detail.setCommodity(c).setOutletInfo(o). The Commodity
     * passed in keeps its own enclosing instance: one made as other.new Commodity() still refers
     * to other after being set here.
     */
    public ProductDetail setCommodity(Commodity commodity) {
        this.commodity = commodity;
        return this;
    }

    public OutletInfo getOutletInfo() {
        return outletInfo;
    }

    public ProductDetail setOutletInfo(OutletInfo outletInfo) {
        this.outletInfo = outletInfo;
        return this;
    }

    /**
     * Inner class, so a Commodity cannot be built without an enclosing ProductDetail. Its setters
     * come in two kinds: the void ones from setOrganId through setMarkerPrice, and those from
     * setExplanation and setServiceTimeText onward, which return this and can be chained.
     */
    public class Commodity implements Serializable {
        private Tag tag;
        /**
         * Held by reference: whatever list setImages receives is the one getImages hands back.
         */
        private ArrayList<String> images;
        private int commoAuditStatus;
        /**
         * Both timestamps are long fields; an int assigned to them widens without loss, while
         * storing one into an int needs a cast and can truncate.
         */
        private long createTime;
        private int commoRounding;
        private String outletId;
        /**
         * All four prices are doubles: markerPrice, costPrice, salePrice and activityPrice.
         * Nothing ties them together, so activityPrice is not required to be below salePrice.
         * Being binary floating point, sums carry rounding error, for example 0.1 + 0.2 gives
         * 0.30000000000000004, so totals should be rounded before display or comparison.
         */
        private double markerPrice;
        private String id;
        private int saleNum;
        private int commoPutawayLower;
        /**
         * Stock is text rather than a number. Numeric use needs parsing, and Integer.parseInt
         * throws NumberFormatException for null or non-numeric text such as "".
         */
        private String stock;
        private String commoAttrbuteType;
        private String organId;
        private double costPrice;
        private String productArea;
        private int commoDonation;
        private String commoName;
        private String commoType;
        private int commoStatus;
        private String priceTagUrl;
        private double salePrice;
        private String serviceContent;
        private long updateTime;
        private String priceTagId;
        private String serviceLength;
        private String catNo;
        private String serviceArea;
        private int needPushSolr;
        private String serviceTimeText;
        private String commoOldId;
        private String commoBrand;
        private String description;
        private int popularity;
        /**
         * Read through isIsCollect and written through setIsCollect; unset it reads false, which
         * is indistinguishable from an explicit false.
         */
        private boolean isCollect;
        private String commoAlias;
        private String commoSkuNo;
        private String lowLevelCode;
        private String commoWeight;
        /**
         * Both promotionTag and secKillInfo stay null unless set, so display code must handle
         * their absence.
         */
        private PromotionTag promotionTag;
        /**
         * SecKillInfo keeps timeRemain as an int, while the similar SecondKillData uses a long.
         */
        private SecKillInfo secKillInfo;
        private String defaultPic;
        private String unit;
        private String createUser;
        private String commoPostion;
        /**
         * showBuyState and showBuyStateName are set separately; nothing keeps the number and the
         * text in agreement.
         */
        private int showBuyState;
        private String showBuyStateName;
        private double activityPrice;
        private Explanation explanation;

        public Explanation getExplanation() {
            return explanation;
        }

        /**
         * Returns this so this setter can be chained with the other Commodity-returning setters.
         */
        public Commodity setExplanation(Explanation explanation) {
            this.explanation = explanation;
            return this;
        }

        /**
         * The void setters from here down to setMarkerPrice return nothing, so they cannot sit
         * inside a chain started by a chaining setter.
         */
        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCommoPostion(String commoPostion) {
            this.commoPostion = commoPostion;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setPriceTagId(String priceTagId) {
            this.priceTagId = priceTagId;
        }

        public void setCommoPutawayLower(int commoPutawayLower) {
            this.commoPutawayLower = commoPutawayLower;
        }

        public void setDefaultPic(String defaultPic) {
            this.defaultPic = defaultPic;
        }

        /**
         * Stores the flag that isIsCollect reports.
         */
        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setCommoOldId(String commoOldId) {
            this.commoOldId = commoOldId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCommoStatus(int commoStatus) {
            this.commoStatus = commoStatus;
        }

        public void setLowLevelCode(String lowLevelCode) {
            this.lowLevelCode = lowLevelCode;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCommoAuditStatus(int commoAuditStatus) {
            this.commoAuditStatus = commoAuditStatus;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setCommoAlias(String commoAlias) {
            this.commoAlias = commoAlias;
        }

        public void setProductArea(String productArea) {
            this.productArea = productArea;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCommoName(String commoName) {
            this.commoName = commoName;
        }

        public void setCatNo(String catNo) {
            this.catNo = catNo;
        }

        public void setCommoWeight(String commoWeight) {
            this.commoWeight = commoWeight;
        }

        public void setCommoSkuNo(String commoSkuNo) {
            this.commoSkuNo = commoSkuNo;
        }

        public void setCommoRounding(int commoRounding) {
            this.commoRounding = commoRounding;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPriceTagUrl(String priceTagUrl) {
            this.priceTagUrl = priceTagUrl;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCommoType(String commoType) {
            this.commoType = commoType;
        }

        public void setCommoAttrbuteType(String commoAttrbuteType) {
            this.commoAttrbuteType = commoAttrbuteType;
        }

        public void setCommoDonation(int commoDonation) {
            this.commoDonation = commoDonation;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setNeedPushSolr(int needPushSolr) {
            this.needPushSolr = needPushSolr;
        }

        /**
         * Stores salePrice as given; no relation to markerPrice or costPrice is checked.
         */
        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public void setCommoBrand(String commoBrand) {
            this.commoBrand = commoBrand;
        }

        public void setMarkerPrice(double markerPrice) {
            this.markerPrice = markerPrice;
        }

        public String getOrganId() {
            return organId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCommoPostion() {
            return commoPostion;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public String getPriceTagId() {
            return priceTagId;
        }

        public int getCommoPutawayLower() {
            return commoPutawayLower;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        /**
         * Getter for the isCollect field. Bean-style tools that derive property names from
         * accessors see this pair as property "isCollect".
         */
        public boolean isIsCollect() {
            return isCollect;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getCommoOldId() {
            return commoOldId;
        }

        public String getId() {
            return id;
        }

        public int getCommoStatus() {
            return commoStatus;
        }

        public String getLowLevelCode() {
            return lowLevelCode;
        }

        public String getStock() {
            return stock;
        }

        public String getDescription() {
            return description;
        }

        public int getCommoAuditStatus() {
            return commoAuditStatus;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getCommoAlias() {
            return commoAlias;
        }

        public String getProductArea() {
            return productArea;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getCommoName() {
            return commoName;
        }

        public String getCatNo() {
            return catNo;
        }

        public String getCommoWeight() {
            return commoWeight;
        }

        public String getCommoSkuNo() {
            return commoSkuNo;
        }

        public int getCommoRounding() {
            return commoRounding;
        }

        public String getUnit() {
            return unit;
        }

        public String getPriceTagUrl() {
            return priceTagUrl;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCommoType() {
            return commoType;
        }

        public String getCommoAttrbuteType() {
            return commoAttrbuteType;
        }

        public int getCommoDonation() {
            return commoDonation;
        }

        public String getOutletId() {
            return outletId;
        }

        public int getNeedPushSolr() {
            return needPushSolr;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public String getCommoBrand() {
            return commoBrand;
        }

        public double getMarkerPrice() {
            return markerPrice;
        }

        public String getServiceTimeText() {
            return serviceTimeText;
        }

        /**
         * From here on, each setter returns this, so calls such as
         * c.setServiceArea(a).setServiceLength(l) can be chained.
         */
        public Commodity setServiceTimeText(String serviceTimeText) {
            this.serviceTimeText = serviceTimeText;
            return this;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public Commodity setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
            return this;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public Commodity setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
            return this;
        }

        public String getServiceLength() {
            return serviceLength;
        }

        public Commodity setServiceLength(String serviceLength) {
            this.serviceLength = serviceLength;
            return this;
        }

        /**
         * Returns the held list itself rather than a copy, so adding or removing images through it
         * changes this commodity. It is null until setImages is called.
         */
        public ArrayList<String> getImages() {
            return images;
        }

        /**
         * Stores the caller's list without copying, so later edits the caller makes to that list
         * are visible here.
         */
        public Commodity setImages(ArrayList<String> images) {
            this.images = images;
            return this;
        }

        public Tag getTag() {
            return tag;
        }

        public Commodity setTag(Tag tag) {
            this.tag = tag;
            return this;
        }

        public SecKillInfo getSecKillInfo() {
            return secKillInfo;
        }

        /**
         * A null argument clears any earlier value; no check is made.
         */
        public Commodity setSecKillInfo(SecKillInfo secKillInfo) {
            this.secKillInfo = secKillInfo;
            return this;
        }

        public PromotionTag getPromotionTag() {
            return promotionTag;
        }

        public Commodity setPromotionTag(PromotionTag promotionTag) {
            this.promotionTag = promotionTag;
            return this;
        }


        /**
         * Reads 0 when never set, since int fields default to zero.
         */
        public int getShowBuyState() {
            return showBuyState;
        }

        public Commodity setShowBuyState(int showBuyState) {
            this.showBuyState = showBuyState;
            return this;
        }

        public String getShowBuyStateName() {
            return showBuyStateName;
        }

        public Commodity setShowBuyStateName(String showBuyStateName) {
            this.showBuyStateName = showBuyStateName;
            return this;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        /**
         * Stores activityPrice independently of salePrice; callers choosing which price to show
         * must compare them themselves.
         */
        public Commodity setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
            return this;
        }
    }

    /**
     * Inner class like Commodity, so it too needs an enclosing ProductDetail. setLifeService is
     * its only setter that returns this; every other setter returns void.
     */
    public class OutletInfo implements Serializable {

        private String organId;

        private long createTime;

        /**
         * Kept as a raw int; nothing here maps its values to meanings.
         */
        private int outletLoginStatus;

        private String weixinNo;

        /**
         * Separate from Commodity's isCollect; the two flags are set and read independently.
         */
        private boolean isCollect;

        private String contacts;

        private String city;

        private String id;

        private String area;

        private String description;

        private String province;

        private String weixinCustomer;

        /**
         * Longitude and latitude are strings. Double.parseDouble throws NullPointerException for
         * null and NumberFormatException for non-numeric text.
         */
        private String longitude;


        private String fullAddress;

        private long updateTime;

        /**
         * sendPrice and postagePrice are strings, unlike Commodity's double prices, so they must
         * be parsed before arithmetic.
         */
        private String sendPrice;


        private String postagePrice;

        private String url;

        private String aliasName;


        private String createUser;

        private String mobilePhone;


        private String outletId;

        private String outletName;


        private String latitude;

        private String telephone;


        private String updateUser;

        /**
         * Unset, it reads false through isLifeService.
         */
        private boolean isLifeService;

        private String xnSettingId;

        public void setOrganId(String organId) {
            this.organId = organId;
        }


        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }


        public void setOutletLoginStatus(int outletLoginStatus) {
            this.outletLoginStatus = outletLoginStatus;
        }


        public void setWeixinNo(String weixinNo) {
            this.weixinNo = weixinNo;
        }


        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }


        public void setContacts(String contacts) {
            this.contacts = contacts;
        }


        public void setCity(String city) {
            this.city = city;
        }


        public void setId(String id) {
            this.id = id;
        }


        public void setArea(String area) {
            this.area = area;
        }


        public void setDescription(String description) {
            this.description = description;
        }


        public void setProvince(String province) {
            this.province = province;
        }


        public void setWeixinCustomer(String weixinCustomer) {
            this.weixinCustomer = weixinCustomer;
        }


        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }


        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }


        public void setSendPrice(String sendPrice) {
            this.sendPrice = sendPrice;
        }

        public void setPostagePrice(String postagePrice) {
            this.postagePrice = postagePrice;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }


        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }


        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }


        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }


        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }


        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }


        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }


        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }


        public String getOrganId() {
            return organId;
        }


        public long getCreateTime() {
            return createTime;
        }


        public int getOutletLoginStatus() {
            return outletLoginStatus;
        }


        public String getWeixinNo() {
            return weixinNo;
        }


        /**
         * Returns the outlet's own collect flag, not the one on Commodity.
         */
        public boolean isIsCollect() {
            return isCollect;
        }


        public String getContacts() {
            return contacts;
        }


        public String getCity() {
            return city;
        }


        public String getId() {
            return id;
        }


        public String getArea() {
            return area;
        }


        public String getDescription() {
            return description;
        }


        public String getProvince() {
            return province;
        }


        public String getWeixinCustomer() {
            return weixinCustomer;
        }


        public String getLongitude() {
            return longitude;
        }


        public String getFullAddress() {
            return fullAddress;
        }


        public long getUpdateTime() {
            return updateTime;
        }


        /**
         * Returns the text as stored; a null result means it was never set.
         */
        public String getSendPrice() {
            return sendPrice;
        }

        public String getPostagePrice() {
            return postagePrice;
        }

        public String getUrl() {
            return url;
        }


        public String getAliasName() {
            return aliasName;
        }


        public String getCreateUser() {
            return createUser;
        }


        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOutletId() {
            return outletId;
        }


        public String getOutletName() {
            return outletName;
        }


        public String getLatitude() {
            return latitude;
        }


        public String getTelephone() {
            return telephone;
        }

        public String getXnSettingId() {
            return xnSettingId;
        }

        public void setXnSettingId(String xnSettingId) {
            this.xnSettingId = xnSettingId;
        }

        public String getUpdateUser() {
            return updateUser;
        }


        public boolean isLifeService() {
            return isLifeService;
        }

        /**
         * Assigns without this because the parameter name lifeService differs from the field
         * isLifeService. Returns this for chaining.
         */
        public OutletInfo setLifeService(boolean lifeService) {
            isLifeService = lifeService;
            return this;
        }
    }
}
