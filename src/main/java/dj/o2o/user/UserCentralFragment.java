/*
 * Builds the account tab: it shows either a login entry or the user's mobile number, and routes
 * taps on seven entries to their screens. Each time the fragment becomes visible, through
 * onResume() or onHiddenChanged(), it first sets the two views from the local login flag. Then, if
 * the user is logged in, it fetches user info to fill in the mobile number. A failed fetch
 * re-reads the login flag, so the views follow whatever state the session is left in. Taps other
 * than login and settings pass through a login check before anything opens.
 */
package dj.o2o.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.ViewUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.UserInfo;

import dj.o2o.order.RefundActivity;

/**
 * 个人中心("我的"): 未登录时显示登录入口，登录后显示手机号；以及优惠券、收货地址、消息、退款/售后、邀请好友、设置的入口。
 */
public class UserCentralFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached in onCreateViewNavbar and used by every later visibility refresh and network
     * callback.
     */
    private View mLoginView;
    private TextView mMobileView;

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_central, container, false);
        mLoginView = ViewUtils.getView(rootView, R.id.loginView);
        mMobileView = ViewUtils.getView(rootView, R.id.mobileView);

        // Each id must exist in the layout, since the result of findViewById is used without a
        // null check. The fragment itself is the single listener, and onClick() tells the entries
        // apart by id.
        int[] entryIds = {R.id.loginView, R.id.couponView, R.id.addressView, R.id.msgView,
                R.id.refundView, R.id.shareView, R.id.settingView};
        for (int id : entryIds) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchDataIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment show and hide transitions do not call onResume(), so this second hook refreshes
        // the tab when it is shown again. Hiding also calls in here, but isHidden() then stops the
        // refresh.
        fetchDataIfVisible();
    }

    private void fetchDataIfVisible() {
        if (!isHidden()) {
            // Set from the local flag before the request, so the right view shows at once instead
            // of waiting for the network.
            showLoginState();
            if (UserBusiness.isLogin()) {
                UserBusiness.fetchUserInfo(this, new HandleResultCallback<UserInfo>() {
                    @Override
                    public void onHandleResponse(ResponseModel<UserInfo> response) {
                        mMobileView.setText(response.getData().getMobile());
                    }

                    @Override
                    public boolean onHandleFailure(Exception exception, String errorInfo) {
                        // 登录已失效时会话已被清除，显示登录入口
                        showLoginState();
                        return false;
                    }
                });
            }
        }
    }

    private void showLoginState() {
        boolean isLogin = UserBusiness.isLogin();
        mLoginView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mMobileView.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginView) {
            LoginActivity.open(getContext());
        } else if (v.getId() == R.id.settingView) {
            launch(SettingActivity.class);
        } else if (!LaunchUtils.launchLoginIfNeed(getContext())) {
            // 以下页面需要登录
            switch (v.getId()) {
                case R.id.couponView:
                    launch(IntentHelper.coupon(getContext(), CouponActivity.REQUEST_KEY_TYPE_NONE, null, null));
                    break;
                case R.id.addressView:
                    launch(AddressListActivity.class);
                    break;
                case R.id.msgView:
                    launch(MsgListSwipeActivity.class);
                    break;
                case R.id.refundView:
                    launch(RefundActivity.class);
                    break;
                case R.id.shareView:
                    launch(ShareGetCouponActivity.class);
                    break;
            }
        }
    }
}
