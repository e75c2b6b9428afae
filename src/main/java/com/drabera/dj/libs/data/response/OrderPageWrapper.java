/*
 * Wraps one page of order summaries: the OrderItem rows together with the paging values. Each
 * setter assigns one field and returns this for chaining. Nothing checks that the number of rows
 * matches pageSize or total, or that hasNext agrees with the page numbers.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class OrderPageWrapper {
    private List<OrderItem> rows;
    /**
     * The page flags and numbers are strings, so a caller must compare or parse the text to use
     * them.
     */
    private String hasNext;
    private String hasPrevious;
    private String page;
    private String pageNo;
    private String pageSize;
    /**
     * total is the only primitive field, so an unset wrapper reports 0 rather than null.
     */
    private int total;

    public OrderPageWrapper setHasNext(String hasNext) {
        this.hasNext = hasNext;
        return this;
    }

    public String getHasNext() {

        return hasNext;
    }

    public OrderPageWrapper setHasPrevious(String hasPrevious) {
        this.hasPrevious = hasPrevious;
        return this;
    }

    public String getHasPrevious() {

        return hasPrevious;
    }

    public OrderPageWrapper setPage(String page) {
        this.page = page;
        return this;
    }

    public String getPage() {

        return page;
    }

    public OrderPageWrapper setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public String getPageNo() {

        return pageNo;
    }

    public OrderPageWrapper setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getPageSize() {

        return pageSize;
    }

    public OrderPageWrapper setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getTotal() {

        return total;
    }

    /**
     * Keeps the caller's list itself; later changes to that list alter this page.
     */
    public OrderPageWrapper setRows(List<OrderItem> rows) {
        this.rows = rows;
        return this;
    }

    public List<OrderItem> getRows() {

        return rows;
    }
}
