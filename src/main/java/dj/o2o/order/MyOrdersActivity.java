/*
 * Hosts the order list as two swipeable tabs: one MyOrderFragment for the in-progress state and
 * one for the completed state. The caller can choose the tab shown first by putting its index in
 * the intent under KEY_SELECT_CURRENT_ITEM. fetchIntentData must run before initView so the index
 * is known when the pager is set up. The navbar's left button closes the activity.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import dj.o2o.adapter.TabAdapter;

import java.util.List;

/**
 * 描述：我的订单TAB页
 */
public class MyOrdersActivity extends BaseActivity implements View.OnClickListener {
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
     * Intent extra holding the starting tab index: 0 for the in-progress page and 1 for the
     * completed page, matching the order in which initView adds them. A missing extra gives 0.
     */
    public static String KEY_SELECT_CURRENT_ITEM = "selectCurrentItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_tab);
        ButterKnife.bind(this);
        fetchIntentData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        selectCurrentItem = intent.getIntExtra(KEY_SELECT_CURRENT_ITEM, 0);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("\u6211\u7684\u8ba2\u5355");
        // This activity becomes the left-button listener, and onClick answers it.
        navbar.setLeftClickListener(this);
    }

    private void initView() {
        List<Fragment> list = CollectUtils.newArrayList();
        // Page order fixes the tab indexes: index 0 is HANDLE_ORDER_STATUS and index 1 is
        // OVER_ORDER_STATUS.
        list.add(MyOrderFragment.newInstance(HANDLE_ORDER_STATUS));
        list.add(MyOrderFragment.newInstance(OVER_ORDER_STATUS));
        List<String> list_title = CollectUtils.newArrayList();
        // Titles are matched to pages by position, so they must stay in the same order as the
        // fragments above.
        list_title.add("\u5904\u7406\u4e2d");
        list_title.add("\u5df2\u5b8c\u6210");
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        FragmentPagerAdapter fAdapter = new TabAdapter(getSupportFragmentManager(), list, list_title);
        viewPager.setAdapter(fAdapter);
        // Tabs are built from the pager's adapter, so this call must come after setAdapter.
        slidingTabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(selectCurrentItem);
    }

    @Override
    public void onClick(View v) {
        // Only the navbar left button is registered with this listener, so any click it receives
        // closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
