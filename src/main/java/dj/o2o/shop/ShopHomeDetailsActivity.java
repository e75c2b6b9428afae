/*
 * Shows one outlet's details. onCreate binds the views, reads the outlet id from the launching
 * intent, then fetches the shop detail, and its outlet info fills the icon, name, monthly sales,
 * address, business hours, promotion list and contact buttons. The fetched ShopDetail is kept in
 * shopHomeData, which the business licence, phone and online chat click handlers read, so each of
 * them does nothing until a fetch has returned data. The online chat handler first fetches the
 * user info and logs that user in through XNUtils. It then opens the chat and, when the chat
 * opens, reports it to the server through recordXNChat.
 */
package dj.o2o.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CommonWebViewActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.Dialog.CallPhoneFragment;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.RecordXNChart;
import com.drabera.dj.libs.data.response.ShopDetail;
import com.drabera.dj.libs.data.response.UserInfo;

import dj.o2o.adapter.ActivityListAdapter;

import java.util.List;

public class ShopHomeDetailsActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the outlet id; processIntentData reads it once
     * during onCreate.
     */
    public static final String KEY_OUTLET_ID = "OUTLET_ID";
    private String mOutletId;
    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.monthSale)
    TextView monthSale;
    @BindView(R.id.activityList)
    DListView activityList;
    @BindView(R.id.businessTimeView)
    TextView businessTimeView;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.activityTitle)
    LinearLayout activityTitle;
    @BindView(R.id.onlineRefer)
    LinearLayout onlineRefer;
    @BindView(R.id.phone)
    LinearLayout phone;
    @BindView(R.id.connectShop)
    LinearLayout connectShop;
    @BindView(R.id.line)
    View line;

    /**
     * Last detail returned with data; it stays null until the first such response, which is why
     * every click handler checks it before use.
     */
    private ShopDetail shopHomeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home_details);
        // Binding must precede loadData because the response callback writes into the bound views,
        // and processIntentData must run before loadData so mOutletId is already set.
        ButterKnife.bind(this);
        processIntentData();
        loadData();
    }

    private void loadData() {
        // A missing or blank id skips the request entirely, so no progress indicator is shown and
        // the layout keeps its default content.
        if (StringUtils.isNotBlank(mOutletId)) {
            fetchShopDetail(mOutletId);
        }
    }

    private void fetchShopDetail(String outletId) {
        showProgress();
        ShopBusiness.fetchShopDetail(this, outletId, new HandleResultCallback<ShopDetail>() {
            @Override
            public void onHandleResponse(ResponseModel<ShopDetail> response) {
                // A null response or null data leaves shopHomeData and the views unchanged; the
                // progress indicator is hidden either way.
                if (response != null && response.getData() != null) {
                    shopHomeData = response.getData();
                    updateOutlet(shopHomeData.getOutletInfo());
                }
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // Hides progress first, then leaves the failure handling and the return value to
                // the base callback.
                return super.onHandleFailure(e, errorInfo);
            }

        });
    }

    private void updateOutlet(ShopDetail.OutletInfoModel outletInfo) {
        if (outletInfo != null) {

            // The image URL goes through DJUtils.formatImageUrl, and the launcher icon shows until
            // the image loads.
            Glide.with(mContext).load(DJUtils.formatImageUrl(outletInfo.getUrl()))
                    .placeholder(R.drawable.ic_dj_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(iconView);

            titleView.setText(StringUtils.trimToEmpty(outletInfo.getOutletName()));
            monthSale.setText(String.format("月售%d单", outletInfo.getSalesVolumeOfMonth()));
            address.setText(String.format("地址:\b%s", outletInfo.getFullAddress()));

            // Builds one string from every business time range in list order: each range is
            // formatted through business_time_format with its start and over times and followed by
            // a \b character, so two ranges give both formatted ranges back to back.
            String businessTimeFormat = "";
            List<ShopDetail.OutletInfoModel.BusinessTimesModel> businessTimes = outletInfo.getBusinessTimes();
            for (ShopDetail.OutletInfoModel.BusinessTimesModel businessTime : businessTimes) {
                String timeStart = businessTime.getTimeStart();
                String timeOver = businessTime.getTimeOver();
                businessTimeFormat += Utils.getString(R.string.business_time_format, timeStart, timeOver) + "\b";
            }
            // With no ranges the string stays empty, so the row is hidden instead of showing the
            // prefix with nothing after it.
            if (StringUtils.isNoneBlank(businessTimeFormat)) {
                businessTimeView.setText(Utils.getString(R.string.business_time_format_pre, businessTimeFormat));
                businessTimeView.setVisibility(View.VISIBLE);
            } else {
                businessTimeView.setVisibility(View.GONE);
            }

            List<ShopDetail.OutletInfoModel.PromotionTags> promotionTags = outletInfo.getPromotionTags();

            // The adapter is only set when tags exist; an empty list just hides the title row and
            // leaves any earlier adapter in place.
            if (CollectUtils.isNotEmpty(promotionTags)) {
                activityTitle.setVisibility(View.VISIBLE);
                activityList.setAdapter(new ActivityListAdapter(this, promotionTags));
            } else {
                activityTitle.setVisibility(View.GONE);
            }

            // without is true only when both the chat setting id and the telephone are blank, and
            // has only when both are non-blank. For example, a chat id with a blank telephone
            // makes both false, so the section shows with only the online button and the divider
            // hidden.
            boolean without = StringUtils.isBlank(outletInfo.getXnSettingId()) && StringUtils.isBlank(outletInfo.getTelephone());
            boolean has = StringUtils.isNoneBlank(outletInfo.getXnSettingId()) && StringUtils.isNoneBlank(outletInfo.getTelephone());

            if (without) {
                connectShop.setVisibility(View.GONE);
            } else {
                connectShop.setVisibility(View.VISIBLE);
                if (has) {
                    onlineRefer.setVisibility(View.VISIBLE);
                    phone.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    // The divider only separates two buttons, so it is hidden whenever exactly one
                    // of them is shown.
                    line.setVisibility(View.GONE);
                    if (StringUtils.isBlank(outletInfo.getXnSettingId())) {
                        onlineRefer.setVisibility(View.GONE);
                    } else {
                        onlineRefer.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isBlank(outletInfo.getTelephone())) {
                        phone.setVisibility(View.GONE);
                    } else {
                        phone.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("门店详情");
    }

    private void processIntentData() {
        mOutletId = getIntent().getStringExtra(KEY_OUTLET_ID);
    }

    @OnClick(R.id.toBusinessLicenseUrl)
    void toBusinessLicenseUrl() {
        if (shopHomeData != null && shopHomeData.getOutletInfo() != null) {
            // Opens the business licence URL in the common web view titled with the outlet name,
            // passing true as the last argument.
            CommonWebViewActivity.open(mContext, shopHomeData.getOutletInfo().getBusinessLicenseUrl(), shopHomeData.getOutletInfo().getOutletName(), true);
        }
    }

    @OnClick(R.id.phone)
    void phone() {
        if (shopHomeData != null && shopHomeData.getOutletInfo() != null) {
            // Shows the call dialog under the tag CallPhone with the outlet telephone; the button
            // is visible only when that number is non-blank.
            CallPhoneFragment.newInstance(shopHomeData.getOutletInfo().getTelephone()).show(getSupportFragmentManager(), "CallPhone");
        }
    }

    @OnClick(R.id.onlineRefer)
    void onlineRefer() {
        if (shopHomeData != null && shopHomeData.getOutletInfo() != null) {
            // Captured as final so the asynchronous callback uses the outlet that was loaded when
            // the click happened.
            final ShopDetail.OutletInfoModel outletInfo = shopHomeData.getOutletInfo();
            // The user info is fetched first because XNUtils.loginUser needs it; when the login
            // returns false, a toast is shown and no chat opens.
            UserBusiness.fetchUserInfo(this, new HandleResultCallback<UserInfo>() {
                @Override
                public void onHandleResponse(ResponseModel<UserInfo> response) {
                    UserInfo userInfo = response.getData();
                    if (XNUtils.loginUser(userInfo)) {
                        // Opens the chat with the outlet name, a null third argument and the chat
                        // setting id; only a successful open is recorded.
                        boolean isOpenXNSuccess = XNUtils.openChatNotInfo(mContext, outletInfo.getOutletName(), null, outletInfo.getXnSettingId());
                        if (isOpenXNSuccess) {
                            recordXNChat(outletInfo.getOutletId(), outletInfo.getXnSettingId());
                        }
                    } else {
                        Toast.makeText(mContext, "链接客服超时", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    // If LaunchUtils starts the login flow, the failure counts as handled;
                    // otherwise the base callback decides.
                    return LaunchUtils.launchLoginIfNeed(mContext) ? true : super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    /**
     * Sends the shop id and chat setting id of an opened chat to the server; the response message
     * is only logged under the tag response.
     */
    public void recordXNChat(String shopId, String xnSettingId) {
        RecordXNChart.Param param = new RecordXNChart.Param();
        param.setShopId(shopId);
        param.setXnSettingId(xnSettingId);
        UserBusiness.recordXNChat(ShopHomeDetailsActivity.this, param, new HandleResultCallback() {
            @Override
            public void onHandleResponse(ResponseModel response) {
                Log.d("response", response.getMsg());
            }
        });
    }

    /**
     * Returns the id read from the intent; it is null before onCreate has run processIntentData.
     */
    public String getmOutletId() {
        return mOutletId;
    }
}
