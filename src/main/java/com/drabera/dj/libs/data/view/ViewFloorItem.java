/*
 * Groups one floor's promotion and style codes, its FloorData, a list of shops and a shop count.
 * setActivity, setData and setShopTotal return the item for chaining. setFloorStyle and
 * setFloorData return void and must be called as separate statements.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.FloorData;
import com.drabera.dj.libs.data.response.ShopItem;

import java.util.List;

public class ViewFloorItem extends BaseViewModel {
    private CodeMap.Promotion activity;
    private FloorData floorData;
    /**
     * setData stores the caller's list itself, not a copy, so later edits to that list show
     * through getData. shopTotal is set separately and is never checked against the list size.
     */
    private List<ShopItem> data;
    private int shopTotal;
    private CodeMap.FloorStyle floorStyle;

    public CodeMap.FloorStyle getFloorStyle() {
        return floorStyle;
    }

    public void setFloorStyle(CodeMap.FloorStyle floorStyle) {
        this.floorStyle = floorStyle;
    }

    public CodeMap.Promotion getActivity() {
        return activity;
    }

    public ViewFloorItem setActivity(CodeMap.Promotion activity) {
        this.activity = activity;
        return this;
    }

    public FloorData getFloorData() {
        return floorData;
    }

    public void setFloorData(FloorData floorData) {
        this.floorData = floorData;
    }

    public List<ShopItem> getData() {
        return data;
    }

    public ViewFloorItem setData(List<ShopItem> data) {
        this.data = data;
        return this;
    }

    public int getShopTotal() {
        return shopTotal;
    }

    public ViewFloorItem setShopTotal(int shopTotal) {
        this.shopTotal = shopTotal;
        return this;
    }
}
