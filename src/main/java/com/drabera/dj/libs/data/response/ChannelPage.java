/*
 * One page of a channel's nearby shops; the paging fields come from ResponsePageWrapperModel, and
 * the shops come from data.
 */
package com.drabera.dj.libs.data.response;

import com.drabera.dj.libs.data.base.ResponsePageWrapperModel;

import java.util.List;

/**
 * 频道附近商家 (one page).
 */
public class ChannelPage extends ResponsePageWrapperModel {
    private List<ShopItem> data;

    public List<ShopItem> getData() {
        return data;
    }
}
