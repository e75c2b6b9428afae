/*
 * Carries a titled list of pay options, where each item pairs a display text with a pay type
 * string. Both classes are plain mutable beans with no checks or defaults.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class SupportPayType {

    private String title;
    private List<SupportPayTypeItem> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through either reference are
     * shared.
     */
    public List<SupportPayTypeItem> getData() {
        return data;
    }

    public void setData(List<SupportPayTypeItem> data) {
        this.data = data;
    }

    /**
     * Being a static nested class, it can be created without an outer SupportPayType instance.
     */
    public static class SupportPayTypeItem {
        private String payText;
        private String payType;

        public String getPayText() {
            return payText;
        }

        public void setPayText(String payText) {
            this.payText = payText;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
