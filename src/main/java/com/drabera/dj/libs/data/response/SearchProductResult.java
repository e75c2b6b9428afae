/*
 * Carries a product search reply in two parts: a PageFinderModel holding the page of result rows
 * with its paging counters, and a ProductQueryModel echoing the query settings. All nested types
 * are static, so unlike ProductDetail's parts they need no enclosing instance and can be built
 * with new. None of these types implements Serializable. No field is derived from another:
 * hasNext, hasPrevious, total and the page numbers are each whatever was last set. Unset values
 * read as null, 0 or false.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class SearchProductResult {

    /**
     * Both parts are null until set, so callers must check them before reading rows or query
     * settings.
     */
    private PageFinderModel pageFinder;
    private ProductQueryModel productQuery;


    public void setPageFinder(PageFinderModel pageFinder) {
        this.pageFinder = pageFinder;
    }

    public void setProductQuery(ProductQueryModel productQuery) {
        this.productQuery = productQuery;
    }

    public PageFinderModel getPageFinder() {
        return pageFinder;
    }

    public ProductQueryModel getProductQuery() {
        return productQuery;
    }

    /**
     * Static nested class, so it can be created with new SearchProductResult.PageFinderModel() and
     * needs no outer instance.
     */
    public static class PageFinderModel {

        /**
         * Stored flags, not computed from total, pageNo or pageSize. An unset flag reads false, so
         * a missing hasNext looks the same as "no more pages".
         */
        private boolean hasNext;
        private boolean hasPrevious;
        /**
         * Both page and pageNo are held, and nothing keeps them equal; each getter returns only
         * its own field.
         */
        private int page;
        private int pageNo;
        private int pageSize;
        /**
         * Null until setRows is called; getRows returns this same list, not a copy.
         */
        private List<RowsModel> rows;
        /**
         * An int count. With pageSize 20 and total 45, a caller computing pages as (total +
         * pageSize - 1) / pageSize gets 3. A pageSize of 0 would make that integer division throw
         * ArithmeticException.
         */
        private int total;


        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setHasPrevious(boolean hasPrevious) {
            this.hasPrevious = hasPrevious;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setRows(List<RowsModel> rows) {
            this.rows = rows;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public int getPageNo() {
            return pageNo;
        }

        public boolean isHasPrevious() {
            return hasPrevious;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        /**
         * Changes made through the returned list alter this model's rows, because the field itself
         * is returned.
         */
        public List<RowsModel> getRows() {
            return rows;
        }

        /**
         * One search hit. setTag and setStock return this for chaining, while every other setter
         * returns void.
         */
        public static class RowsModel {
            private Tag tag;
            private String stock;
            private String id;
            private String commoType;

            private String commoNo;


            private String commoName;
            private String commoAlias;
            private String commoAttrbuteType;
            private String defaultPic;

            private String commoBrand;
            private String listTime;
            /**
             * Prices are doubles, so they carry binary rounding error, for example 0.1 + 0.2 is
             * 0.30000000000000004. Nothing checks price against markerPrice.
             */
            private double price;
            private String outletId;
            private String outletName;
            private int popularity;
            private int saleNum;
            private double markerPrice;
            private String commoWeight;
            private String priceTagUrl;
            private String priceTagId;
            private int commoPutawayLower;
            /**
             * Declared with a wildcard, so elements come out as Object and need casts. Through
             * this type only null can be added.
             */
            private List<?> catList;

            public Tag getTag() {
                return tag;
            }

            /**
             * Returns this so setTag can begin a chain such as row.setTag(t).setStock(s).
             */
            public RowsModel setTag(Tag tag) {
                this.tag = tag;
                return this;
            }

            public String getStock() {
                return stock;
            }

            /**
             * Stock is stored as text, so numeric checks need parsing, and Integer.parseInt throws
             * NumberFormatException on null or non-numeric values.
             */
            public RowsModel setStock(String stock) {
                this.stock = stock;
                return this;
            }

            /**
             * From here on the setters return void and cannot continue a chain.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setCommoType(String commoType) {
                this.commoType = commoType;
            }

            public void setCommoNo(String commoNo) {
                this.commoNo = commoNo;
            }

            public void setCommoName(String commoName) {
                this.commoName = commoName;
            }

            public void setCommoAlias(String commoAlias) {
                this.commoAlias = commoAlias;
            }

            public void setCommoAttrbuteType(String commoAttrbuteType) {
                this.commoAttrbuteType = commoAttrbuteType;
            }

            public void setDefaultPic(String defaultPic) {
                this.defaultPic = defaultPic;
            }

            public void setCommoBrand(String commoBrand) {
                this.commoBrand = commoBrand;
            }

            public void setListTime(String listTime) {
                this.listTime = listTime;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setOutletId(String outletId) {
                this.outletId = outletId;
            }

            public void setOutletName(String outletName) {
                this.outletName = outletName;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public void setMarkerPrice(double markerPrice) {
                this.markerPrice = markerPrice;
            }

            public void setCommoWeight(String commoWeight) {
                this.commoWeight = commoWeight;
            }

            public void setPriceTagUrl(String priceTagUrl) {
                this.priceTagUrl = priceTagUrl;
            }

            public void setPriceTagId(String priceTagId) {
                this.priceTagId = priceTagId;
            }

            public void setCommoPutawayLower(int commoPutawayLower) {
                this.commoPutawayLower = commoPutawayLower;
            }

            public void setCatList(List<?> catList) {
                this.catList = catList;
            }

            public String getId() {
                return id;
            }

            public String getCommoType() {
                return commoType;
            }

            public String getCommoNo() {
                return commoNo;
            }

            public String getCommoName() {
                return commoName;
            }

            public String getCommoAlias() {
                return commoAlias;
            }

            public String getCommoAttrbuteType() {
                return commoAttrbuteType;
            }

            public String getDefaultPic() {
                return defaultPic;
            }

            public String getCommoBrand() {
                return commoBrand;
            }

            public String getListTime() {
                return listTime;
            }

            public double getPrice() {
                return price;
            }

            public String getOutletId() {
                return outletId;
            }

            public String getOutletName() {
                return outletName;
            }

            public int getPopularity() {
                return popularity;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public double getMarkerPrice() {
                return markerPrice;
            }

            public String getCommoWeight() {
                return commoWeight;
            }

            public String getPriceTagUrl() {
                return priceTagUrl;
            }

            public String getPriceTagId() {
                return priceTagId;
            }

            public int getCommoPutawayLower() {
                return commoPutawayLower;
            }

            /**
             * Returns the stored wildcard list as is, null if never set.
             */
            public List<?> getCatList() {
                return catList;
            }
        }
    }


    /**
     * Echo of the query that produced the page. Its setters are all void, and nothing links its
     * pageNo to PageFinderModel's pageNo.
     */
    public static class ProductQueryModel {
        private String outletId;
        /**
         * sortField names the sort key and descOrder its direction; unset, descOrder reads false.
         */
        private String sortField;
        private boolean descOrder;
        /**
         * An unset paginating flag reads false. Nothing here stops pageNo or recsPerPage from
         * being read when it is false.
         */
        private boolean paginating;
        private int pageNo;
        /**
         * Defaults to 0 when unset; any caller dividing by it must guard against zero.
         */
        private int recsPerPage;
        /**
         * Wildcard list, so its elements come out as Object and need casts.
         */
        private List<?> notOprtFields;

        public void setOutletId(String outletId) {
            this.outletId = outletId;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }

        public void setDescOrder(boolean descOrder) {
            this.descOrder = descOrder;
        }

        public void setPaginating(boolean paginating) {
            this.paginating = paginating;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setRecsPerPage(int recsPerPage) {
            this.recsPerPage = recsPerPage;
        }

        public void setNotOprtFields(List<?> notOprtFields) {
            this.notOprtFields = notOprtFields;
        }

        public String getOutletId() {
            return outletId;
        }

        public String getSortField() {
            return sortField;
        }

        public boolean isDescOrder() {
            return descOrder;
        }

        public boolean isPaginating() {
            return paginating;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getRecsPerPage() {
            return recsPerPage;
        }

        public List<?> getNotOprtFields() {
            return notOprtFields;
        }
    }

}
