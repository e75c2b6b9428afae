/*
 * Pairs the page wrapper base with a list of FloorCellData entries. setData returns this so it can
 * be chained.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

public class Recommend extends ResponsePageWrapperModel {
    private List<FloorCellData> data;

    public List<FloorCellData> getData() {
        return data;
    }

    public Recommend setData(List<FloorCellData> data) {
        this.data = data;
        return this;
    }


}
