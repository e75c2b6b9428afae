/*
 * Holds one message record as read-only fields; clearable is a primitive, so a record that never
 * sets it reads as false.
 */
package com.drabera.dj.libs.data.response;

/**
 * 消息 (one XN chat record).
 */
public class MsgItem {
    private String id;
    private String title;
    private String imgUrl;
    private String xnSettingId;
    private boolean clearable;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getXnSettingId() {
        return xnSettingId;
    }

    public boolean isClearable() {
        return clearable;
    }
}
