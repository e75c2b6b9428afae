/*
 * Describes one product line of an order: names and numbers, several prices, quantity, weight,
 * picture, brand, discount, a Tag and an item type. Every setter except setTag assigns one field
 * and returns this, so most calls can be chained. Prices and quantity are held as text, and
 * nothing here multiplies quantity by price or subtracts discountFee, so any total must be
 * computed by the caller.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

public class OrderProductItem  implements Serializable{

    /**
     * finalPrice, showPrice, price and discountFee are stored independently. Setting one never
     * updates another.
     */
    private String finalPrice;
    private String quantity;
    private String showPrice;
    private String weight;
    private Tag tag;
    private String price;

    private String prodName;
    private String lowLevelCode;
    private String commodityNo;

    private String prodNo;
    private String prodPic;
    private String orderNo;
    private String brand;
    private String discountFee;
    /**
     * itemType is a primitive int, so it reads 0 when never set, and a real 0 cannot be told apart
     * from a missing value.
     */
    private int itemType;

    public OrderProductItem setProdName(String prodName) {
        this.prodName = prodName;
        return this;
    }

    public String getProdName() {

        return prodName;
    }

    public OrderProductItem setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
        return this;
    }

    public String getCommodityNo() {

        return commodityNo;
    }

    public OrderProductItem setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
        return this;
    }

    public String getFinalPrice() {

        return finalPrice;
    }

    public OrderProductItem setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getQuantity() {

        return quantity;
    }

    public OrderProductItem setShowPrice(String showPrice) {
        this.showPrice = showPrice;
        return this;
    }

    public String getShowPrice() {

        return showPrice;
    }

    public OrderProductItem setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWeight() {

        return weight;
    }

    public OrderProductItem setProdNo(String prodNo) {
        this.prodNo = prodNo;
        return this;
    }

    public String getProdNo() {

        return prodNo;
    }

    public OrderProductItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getPrice() {

        return price;
    }

    public OrderProductItem setProdPic(String prodPic) {
        this.prodPic = prodPic;
        return this;
    }

    public String getProdPic() {

        return prodPic;
    }

    public OrderProductItem setLowLevelCode(String lowLevelCode) {
        this.lowLevelCode = lowLevelCode;
        return this;
    }

    public String getLowLevelCode() {

        return lowLevelCode;
    }

    public OrderProductItem setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getOrderNo() {

        return orderNo;
    }

    public OrderProductItem setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getBrand() {

        return brand;
    }

    public OrderProductItem setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
        return this;
    }

    public String getDiscountFee() {

        return discountFee;
    }

    public OrderProductItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public int getItemType() {

        return itemType;
    }

    public Tag getTag() {
        return tag;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot take part in a setter chain
     * and must be called as its own statement.
     */
    public void setTag(Tag tag) {
        this.tag = tag;
    }
}
