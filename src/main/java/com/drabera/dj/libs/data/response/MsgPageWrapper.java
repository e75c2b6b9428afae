/*
 * Holds one page of MsgItem rows with its paging values; every setter returns this, so a page can
 * be filled in one chain.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class MsgPageWrapper {
    /**
     * hasNext and hasPrevious are Strings, not booleans; Boolean.parseBoolean gives true only for
     * "true" in any letter case, and false for anything else, including null.
     */
    private String hasNext;
    private String hasPrevious;
    private String page;
    private String pageNo;
    private String pageSize;
    /**
     * total is the only numeric field, and page count is not derived here: with total 45 and
     * pageSize "20", a caller must parse the size and work out three pages itself.
     */
    private int total;
    private List<MsgItem> rows;

    public String getHasNext() {
        return hasNext;
    }

    public MsgPageWrapper setHasNext(String hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    public String getHasPrevious() {
        return hasPrevious;
    }

    public MsgPageWrapper setHasPrevious(String hasPrevious) {
        this.hasPrevious = hasPrevious;
        return this;
    }

    public String getPage() {
        return page;
    }

    public MsgPageWrapper setPage(String page) {
        this.page = page;
        return this;
    }

    public String getPageNo() {
        return pageNo;
    }

    public MsgPageWrapper setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public MsgPageWrapper setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public MsgPageWrapper setTotal(int total) {
        this.total = total;
        return this;
    }

    public List<MsgItem> getRows() {
        return rows;
    }

    public MsgPageWrapper setRows(List<MsgItem> rows) {
        this.rows = rows;
        return this;
    }
}
