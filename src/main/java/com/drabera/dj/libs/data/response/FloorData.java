/*
 * Describes one floor: layout and title strings, an index, a to string with params, an icon, and
 * two lists for the cells and the banners. Accessors only store and return values, so both lists
 * are null until they are set.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class FloorData {
    private String floorStyle;//布局
    private String floorTitle;//标题
    /**
     * The same to and params pair appears on FloorCellData, so a floor and each of its cells can
     * carry their own values; nothing here copies one into the other.
     */
    private String to;
    private FloorParams params;
    private int index;//第几楼
    private List<FloorCellData> floorCellData;//每一楼的数据
    private String floorIcon;//楼层图标
    private List<BannerData> bannerData;//轮播图

    public String getFloorStyle() {
        return floorStyle;
    }

    public void setFloorStyle(String floorStyle) {
        this.floorStyle = floorStyle;
    }

    public String getFloorTitle() {
        return floorTitle;
    }

    public void setFloorTitle(String floorTitle) {
        this.floorTitle = floorTitle;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public FloorParams getParams() {
        return params;
    }

    public void setParams(FloorParams params) {
        this.params = params;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<FloorCellData> getFloorCellData() {
        return floorCellData;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getFloorCellData.
     */
    public void setFloorCellData(List<FloorCellData> floorCellData) {
        this.floorCellData = floorCellData;
    }

    public String getFloorIcon() {
        return floorIcon;
    }

    public void setFloorIcon(String floorIcon) {
        this.floorIcon = floorIcon;
    }

    public List<BannerData> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<BannerData> bannerData) {
        this.bannerData = bannerData;
    }
}
