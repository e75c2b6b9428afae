/*
 * Groups a title with a list of SupportDeliverTypeItem entries, each carrying three strings:
 * deliverText, deliverType and usePayType. All setters return void and store the given value as
 * is. The list is therefore shared with the caller and reads as null until set.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class SupportDeliverType {

    private String title;
    private List<SupportDeliverTypeItem> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SupportDeliverTypeItem> getData() {
        return data;
    }

    public void setData(List<SupportDeliverTypeItem> data) {
        this.data = data;
    }

    /**
     * Values are free text; no allowed set of delivery or pay types is enforced here.
     */
    public static class SupportDeliverTypeItem {

        private String deliverText;
        private String deliverType;
        private String usePayType;

        public String getDeliverText() {
            return deliverText;
        }

        public void setDeliverText(String deliverText) {
            this.deliverText = deliverText;
        }

        public String getDeliverType() {
            return deliverType;
        }

        public void setDeliverType(String deliverType) {
            this.deliverType = deliverType;
        }

        public String getUsePayType() {
            return usePayType;
        }

        public void setUsePayType(String usePayType) {
            this.usePayType = usePayType;
        }
    }
}
