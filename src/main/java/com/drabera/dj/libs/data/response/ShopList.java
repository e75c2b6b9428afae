/*
 * Holds a shop list wrapped two levels deep: pageFinder contains rows, and each RowsModel
 * describes one outlet. Nothing here assigns these fields, so reading a row needs null checks on
 * pageFinder and on rows first.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

/**
 * 商家列表
 */
public class ShopList {
    private PageFinderModel pageFinder;

    public PageFinderModel getPageFinder() {
        return pageFinder;
    }

    /**
     * 分页数据
     */
    public static class PageFinderModel {
        private List<RowsModel> rows;

        public List<RowsModel> getRows() {
            return rows;
        }

        /**
         * 商家
         */
        public static class RowsModel {
            private String outletId;
            private String outletName;
            private String url;
            private String fullAddress;
            /**
             * sendPrice is text; DJUtils.formatMoney(String) turns it into two decimals and shows
             * 0.00 when it cannot be parsed.
             */
            private String sendPrice;

            public String getOutletId() {
                return outletId;
            }

            public String getOutletName() {
                return outletName;
            }

            public String getUrl() {
                return url;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getSendPrice() {
                return sendPrice;
            }
        }
    }
}
