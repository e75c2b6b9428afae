/*
 * Invite-friends screen. onCreate fetches share data once, and on success the screen shows the
 * friend count, the coupons earned and a numbered list of activity rules. The share button opens a
 * share dialog with the fetched info in its arguments.
 */
package dj.o2o.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.views.Dialog.ShareDialogFragment;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.ShareBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.ShareCouponInfo;

public class ShareGetCouponActivity extends BaseActivity {
    /**
     * Bundle key under which share() stores shareCouponInfo in the dialog's arguments.
     */
    public static String KEY_OBJECT_SHARECOUPONINFO = "SHARECOUPONINFO";
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.view_group)
    LinearLayout viewGroup;

    /**
     * Null until the fetch succeeds. share() passes it as is, so it can be null if tapped early or
     * after a failure.
     */
    private ShareCouponInfo shareCouponInfo;

    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_coupon);
        ButterKnife.bind(this);
        fetchData();
    }

    /**
     * 请求分享数据
     */
    private void fetchData() {
        showProgress();
        ShareBusiness.fetchShareData(this, new HandleResultCallback<ShareCouponInfo>() {
            @Override
            public void onHandleResponse(ResponseModel<ShareCouponInfo> response) {
                // A null response or null data leads initData to return early, leaving the layout
                // as inflated.
                shareCouponInfo = response == null ? null : response.getData();
                initData(shareCouponInfo);
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("邀请好友");
    }

    /**
     * 初始化视图
     *
     * @param data 分享资料
     */
    private void initData(ShareCouponInfo data) {
        if (data == null) {
            return;
        }
        // The information section is made visible only once data has arrived.
        llInformation.setVisibility(View.VISIBLE);
        tvShareCount.setText(data.getNumOfFrendsShared());
        tvDescribe.setText(String.format("您已获得%s张优惠券,请前往\"我的优惠券\"查看", data.getNumOfCoupons()));
        LayoutInflater inflater = getLayoutInflater();
        // One row is inflated per rule. The rows are appended to viewGroup, not replaced, and
        // fetchData runs only from onCreate.
        int length = data.getActivityRules().size();
        View view;
        TextView rule;
        for (int i = 0; i < length; i++) {
            view = inflater.inflate(R.layout.share_coupon_rule, null);
            rule = (TextView) view.findViewById(R.id.tv_rule);
            // The pattern is built left to right, so i + 1 is added first: for i = 0 it becomes
            // "1、%s", which numbers the rules from 1.
            rule.setText(String.format(i + 1 + "、%s", data.getActivityRules().get(i)));
            viewGroup.addView(view);
        }
    }

    @OnClick(R.id.btn_share)
    void share() {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        // shareCouponInfo goes in as a Serializable under the key above, and the dialog is shown
        // with an empty tag.
        bundle.putSerializable(KEY_OBJECT_SHARECOUPONINFO, shareCouponInfo);
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
