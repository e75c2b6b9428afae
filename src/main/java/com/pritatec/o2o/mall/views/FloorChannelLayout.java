/*
 * Shows a grid of floor cells and opens the destination of a tapped cell. init inflates the
 * layout, binds the grid and gives the adapter the same datas list the field holds. setData
 * refills that list in place and notifies the adapter, so grid positions and list indices stay
 * aligned for onItemClick. A click reads the tapped cell's state and, for state "1", routes
 * through LaunchUtils.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.FloorCellData;

import dj.o2o.adapter.FloorChannelAdapter;

import java.util.List;

/**
 * 楼层渠道
 */
public class FloorChannelLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    @BindView(R.id.channelInnerLayout)
    GridView channelInnerLayout;
    /**
     * Shared with the adapter, so it must be changed in place rather than reassigned, or the
     * adapter would keep showing the old list.
     */
    List<FloorCellData> datas = CollectUtils.newArrayList();
    FloorChannelAdapter adapter;

    public FloorChannelLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FloorChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FloorChannelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_floor_channel_inner, this);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, since channelInnerLayout is null until bind sets it.
        channelInnerLayout.setOnItemClickListener(this);
        adapter = new FloorChannelAdapter(context, datas);
        channelInnerLayout.setAdapter(adapter);

    }


    /**
     * Copies the entries, so later changes to the caller's list do not reach the grid; an empty
     * list clears the grid.
     */
    public void setData(List<FloorCellData> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas directly, which holds because the adapter was built over this
        // same list.
        FloorCellData floorCellData = datas.get(position);
        String state = floorCellData.getState();
        // Only cells whose state is exactly "1" start navigation; for those, the 外卖美食 title routes
        // with the cell alone, while every other title also passes its getTo() target.
        if (StringUtils.equals("1", state)) {
            if ("外卖美食".equals(floorCellData.getTitle())) {
                LaunchUtils.router(getContext(), floorCellData);
            } else {
                LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
            }
        } else if (StringUtils.equals("2", state)) {

        }
    }
}
