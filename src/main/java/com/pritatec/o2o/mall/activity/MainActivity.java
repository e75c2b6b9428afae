/*
 * Hosts the app's bottom tab bar and hands fragment switching to a MainTabController it owns. The
 * starting tab comes from saved state or, on a fresh start, from the KEY_TAB_FLAG intent extra,
 * and is applied to the tab bar. Later taps arrive through the tab bar listener and are passed to
 * the controller. State-restore and window attach and detach events are also forwarded to the
 * controller. Closing by back needs two presses within three seconds, and on the Home tab the
 * fragment handler gets the first chance.
 */
package com.pritatec.o2o.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.libs.downloader.CheckUpdateManager;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.views.Tabbar;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.UserInfo;

public class MainActivity extends BaseActivity implements Tabbar.OnTabChangeListener {
    /**
     * Intent extra key whose value must be a MainTabController.TabTag; if the extra is absent, the
     * app starts on Home.
     */
    public static final String KEY_TAB_FLAG = "KEY_TAB_FLAG";
    private static final String FLAG_CURRENT_TAB = "FLAG_CURRENT_TAB_TAG";
    /**
     * Milliseconds allowed between two back presses for the second one to finish the activity.
     */
    private static final long DOUBLE_CLICK_SPAN_TIME = 3000;
    /**
     * Set from outside through setmFragmentOnKeyDown. It is used without a null check when Home is
     * reselected and when back is pressed on the Home tab.
     */
    private FragmentOnKeyDown mFragmentOnKeyDown;
    @BindView(R.id.tabbar)
    Tabbar tabbar;
    /**
     * Starting at -1 puts the first back press far outside the window, so that press only shows
     * the hint.
     */
    private long mLastClickTimeMillis = -1;
    /**
     * Holds only the requested start tab; the tab actually shown is tracked by the controller.
     */
    MainTabController.TabTag mCurrentTab = MainTabController.TabTag.Home;
    MainTabController mMainTabController;

    @Override
    protected boolean needDefLayout() {
        return false;
    }

    @Override
    protected boolean onlyTrackActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, because onRestoreInstanceState, onAttachedToWindow and
        // onSaveInstanceState all call into it without null checks.
        mMainTabController = new MainTabController(this);
        CheckUpdateManager.update(this);
        setContentView(R.layout.activity_main);
        // Binding fills the tabbar field, so it must follow setContentView and come before
        // initView.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the tab saved in onSaveInstanceState; on a fresh start the launching intent
            // decides instead.
            mCurrentTab = (MainTabController.TabTag) savedInstanceState.getSerializable(FLAG_CURRENT_TAB);
        } else {
            processIntentData();
        }

        initView();
        loadData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that processIntentData reads the new extra instead of the
        // original one.
        setIntent(intent);
        processIntentData();
        updateTab();
    }
    private void processIntentData() {
        // Yields null when the extra is missing, and updateTab treats null as Home.
        mCurrentTab = (MainTabController.TabTag) getIntent().getSerializableExtra(KEY_TAB_FLAG);
    }


    private void loadData() {
        checkLoginTimeout();
    }

    private void checkLoginTimeout() {
        // Fetches user info only for a logged-in user, and both callbacks leave the outcome
        // unused.
        if (UserBusiness.isLogin()) {
            UserBusiness.fetchUserInfo(this, new HandleResultCallback<UserInfo>() {
                @Override
                public void onHandleResponse(ResponseModel<UserInfo> response) {

                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    return true;
                }
            });
        }
    }

    private void initView() {
        tabbar.setTabOnClickListener(this);
        updateTab();
    }

    private void updateTab() {
        // Only marks the matching item as current on the tab bar; a null tab falls back to the
        // Home item.
        if (mCurrentTab != null) {
            switch (mCurrentTab) {
                case Home:
                    tabbar.setCurrentId(R.id.homeView);
                    break;
                case Cart:
                    tabbar.setCurrentId(R.id.cartView);
                    break;
                case Me:
                    tabbar.setCurrentId(R.id.meView);
                    break;
                case Order:
                    tabbar.setCurrentId(R.id.orderView);
                    break;
            }
        } else {
            tabbar.setCurrentId(R.id.homeView);

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's tab, which follows the fragment actually shown, rather than
        // mCurrentTab.
        outState.putSerializable(FLAG_CURRENT_TAB, mMainTabController.getCurrentTabTag());

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMainTabController.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mMainTabController.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mMainTabController.onDetachedFromWindow();
    }

    @Override
    public void onTabChange(int newItemId, View newItemView, int oldItemId, View oldItemView) {
        // Reselecting Home while it is current calls the fragment's onClickHome instead of
        // switching. The other items go straight to changeFragment, which does nothing for a tab
        // that is already current.
        switch (newItemId) {
            case R.id.homeView:
                if (mMainTabController.getCurrentTabTag() == MainTabController.TabTag.Home) {
                    mFragmentOnKeyDown.onClickHome();
                } else {
                    mMainTabController.changeFragment(MainTabController.TabTag.Home);
                }

                break;
            case R.id.cartView:

                mMainTabController.changeFragment(MainTabController.TabTag.Cart);
                break;
            case R.id.orderView:
                mMainTabController.changeFragment(MainTabController.TabTag.Order);
                break;
            case R.id.meView:
                mMainTabController.changeFragment(MainTabController.TabTag.Me);
                break;
        }
    }

    @Override
    public void onTagClick(int itemId) {
        L.d(itemId);
        // Only the Home item switches fragments here; any other id is just logged.
        switch (itemId) {
            case R.id.homeView:
                mMainTabController.changeFragment(MainTabController.TabTag.Home);
                break;
        }
    }



    @Override
    protected void onBackEvent() {
        // On Home, the fragment's onKeyDown runs first, and a true result consumes the press; on
        // any other tab the double-press check runs directly. Example: presses at 10,000 ms and
        // 12,000 ms are 2,000 apart, under 3,000, so the second one finishes. A press at 14,000
        // after one at 10,000 only resets the timer and shows the hint again.
        if (mMainTabController.getCurrentTabTag() != MainTabController.TabTag.Home ||
                !mFragmentOnKeyDown.onKeyDown()) {
            long currentTimeMillis = System.currentTimeMillis();
            if ((currentTimeMillis - mLastClickTimeMillis) < DOUBLE_CLICK_SPAN_TIME) {
                L.w("███████████████████████ 退出App ███████████████████████");
                finish();
            } else {
                mLastClickTimeMillis = currentTimeMillis;
                Utils.showToast("再按一次退出");
            }
        }
    }

    public MainActivity setmFragmentOnKeyDown(FragmentOnKeyDown fragmentOnKeyDown) {
        this.mFragmentOnKeyDown = fragmentOnKeyDown;
        return this;
    }


    /**
     * Registered through setmFragmentOnKeyDown. onClickHome handles a reselect of Home, and
     * onKeyDown returns true when it has consumed the back press.
     */
    public interface FragmentOnKeyDown {
        void onClickHome();

        boolean onKeyDown();
    }
}
