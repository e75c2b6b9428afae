/*
 * Holds one page of column rows, reusing ShopDetail.ColumnModel, along with page size, total, page
 * number and previous/next flags. Each setter returns this, so the whole object can be filled in
 * one chain. The flags are stored, not derived: with pageSize 10, total 25 and pageNo 3, hasNext
 * keeps whatever was set, since nothing compares it to the numbers.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class ShopProductFloor {
    private int pageSize;
    private int total;
    private int pageNo;
    private boolean hasPrevious;
    private boolean hasNext;
    private List<ShopDetail.ColumnModel> rows;

    public int getPageSize() {
        return pageSize;
    }

    public ShopProductFloor setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public ShopProductFloor setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getPageNo() {
        return pageNo;
    }

    public ShopProductFloor setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public boolean isHasPrevious() {
        return hasPrevious;
    }

    public ShopProductFloor setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
        return this;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public ShopProductFloor setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    public List<ShopDetail.ColumnModel> getRows() {
        return rows;
    }

    public ShopProductFloor setRows(List<ShopDetail.ColumnModel> rows) {
        this.rows = rows;
        return this;
    }
}
