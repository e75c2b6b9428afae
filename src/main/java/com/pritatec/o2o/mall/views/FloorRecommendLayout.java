/*
 * Displays floor recommendation cells in a GridView and passes a tapped cell's target, together
 * with the cell itself, to LaunchUtils.router. In init the inner layout is inflated, the grid is
 * found and an adapter is created over datas. setData refills datas and notifies the adapter.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.FloorCellData;

import dj.o2o.adapter.RecommendAdapter;

import java.util.List;

/**
 * 楼层推荐商品，点击按单元格的路由跳转。
 */
public class FloorRecommendLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    GridView recommendInnerLayout;
    /**
     * The adapter is built on this same list, so setData changes it in place.
     */
    List<FloorCellData> datas = CollectUtils.newArrayList();
    RecommendAdapter adapter;

    public FloorRecommendLayout(Context context) {
        super(context);
        init(context);
    }

    public FloorRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloorRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_floor_recommend_inner, this);
        recommendInnerLayout = (GridView) findViewById(R.id.recommendInnerLayout);

        // The click listener and adapter are set up once here; setData never replaces the adapter.
        recommendInnerLayout.setOnItemClickListener(this);
        adapter = new RecommendAdapter(context, datas);
        recommendInnerLayout.setAdapter(adapter);
    }

    public void setData(List<FloorCellData> datas) {
        this.datas.clear();
        // addAll copies the entries, so the caller's list can change later without affecting the
        // grid.
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight to datas; routing receives both getTo and the whole cell.
        FloorCellData floorCellData = datas.get(position);
        LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
    }
}
