/*
 * Holds cart-level totals together with a list of per-item records, as a mutable bean whose
 * setters store values and whose getters return them unchanged. Nothing is computed here. Totals
 * such as priceTotal, discountTotal and weightTotal are whatever a caller last set, and they are
 * never checked against the entries in cartItems. The nested CartItemsModel describes one entry,
 * with its prices, stock and quantity, in the same setter-then-getter style. Fields that are never
 * set keep Java defaults: 0, 0.0, false or null.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class AddCartResult {
    /**
     * prodQuantityApp and prodQuantity are separate counters, and setting one never changes the
     * other.
     */
    private int prodQuantityApp;
    private double paymentFee;
    private String organId;
    private int cashBackTotal;
    private String outletId;
    private int prodQuantity;
    private double discountTotal;
    private double volumeTotal;
    /**
     * Kept as a String, apart from the numeric priceTotal. Code that changes one must also set the
     * other if both are read later.
     */
    private String priceTotalApp;
    /**
     * Stored as a double, so sums of prices can carry binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Round before display or equality checks.
     */
    private double priceTotal;
    /**
     * Following the boolean naming pattern, the getter is isHasDelivery rather than
     * getHasDelivery.
     */
    private boolean hasDelivery;
    private double weightTotal;
    /**
     * Stays null until setCartItems is called, so readers must handle null as well as an empty
     * list.
     */
    private List<CartItemsModel> cartItems;

    public void setProdQuantityApp(int prodQuantityApp) {
        this.prodQuantityApp = prodQuantityApp;
    }

    public void setPaymentFee(double paymentFee) {
        this.paymentFee = paymentFee;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public void setCashBackTotal(int cashBackTotal) {
        this.cashBackTotal = cashBackTotal;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setProdQuantity(int prodQuantity) {
        this.prodQuantity = prodQuantity;
    }

    public void setDiscountTotal(int discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setVolumeTotal(int volumeTotal) {
        this.volumeTotal = volumeTotal;
    }

    public void setPriceTotalApp(String priceTotalApp) {
        this.priceTotalApp = priceTotalApp;
    }

    public void setPriceTotal(double priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public void setWeightTotal(double weightTotal) {
        this.weightTotal = weightTotal;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through that list show up
     * in getCartItems.
     */
    public void setCartItems(List<CartItemsModel> cartItems) {
        this.cartItems = cartItems;
    }

    public int getProdQuantityApp() {
        return prodQuantityApp;
    }

    public double getPaymentFee() {
        return paymentFee;
    }

    public String getOrganId() {
        return organId;
    }

    public int getCashBackTotal() {
        return cashBackTotal;
    }

    public String getOutletId() {
        return outletId;
    }

    public int getProdQuantity() {
        return prodQuantity;
    }

    public double getDiscountTotal() {
        return discountTotal;
    }

    public double getVolumeTotal() {
        return volumeTotal;
    }

    public String getPriceTotalApp() {
        return priceTotalApp;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public boolean isHasDelivery() {
        return hasDelivery;
    }

    public double getWeightTotal() {
        return weightTotal;
    }

    /**
     * Returns the stored reference, not a copy. Adding or removing entries through it alters this
     * result's items directly.
     */
    public List<CartItemsModel> getCartItems() {
        return cartItems;
    }

    /**
     * Static nested, so it can be created and used without an enclosing AddCartResult. Each
     * instance stands for one entry of cartItems.
     */
    public static class CartItemsModel {
        private String organId;
        private String picUrl;
        private double discountFee;
        private double weight;
        private int stockNum;
        private  int itemType;
        private double score;
        private boolean buyState;
        /**
         * currentPrice, promotionPrice, originalPrice, saleTotalPrice and markerPrice are
         * independent doubles. No method here derives one from another, so each must be set on its
         * own.
         */
        private double currentPrice;
        /**
         * Because the field already starts with "is", its accessors become setIsCollect and
         * isIsCollect. Serialization tools that map by accessor name will see a property named
         * from those methods.
         */
        private boolean isCollect;
        private double promotionPrice;
        private String category;
        private String prodName;
        private int commoType;
        private String prodNo;
        private double originalPrice;
        private double showPromotion;
        private double saleTotalPrice;
        private String outletId;
        private String brand;
        /**
         * Unlike the int fields quantity and stockNum, sellNum is a String, so it has to be parsed
         * before any arithmetic.
         */
        private String sellNum;
        /**
         * quantity and stockNum are stored independently, and nothing here keeps quantity at or
         * below stockNum.
         */
        private int quantity;
        private double disCountTotalFee;
        /**
         * Held as an int rather than a boolean, so any integer can be stored, not just two states.
         */
        private int isPutaway;
        private double markerPrice;


        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setDiscountFee(double discountFee) {
            this.discountFee = discountFee;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setBuyState(boolean buyState) {
            this.buyState = buyState;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public void setCommoType(int commoType) {
            this.commoType = commoType;
        }

        public void setProdNo(String prodNo) {
            this.prodNo = prodNo;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setShowPromotion(double showPromotion) {
            this.showPromotion = showPromotion;
        }

        public void setSaleTotalPrice(double saleTotalPrice) {
            this.saleTotalPrice = saleTotalPrice;
        }

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setSellNum(String sellNum) {
            this.sellNum = sellNum;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setDisCountTotalFee(double disCountTotalFee) {
            this.disCountTotalFee = disCountTotalFee;
        }

        public void setIsPutaway(int isPutaway) {
            this.isPutaway = isPutaway;
        }

        public void setMarkerPrice(int markerPrice) {
            this.markerPrice = markerPrice;
        }

        public String getOrganId() {
            return organId;
        }

        public double getDiscountFee() {
            return discountFee;
        }

        public double getWeight() {
            return weight;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getItemType() {
            return itemType;
        }

        public double getScore() {
            return score;
        }

        public boolean isBuyState() {
            return buyState;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public String getCategory() {
            return category;
        }

        public String getProdName() {
            return prodName;
        }

        public int getCommoType() {
            return commoType;
        }

        public String getProdNo() {
            return prodNo;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getShowPromotion() {
            return showPromotion;
        }

        public double getSaleTotalPrice() {
            return saleTotalPrice;
        }

        public String getOutletId() {
            return outletId;
        }

        public String getBrand() {
            return brand;
        }

        public String getSellNum() {
            return sellNum;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getDisCountTotalFee() {
            return disCountTotalFee;
        }

        public int getIsPutaway() {
            return isPutaway;
        }

        public double getMarkerPrice() {
            return markerPrice;
        }


    }
}
