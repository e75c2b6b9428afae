/*
 * Holds a shop's detail data as a tree of plain mutable objects: a ShopDetail root carries one
 * OutletInfoModel, a list of ColumnModel entries, and lists of banners and show groups. Each
 * ColumnModel owns ColDataModel entries, and each of those can point to one PanoCommodityVoModel
 * and one OutletAdverDoModel. OutletInfoModel owns lists of business times, delivery times and
 * promotion tags. No method computes or checks anything: setters store the given reference and
 * getters return that same reference, so null stays null and lists are shared with the caller.
 * Some setters return this and some return void, and only the former can be chained.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Its four fields start as null, and each getter returns whatever reference was
 * last stored. A caller reading getColumn() before any setColumn() call therefore gets null rather
 * than an empty list, and must check for that before iterating.
 */
public class ShopDetail {

    /**
     * Single outlet record for the shop. It is set through the void setOutletInfo, so it cannot
     * sit in the middle of a setter chain.
     */
    private OutletInfoModel outletInfo;
    /**
     * Ordered column entries. ShopProductFloor reuses ColumnModel for its rows, so a change to
     * ColumnModel alters both holders.
     */
    private List<ColumnModel> column;
    /**
     * Banner entries kept in the order the list holds them; nothing here sorts, filters or copies
     * the list.
     */
    private List<ShopHomeBanner> banners;
    /**
     * Show-group entries, stored and returned by reference in the same way as the banners.
     */
    private List<ShopHomeShowGroup> showGroup;

    /**
     * Plain assignment with no null check; passing null clears a previously stored outlet record.
     */
    public void setOutletInfo(OutletInfoModel outletInfo) {
        this.outletInfo = outletInfo;
    }

    /**
     * Stores the caller's list itself, so later adds or removes on that list show up through
     * getColumn().
     */
    public void setColumn(List<ColumnModel> column) {
        this.column = column;
    }

    /**
     * Returns the stored list itself, so modifying the returned list changes this object's banners
     * too.
     */
    public List<ShopHomeBanner> getBanners() {
        return banners;
    }

    /**
     * Returns this so calls can chain. For example, new ShopDetail().setBanners(b).setShowGroup(g)
     * sets both lists in one expression. setOutletInfo and setColumn return void and have to be
     * separate statements.
     */
    public ShopDetail setBanners(List<ShopHomeBanner> banners) {
        this.banners = banners;
        return this;
    }

    public List<ShopHomeShowGroup> getShowGroup() {
        return showGroup;
    }

    /**
     * Chainable like setBanners; the list reference is kept, not copied.
     */
    public ShopDetail setShowGroup(List<ShopHomeShowGroup> showGroup) {
        this.showGroup = showGroup;
        return this;
    }

    /**
     * Null until setOutletInfo has stored a value.
     */
    public OutletInfoModel getOutletInfo() {
        return outletInfo;
    }

    /**
     * Returns the same list given to setColumn, or null if none was given.
     */
    public List<ColumnModel> getColumn() {
        return column;
    }

    /**
     * One named column holding ColDataModel entries, plus an int type. Unlike ColDataModel, it
     * does not implement Serializable, and all of its setters return void.
     */
    public static class ColumnModel {
        private String name;
        /**
         * Primitive int, so an unset type reads as 0 instead of null; a caller cannot tell an
         * unset type from one explicitly set to 0.
         */
        private int type;
        /**
         * Entries of this column in list order; null until setColData is called.
         */
        private List<ColDataModel> colData;

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Any int is accepted; no range is enforced.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Keeps the caller's list reference, so the list is shared rather than copied.
         */
        public void setColData(List<ColDataModel> colData) {
            this.colData = colData;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<ColDataModel> getColData() {
            return colData;
        }

        /**
         * One entry in a column: identifiers as strings, an int indexType, a long sort, and two
         * optional nested objects. It implements java.io.Serializable, and both nested field types
         * implement it too. ColumnModel and ShopDetail, which hold lists of it, do not.
         */
        public static class ColDataModel implements java.io.Serializable {
            private String id;
            private String organId;
            private String outletId;
            /**
             * Kept as plain text; nothing here checks it against the enclosing ColumnModel's name
             * or type.
             */
            private String indexColumn;
            /**
             * Int that defaults to 0 when never set.
             */
            private int indexType;
            /**
             * Product and advert ids are independent strings. Both, one or neither may be set, and
             * nothing ties them to the panoCommodityVo or outletAdverDo objects below.
             */
            private String productId;
            private String adverId;
            /**
             * Long ordering key that reads 0 when unset. Nothing in these classes sorts by it, so
             * colData keeps whatever order its list was built in.
             */
            private long sort;
            /**
             * Null until setOutletAdverDo is called.
             */
            private OutletAdverDoModel outletAdverDo;
            /**
             * Null until setPanoCommodityVo is called; the getter returns the stored object
             * itself.
             */
            private PanoCommodityVoModel panoCommodityVo;

            public PanoCommodityVoModel getPanoCommodityVo() {
                return panoCommodityVo;
            }

            /**
             * The only chainable setter in this class, because it returns this; the other setters
             * here return void.
             */
            public ColDataModel setPanoCommodityVo(PanoCommodityVoModel panoCommodityVo) {
                this.panoCommodityVo = panoCommodityVo;
                return this;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }

            public void setOutletId(String outletId) {
                this.outletId = outletId;
            }

            public void setIndexColumn(String indexColumn) {
                this.indexColumn = indexColumn;
            }

            public void setIndexType(int indexType) {
                this.indexType = indexType;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setAdverId(String adverId) {
                this.adverId = adverId;
            }

            /**
             * Stores any long, negative values included; ordering is left to the caller.
             */
            public void setSort(long sort) {
                this.sort = sort;
            }

            /**
             * Plain assignment; passing null clears the advert object.
             */
            public void setOutletAdverDo(OutletAdverDoModel outletAdverDo) {
                this.outletAdverDo = outletAdverDo;
            }

            public String getId() {
                return id;
            }

            public String getOrganId() {
                return organId;
            }

            public String getOutletId() {
                return outletId;
            }

            public String getIndexColumn() {
                return indexColumn;
            }

            public int getIndexType() {
                return indexType;
            }

            public String getProductId() {
                return productId;
            }

            public String getAdverId() {
                return adverId;
            }

            /**
             * Returns 0 when no sort value was stored.
             */
            public long getSort() {
                return sort;
            }

            public OutletAdverDoModel getOutletAdverDo() {
                return outletAdverDo;
            }

            /**
             * Product record held by a column entry. Names are strings, prices are doubles, many
             * status codes are ints, and most other values, including stock and times, are also
             * strings. Setters return void, except setTag, which returns this.
             */
            public static class PanoCommodityVoModel implements Serializable {
                private String id;
                private String catNo;
                private String commoName;
                private String commoAlias;
                private String commoBrand;
                /**
                 * Prices are double, so they are binary approximations: adding 0.1 and 0.2 gives
                 * 0.30000000000000004. An unset price reads as 0.0.
                 */
                private double markerPrice;
                private double costPrice;
                private double salePrice;
                private String unit;
                /**
                 * Stock is text, not a number, so arithmetic needs parsing first. Integer.parseInt
                 * throws NumberFormatException on null, empty or non-numeric text.
                 */
                private String stock;
                private String commoWeight;
                private String defaultPic;
                private String priceTagUrl;
                private String priceTagId;
                private String commoPostion;
                private String commoSkuNo;
                private String commoType;
                private String commoAttrbuteType;
                /**
                 * These int codes default to 0 when unset, so 0 cannot be told apart from a code
                 * explicitly set to 0.
                 */
                private int commoPutawayLower;
                private int commoAuditStatus;
                private String description;
                private int commoStatus;
                private int commoRounding;
                private int commoDonation;
                private String lowLevelCode;
                private String productArea;
                /**
                 * Times are plain strings; no parsing or format check happens in this class.
                 */
                private String createTime;
                private String updateTime;
                private String createUser;
                private String outletId;
                private String organId;
                private String commoOldId;
                /**
                 * Counters are int and default to 0; nothing here increments them.
                 */
                private int popularity;
                private int saleNum;
                private int needPushSolr;
                private int recommendNum;
                /*
                * 商品标签
                * */
                private Tag tag;

                public Tag getTag() {
                    return tag;
                }

                /**
                 * Returns this so setTag can be chained; every other setter in this class returns
                 * void.
                 */
                public PanoCommodityVoModel setTag(Tag tag) {
                    this.tag = tag;
                    return this;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setCatNo(String catNo) {
                    this.catNo = catNo;
                }

                public void setCommoName(String commoName) {
                    this.commoName = commoName;
                }

                public void setCommoAlias(String commoAlias) {
                    this.commoAlias = commoAlias;
                }

                public void setCommoBrand(String commoBrand) {
                    this.commoBrand = commoBrand;
                }

                /**
                 * Accepts any double, including negative values and NaN.
                 */
                public void setMarkerPrice(double markerPrice) {
                    this.markerPrice = markerPrice;
                }

                public void setCostPrice(double costPrice) {
                    this.costPrice = costPrice;
                }

                /**
                 * No relation between the sale, cost and marker prices is enforced.
                 */
                public void setSalePrice(double salePrice) {
                    this.salePrice = salePrice;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public void setCommoWeight(String commoWeight) {
                    this.commoWeight = commoWeight;
                }

                public void setDefaultPic(String defaultPic) {
                    this.defaultPic = defaultPic;
                }

                public void setPriceTagUrl(String priceTagUrl) {
                    this.priceTagUrl = priceTagUrl;
                }

                public void setPriceTagId(String priceTagId) {
                    this.priceTagId = priceTagId;
                }

                public void setCommoPostion(String commoPostion) {
                    this.commoPostion = commoPostion;
                }

                public void setCommoSkuNo(String commoSkuNo) {
                    this.commoSkuNo = commoSkuNo;
                }

                public void setCommoType(String commoType) {
                    this.commoType = commoType;
                }

                public void setCommoAttrbuteType(String commoAttrbuteType) {
                    this.commoAttrbuteType = commoAttrbuteType;
                }

                public void setCommoPutawayLower(int commoPutawayLower) {
                    this.commoPutawayLower = commoPutawayLower;
                }

                public void setCommoAuditStatus(int commoAuditStatus) {
                    this.commoAuditStatus = commoAuditStatus;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setCommoStatus(int commoStatus) {
                    this.commoStatus = commoStatus;
                }

                public void setCommoRounding(int commoRounding) {
                    this.commoRounding = commoRounding;
                }

                public void setCommoDonation(int commoDonation) {
                    this.commoDonation = commoDonation;
                }

                public void setLowLevelCode(String lowLevelCode) {
                    this.lowLevelCode = lowLevelCode;
                }

                public void setProductArea(String productArea) {
                    this.productArea = productArea;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public void setOutletId(String outletId) {
                    this.outletId = outletId;
                }

                public void setOrganId(String organId) {
                    this.organId = organId;
                }

                public void setCommoOldId(String commoOldId) {
                    this.commoOldId = commoOldId;
                }

                public void setPopularity(int popularity) {
                    this.popularity = popularity;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }

                public void setNeedPushSolr(int needPushSolr) {
                    this.needPushSolr = needPushSolr;
                }

                public void setRecommendNum(int recommendNum) {
                    this.recommendNum = recommendNum;
                }

                public String getId() {
                    return id;
                }

                public String getCatNo() {
                    return catNo;
                }

                public String getCommoName() {
                    return commoName;
                }

                public String getCommoAlias() {
                    return commoAlias;
                }

                public String getCommoBrand() {
                    return commoBrand;
                }

                public double getMarkerPrice() {
                    return markerPrice;
                }

                public double getCostPrice() {
                    return costPrice;
                }

                /**
                 * Returns 0.0 if setSalePrice was never called.
                 */
                public double getSalePrice() {
                    return salePrice;
                }

                public String getUnit() {
                    return unit;
                }

                /**
                 * Returns the stock text as stored, which may be null.
                 */
                public String getStock() {
                    return stock;
                }

                public String getCommoWeight() {
                    return commoWeight;
                }

                public String getDefaultPic() {
                    return defaultPic;
                }

                public String getPriceTagUrl() {
                    return priceTagUrl;
                }

                public String getPriceTagId() {
                    return priceTagId;
                }

                public String getCommoPostion() {
                    return commoPostion;
                }

                public String getCommoSkuNo() {
                    return commoSkuNo;
                }

                public String getCommoType() {
                    return commoType;
                }

                public String getCommoAttrbuteType() {
                    return commoAttrbuteType;
                }

                public int getCommoPutawayLower() {
                    return commoPutawayLower;
                }

                public int getCommoAuditStatus() {
                    return commoAuditStatus;
                }

                public String getDescription() {
                    return description;
                }

                public int getCommoStatus() {
                    return commoStatus;
                }

                public int getCommoRounding() {
                    return commoRounding;
                }

                public int getCommoDonation() {
                    return commoDonation;
                }

                public String getLowLevelCode() {
                    return lowLevelCode;
                }

                public String getProductArea() {
                    return productArea;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public String getOutletId() {
                    return outletId;
                }

                public String getOrganId() {
                    return organId;
                }

                public String getCommoOldId() {
                    return commoOldId;
                }

                public int getPopularity() {
                    return popularity;
                }

                public int getSaleNum() {
                    return saleNum;
                }

                public int getNeedPushSolr() {
                    return needPushSolr;
                }

                public int getRecommendNum() {
                    return recommendNum;
                }
            }

            /**
             * Advert attached to a column entry, with its own id, title, int type, picture and
             * long sort. All setters return void, so it is filled one statement at a time.
             */
            public static class OutletAdverDoModel implements java.io.Serializable {

                private String id;
                private String organId;
                private String outletId;
                private String adverTitle;
                /**
                 * Defaults to 0 when unset; no range is checked.
                 */
                private int adverType;
                private String adverPic;
                private String createDate;
                /**
                 * Separate from the enclosing ColDataModel's sort; the two values are stored
                 * independently and are not kept in step.
                 */
                private long sort;

                public void setId(String id) {
                    this.id = id;
                }

                public void setOrganId(String organId) {
                    this.organId = organId;
                }

                public void setOutletId(String outletId) {
                    this.outletId = outletId;
                }

                public void setAdverTitle(String adverTitle) {
                    this.adverTitle = adverTitle;
                }

                public void setAdverType(int adverType) {
                    this.adverType = adverType;
                }

                public void setAdverPic(String adverPic) {
                    this.adverPic = adverPic;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                /**
                 * Any long is accepted and stored as given.
                 */
                public void setSort(long sort) {
                    this.sort = sort;
                }

                public String getId() {
                    return id;
                }

                public String getOrganId() {
                    return organId;
                }

                public String getOutletId() {
                    return outletId;
                }

                public String getAdverTitle() {
                    return adverTitle;
                }

                public int getAdverType() {
                    return adverType;
                }

                public String getAdverPic() {
                    return adverPic;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public long getSort() {
                    return sort;
                }
            }
        }
    }

    /**
     * Outlet record with contact and address text, location as strings, login and status ints,
     * three lists and a month sales count. The lists hold business times, delivery times and
     * promotion tags. Most values, including prices and coordinates, are strings, so numeric use
     * needs parsing.
     */
    public static class OutletInfoModel {
        private String id;
        private String outletId;
        private String organId;
        private String businessLicenseUrl;
        private String outletName;
        private String mobilePhone;
        private String telephone;
        private String province;
        private String city;
        private String area;
        private String fullAddress;
        private String weixinNo;
        private String weixinCustomer;
        private String contacts;
        private String createUser;
        private String updateUser;
        private String createTime;
        private String updateTime;
        private String description;
        /**
         * Enabled state is stored as a String, not a boolean, so compare it as text.
         */
        private String isEnable;
        private String url;
        /**
         * Coordinates are text. Double.parseDouble throws NumberFormatException on empty or
         * non-numeric input and NullPointerException on null.
         */
        private String longitude;
        private String latitude;
        /**
         * Prices here are strings, unlike PanoCommodityVoModel's doubles, so the two cannot be
         * compared without parsing.
         */
        private String sendPrice;
        private String aliasName;
        /**
         * Int codes that read as 0 when never set.
         */
        private int loginType;
        private int outletLoginStatus;
        private String auditStatus;
        private String postagePrice;
        /**
         * Business and delivery times use two separate types with identical fields, so a list of
         * one cannot be assigned to the other.
         */
        private List<BusinessTimesModel> businessTimes;
        private List<DeliveryTimesModel> deliveryTimes;
        // 商家标签
        private List<PromotionTags> promotionTags;
        /**
         * Plain text id with a getter and a void setter.
         */
        private String xnSettingId;

        /**
         * Reads the month sales count. The field is declared further down, which Java permits for
         * fields, and it reads 0 until set.
         */
        public int getSalesVolumeOfMonth() {
            return salesVolumeOfMonth;
        }

        /**
         * Any int is stored, negative values included.
         */
        public void setSalesVolumeOfMonth(int salesVolumeOfMonth) {
            this.salesVolumeOfMonth = salesVolumeOfMonth;
        }

        // 月销量
        private int salesVolumeOfMonth;

        public String getXnSettingId() {
            return xnSettingId;
        }

        public void setXnSettingId(String xnSettingId) {
            this.xnSettingId = xnSettingId;
        }
        // 是否是生活服务商家
        private boolean isLifeService;

        /**
         * None of the id setters check for null or empty values.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public void setBusinessLicenseUrl(String businessLicenseUrl) {
            this.businessLicenseUrl = businessLicenseUrl;
        }

        public void setOutletName(String outletName) {
            this.outletName = outletName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setWeixinNo(String weixinNo) {
            this.weixinNo = weixinNo;
        }

        public void setWeixinCustomer(String weixinCustomer) {
            this.weixinCustomer = weixinCustomer;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setSendPrice(String sendPrice) {
            this.sendPrice = sendPrice;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public void setOutletLoginStatus(int outletLoginStatus) {
            this.outletLoginStatus = outletLoginStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setPostagePrice(String postagePrice) {
            this.postagePrice = postagePrice;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getBusinessTimes().
         */
        public void setBusinessTimes(List<BusinessTimesModel> businessTimes) {
            this.businessTimes = businessTimes;
        }

        /**
         * Shares the list with the caller in the same way as setBusinessTimes, for delivery times.
         */
        public void setDeliveryTimes(List<DeliveryTimesModel> deliveryTimes) {
            this.deliveryTimes = deliveryTimes;
        }

        public List<PromotionTags> getPromotionTags() {
            return promotionTags;
        }

        /**
         * The only setter in OutletInfoModel that returns this, so it alone can be chained.
         */
        public OutletInfoModel setPromotionTags(List<PromotionTags> promotionTags) {
            this.promotionTags = promotionTags;
            return this;
        }

        public String getId() {
            return id;
        }

        public String getOutletId() {
            return outletId;
        }

        public String getOrganId() {
            return organId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getWeixinNo() {
            return weixinNo;
        }

        public String getWeixinCustomer() {
            return weixinCustomer;
        }

        public String getContacts() {
            return contacts;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getDescription() {
            return description;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public String getUrl() {
            return url;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getSendPrice() {
            return sendPrice;
        }

        public String getAliasName() {
            return aliasName;
        }

        public int getLoginType() {
            return loginType;
        }

        public int getOutletLoginStatus() {
            return outletLoginStatus;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getPostagePrice() {
            return postagePrice;
        }

        /**
         * Returns the stored list itself, or null when it was never set.
         */
        public List<BusinessTimesModel> getBusinessTimes() {
            return businessTimes;
        }

        /**
         * Returns the stored list itself, or null when it was never set.
         */
        public List<DeliveryTimesModel> getDeliveryTimes() {
            return deliveryTimes;
        }

        /**
         * Returns the boolean flag, which is false unless assigned.
         */
        public boolean isIsLifeService() {
            return isLifeService;
        }

        /**
         * One delivery time slot of the outlet, with every value a string, including start and end
         * times, type and period. Nothing checks that timeStart comes before timeOver or that the
         * text is a valid time.
         */
        public static class DeliveryTimesModel {

            private String id;
            private String outletId;
            private String organId;
            private String timeStart;
            private String timeOver;
            private String createTime;
            private String updateTime;
            private String createUser;
            private String updateUser;
            /**
             * Type and period are free text; no set of allowed values is enforced here.
             */
            private String type;
            private String period;

            public void setId(String id) {
                this.id = id;
            }

            public void setOutletId(String outletId) {
                this.outletId = outletId;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }

            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }

            public void setTimeOver(String timeOver) {
                this.timeOver = timeOver;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getId() {
                return id;
            }

            public String getOutletId() {
                return outletId;
            }

            public String getOrganId() {
                return organId;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public String getTimeOver() {
                return timeOver;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getType() {
                return type;
            }

            public String getPeriod() {
                return period;
            }
        }

        /**
         * Business-hours slot with the same eleven string fields as DeliveryTimesModel, but
         * declared as a separate type. A change to one class is not reflected in the other.
         */
        public static class BusinessTimesModel {

            private String id;
            private String outletId;
            private String organId;
            /**
             * Start and end times are kept as raw text; nothing compares them.
             */
            private String timeStart;
            private String timeOver;
            private String createTime;
            private String updateTime;
            private String createUser;
            private String updateUser;
            private String type;
            private String period;

            public void setId(String id) {
                this.id = id;
            }

            public void setOutletId(String outletId) {
                this.outletId = outletId;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }

            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }

            public void setTimeOver(String timeOver) {
                this.timeOver = timeOver;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getId() {
                return id;
            }

            public String getOutletId() {
                return outletId;
            }

            public String getOrganId() {
                return organId;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public String getTimeOver() {
                return timeOver;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getType() {
                return type;
            }

            public String getPeriod() {
                return period;
            }
        }

        /**
         * Promotion tag with three strings: type, typeName and words. It has only getters and void
         * setters.
         */
        public static class PromotionTags {
            private String type;
            private String typeName;
            private String words;


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getWords() {
                return words;
            }

            /**
             * Stores the tag text as given, null included.
             */
            public void setWords(String words) {
                this.words = words;
            }

        }
    }
}
