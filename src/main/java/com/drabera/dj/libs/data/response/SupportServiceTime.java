/*
 * Holds the selectable service times in three levels: a title, the days in data, and each day's
 * slots in serviceTimeItem. A slot carries only display text, so identifying a chosen slot needs
 * its parent day as well.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

/**
 * 可选服务时间
 */
public class SupportServiceTime {
    private String title;
    private List<SupportServiceTimeItem> data;

    public String getTitle() {
        return title;
    }

    public List<SupportServiceTimeItem> getData() {
        return data;
    }

    /**
     * 一天及其可选时段
     */
    public static class SupportServiceTimeItem {
        /**
         * serviceDate is kept apart from its display form serviceDateText.
         */
        private String serviceDate;
        private String serviceDateText;
        private List<ServiceTimeItem> serviceTimeItem;

        public String getServiceDate() {
            return serviceDate;
        }

        public String getServiceDateText() {
            return serviceDateText;
        }

        public List<ServiceTimeItem> getServiceTimeItem() {
            return serviceTimeItem;
        }

        /**
         * 时段
         */
        public static class ServiceTimeItem {
            private String serviceTimeText;

            public String getServiceTimeText() {
                return serviceTimeText;
            }
        }
    }
}
