package com.drabera.dj.libs.data.base;

/**
 * 分页数据的公共部分: the page number of this answer, the total count and whether another page
 * follows. Each subclass adds its own list.
 */
public class ResponsePageWrapperModel {

    private boolean hasNext;

    private int pageNo;

    private int total;

    public boolean isHasNext() {
        return hasNext;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotal() {
        return total;
    }
}
