/*
 * Lists nearby shops in a fully expanded DListView and opens a shop's home screen when one is
 * tapped. init inflates the inner layout, binds the list view with ButterKnife, and then attaches
 * an adapter built on the datas list. setData refills that list in place and notifies the adapter.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.ShopItem;

import dj.o2o.adapter.ChannelNearShopAdapter;

import java.util.List;

/**
 * 频道页附近门店列表，点击门店进入门店首页。
 */
public class ChannelNearShopLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    /**
     * Filled by ButterKnife.bind in init; ButterKnife needs the field to be non-private so it can
     * assign it.
     */
    @BindView(R.id.nearShopLayout)
    DListView nearShopLayout;
    /**
     * The adapter is built on this same list, so setData changes it in place.
     */
    List<ShopItem> datas = CollectUtils.newArrayList();
    ChannelNearShopAdapter adapter;

    public ChannelNearShopLayout(Context context) {
        super(context);
        init(context);
    }

    public ChannelNearShopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelNearShopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_channel_near_shop_inner, this);
        // This must follow inflate, because binding looks up the list view among the children that
        // were just inflated.
        ButterKnife.bind(this);

        nearShopLayout.setOnItemClickListener(this);
        adapter = new ChannelNearShopAdapter(context, datas);
        nearShopLayout.setAdapter(adapter);
    }

    public void setData(List<ShopItem> datas) {
        this.datas.clear();
        // The items are copied in, so later changes to the argument list do not reach the adapter;
        // a null argument throws after the old items have already been cleared.
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopItem shopItem = datas.get(position);
        ActivityUtils.launch(getContext(), IntentHelper.shopHome(getContext(), shopItem.getShopId()));
    }
}
