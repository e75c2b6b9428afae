/*
 * Holds one second-kill floor cell: its source order item, an image URL and a promotion kind. Each
 * setter returns this, so calls can be chained.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.SecondKillListOrderItem;

public class SecondKillFloorItem extends BaseViewModel {
    private SecondKillListOrderItem floorData;
    private String imageUrl;
    /**
     * The promotion kind from CodeMap, which stays null until it is set.
     */
    private CodeMap.Promotion promotion;

    public CodeMap.Promotion getPromotion() {
        return promotion;
    }

    public SecondKillFloorItem setPromotion(CodeMap.Promotion promotion) {
        this.promotion = promotion;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SecondKillFloorItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SecondKillListOrderItem getFloorData() {
        return floorData;
    }

    public SecondKillFloorItem setFloorData(SecondKillListOrderItem floorData) {
        this.floorData = floorData;
        return this;
    }

}
