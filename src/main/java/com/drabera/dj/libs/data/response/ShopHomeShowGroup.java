/*
 * Serializable holder of one shop home-page tab: a label plus a groupType string, which callers
 * must match with equals.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 店铺首页分组 (tab): groupType home, product or activity.
 */
public class ShopHomeShowGroup implements Serializable {
    private String groupName;
    private String groupType;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }
}
