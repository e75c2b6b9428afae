/*
 * Shows refund and return orders in two swipeable tabs, one per status, each backed by a
 * RefundFragment created with that status code. The navbar's back button finishes the activity
 * through this class's onClick.
 */
package dj.o2o.order;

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

public class RefundActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Status codes handed to RefundFragment.newInstance: the first tab gets "1" and the second
     * "2".
     */
    public static final String HANDLE_ORDER_STATUS = "1";
    public static final String OVER_ORDER_STATUS = "2";

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_tab);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("退款/退货单");
        navbar.setLeftClickListener(this);
    }

    private void initView(){
        List<Fragment> list = CollectUtils.newArrayList();
        // Fragments and titles are matched by index, so a tab added to one list needs its title at
        // the same position in the other.
        list.add(RefundFragment.newInstance(HANDLE_ORDER_STATUS));
        list.add(RefundFragment.newInstance(OVER_ORDER_STATUS));

        List<String> list_title = CollectUtils.newArrayList();
        list_title.add("处理中");
        list_title.add("已完成");

        // Fixed mode lays both tabs across the full width without scrolling.
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        FragmentPagerAdapter fAdapter = new TabAdapter(getSupportFragmentManager(), list, list_title);
        viewPager.setAdapter(fAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's pages and titles right
        // away.
        slidingTabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // In this class only the navbar's left button is registered with this listener, so any
        // click here means going back.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
