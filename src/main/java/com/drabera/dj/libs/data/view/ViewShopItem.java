/*
 * Holds a shop's list-entry data: logo URL, outlet name, address, free-shipping text and outlet
 * id. Each value is set by a setter that returns the item for chaining.
 */
package com.drabera.dj.libs.data.view;

public class ViewShopItem extends BaseViewModel {
    private String logoUrl;
    private String outletName;
    private String fullAddress;
    /**
     * freeShipping is text rather than a flag, so whatever string the caller stores is returned
     * unchanged. An unset item reports null.
     */
    private String freeShipping;
    private String outletId;

    public String getLogoUrl() {
        return logoUrl;
    }

    public ViewShopItem setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
    }

    public String getOutletName() {
        return outletName;
    }

    public ViewShopItem setOutletName(String outletName) {
        this.outletName = outletName;
        return this;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public ViewShopItem setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
        return this;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    public ViewShopItem setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
        return this;
    }

    public String getOutletId() {
        return outletId;
    }

    public ViewShopItem setOutletId(String outletId) {
        this.outletId = outletId;
        return this;
    }
}
