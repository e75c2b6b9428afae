/*
 * Grid of channel cells that routes taps on cells whose state is "1". The layout is inflated and
 * bound on the first setData. cateFlag, set through setCateFlag, decides at that moment which of
 * two adapters is created and whether the triangle or the white bar is shown. setCateFlag must
 * therefore be called before the first setData and left unchanged afterwards, because setData
 * notifies the adapter that matches the current flag and only one adapter exists.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.zhy.android.percent.support.PercentLinearLayout;

import dj.o2o.adapter.InnerChannelAdapter;
import dj.o2o.adapter.TakeOutChannelAdapter;

import java.util.List;

public class ChannelLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    @BindView(R.id.channelInnerLayout)
    GridView             channelInnerLayout;
    @BindView(R.id.triangle)
    PercentLinearLayout  triangle;
    @BindView(R.id.whiteBar)
    TextView             whiteBar;
    private InnerChannelAdapter   adapter;
    private TakeOutChannelAdapter takeOutadapter;
    /**
     * Backing list handed to whichever adapter init creates; setData refills it in place so that
     * adapter sees new items.
     */
    private List<FloorCellData>   datas = CollectUtils.newArrayList();
    private boolean cateFlag;

    public ChannelLayout(Context context) {
        super(context);

    }

    public ChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation and binding happen here, once, on the first setData; the constructors do neither.
     * No child views exist until setData is called.
     */
    private void init(Context c) {
        // Inflates with the Context passed to setData, not getContext.
        inflate(c, R.layout.view_life_service_channel_inner, this);
        ButterKnife.bind(this);
        // This view is the item listener, so taps arrive at onItemClick below.
        channelInnerLayout.setOnItemClickListener(this);
        if (cateFlag) {
            takeOutadapter = new TakeOutChannelAdapter(c, this.datas);
            channelInnerLayout.setAdapter(takeOutadapter);
            triangle.setVisibility(VISIBLE);
            whiteBar.setVisibility(GONE);
        } else {
            adapter = new InnerChannelAdapter(c, this.datas);

            channelInnerLayout.setAdapter(adapter);
            triangle.setVisibility(GONE);
            whiteBar.setVisibility(VISIBLE);
        }
    }

    public void setData(List<FloorCellData> datas , Context c) {
        // channelInnerLayout is null only until ButterKnife binds it, so it doubles as the "not
        // yet initialised" marker.
        if (channelInnerLayout == null) init(c);
        this.datas.clear();
        this.datas.addAll(datas);
        if (cateFlag) {
            takeOutadapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes datas, which is the same list the adapter displays.
        FloorCellData data = datas.get(position);
        String        state      = data.getState();
        // Only state "1" leads to routing; state "2" and all other states do nothing.
        if (StringUtils.equals("1", state)) {
            //可以路由
            LaunchUtils.router(getContext(), data.getTo(), data);
        } else if (StringUtils.equals("2", state)) {
        }
    }

    /**
     * 外卖设置特殊处理
     *
     * @param cateFlag
     */
    public ChannelLayout setCateFlag(boolean cateFlag) {
        // Returns this so it can be chained before setData, e.g. setCateFlag(true).setData(list,
        // c).
        this.cateFlag = cateFlag;
        return this;
    }
}
