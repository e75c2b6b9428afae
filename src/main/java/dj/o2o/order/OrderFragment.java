/*
 * Embeds the same two order tabs as MyOrdersActivity inside a fragment, with the pages held by the
 * child fragment manager. The starting tab index is read from the host activity's intent under
 * KEY_SELECT_CURRENT_ITEM when the view is built. Each time the fragment resumes or is shown
 * again, fetchDataIfVisible checks showLoginViewIfNeed and, if that returns false, reads the index
 * again. The pager is only moved to that index while the view is being built.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import dj.o2o.adapter.TabAdapter;

import java.util.List;

/**
 * 我的订单
 */
public class OrderFragment extends BaseFragment {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //已完成
    public final static String OVER_ORDER_STATUS = "1";
    //处理中
    public final static String HANDLE_ORDER_STATUS = "0";
    private int selectCurrentItem;

    /**
     * Read from the host activity's intent, not from the fragment's arguments; a missing extra
     * selects tab 0.
     */
    public static String KEY_SELECT_CURRENT_ITEM = "selectCurrentItem";

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent view, so no parent layout parameters are applied at inflation.
        View view = View.inflate(getActivity(), R.layout.fragment_orders_tab, null);
        ButterKnife.bind(this, view);
        fetchIntentData();
        initView();
        return view;
    }

    private void fetchIntentData() {
        // Uses getActivity(), so the fragment must be attached to an activity when this runs.
        Intent intent = getActivity().getIntent();
        selectCurrentItem = intent.getIntExtra(KEY_SELECT_CURRENT_ITEM, 0);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("\u6211\u7684\u8ba2\u5355");
    }

    private void initView() {
        List<Fragment> list = CollectUtils.newArrayList();
        list.add(MyOrderFragment.newInstance(HANDLE_ORDER_STATUS));
        list.add(MyOrderFragment.newInstance(OVER_ORDER_STATUS));
        List<String> list_title = CollectUtils.newArrayList();
        list_title.add("\u5904\u7406\u4e2d");
        list_title.add("\u5df2\u5b8c\u6210");
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        // The pages are managed by this fragment's child fragment manager.
        FragmentPagerAdapter fAdapter = new TabAdapter(getChildFragmentManager(), list, list_title);
        viewPager.setAdapter(fAdapter);
        slidingTabs.setupWithViewPager(viewPager);
        // Needs the adapter to be set already; ViewPager clamps an index beyond the two pages to
        // the last one.
        viewPager.setCurrentItem(selectCurrentItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchDataIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fetchDataIfVisible();
    }

    /**
     * Does nothing while hidden. When showLoginViewIfNeed returns true it stops there; otherwise
     * it refreshes selectCurrentItem from the activity's intent without moving the pager.
     */
    private void fetchDataIfVisible() {
        if (!isHidden()) {
            if (showLoginViewIfNeed()) {
                return;
            }
            fetchIntentData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds this fragment's fields against whatever root view the base class returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
