/*
 * Supplies the pull-to-refresh header for BGARefreshViewHolder and changes a single status string
 * as the library moves between the pull, release and refreshing states. The header is inflated
 * lazily on first request, and each state method writes to the TextView found at that point. The
 * library must therefore fetch the header before it drives any state change.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * 下拉刷新头部：一行状态文字。上拉加载更多使用 BGARefreshViewHolder 默认的底部视图。
 */
public class DJRefreshViewHolder extends BGARefreshViewHolder {
    private TextView mHeaderStatusTv;

    public DJRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_dj_refresh_header, null);
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.djRefreshStatus);
        }
        return mRefreshHeaderView;
    }

    /**
     * Pull distance and the idle state are ignored, so the text only changes in the state
     * callbacks below.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText(R.string.dj_refresh_pull_down);
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(R.string.dj_refresh_release);
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText(R.string.dj_refresh_refreshing);
    }

    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText(R.string.dj_refresh_pull_down);
    }
}
