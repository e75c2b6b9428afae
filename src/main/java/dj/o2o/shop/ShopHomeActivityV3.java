/*
 * Shows the home screen of one shop, whose outlet id comes from the launching intent. onCreate
 * binds the views, reads the id and requests the shop detail. A successful response fills the
 * header (logo, name, monthly sales, business hours, chat and phone buttons, promotion tags), the
 * banner, and up to three tabbed fragments. The detail is stored in shopHomeData, which the chat
 * and phone click handlers read, so those handlers do nothing until a fetch has succeeded. A
 * failed fetch shows a reload layout, and its reload callback runs loadData again. addCart posts
 * one unit of a product, plays a fly-to-cart animation toward the end view, and refreshes the
 * floating cart from the server's totals.
 */
package dj.o2o.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.AddCartAnimation;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.Dialog.CallPhoneFragment;
import com.pritatec.o2o.mall.views.Dialog.MoreDialog;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
import com.gxz.PagerSlidingTabStrip;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.RecordXNChart;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.drabera.dj.libs.data.response.ShopDetail;
import com.drabera.dj.libs.data.response.ShopHomeBanner;
import com.drabera.dj.libs.data.response.ShopHomeShowGroup;
import com.drabera.dj.libs.data.response.UserInfo;
import com.drabera.dj.libs.data.view.Mapping;

import dj.o2o.adapter.ActivityListAdapter;
import dj.o2o.adapter.TabAdapter;

import java.util.List;

public class ShopHomeActivityV3 extends BaseActivity {
    /**
     * Intent extra key under which callers pass the outlet id; processIntentData reads it during
     * onCreate.
     */
    public static final String KEY_OUTLET_ID = "OUTLET_ID";

    @BindView(R.id.iconView)
    ImageView iconView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.tv_month_salesvolume)
    TextView tvMonthSalesvolume;
    @BindView(R.id.businessTimeView)
    TextView businessTimeView;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_btn_advice)
    LinearLayout llBtnAdvice;
    @BindView(R.id.ll_btn_telphone)
    LinearLayout llBtnTelphone;
    @BindView(R.id.activityName)
    ImageView activityName;
    @BindView(R.id.activityContent)
    TextView activityContent;
    @BindView(R.id.activityNum)
    TextView activityNum;
    @BindView(R.id.activityInfo)
    LinearLayout activityInfo;
    @BindView(R.id.activityList)
    DListView activityList;
    @BindView(R.id.nav_layout_indicator)
    PagerSlidingTabStrip navLayoutIndicator;
    @BindView(R.id.nav_layout_viewpager)
    ViewPager navLayoutViewpager;
    @BindView(R.id.imageViewPager)
    DJBannerViewV2 imageViewPager;
    @BindView(R.id.floatCartView)
    FloatCartView mFloatCartView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(com.gxz.R.id.end)
    View end;
    @BindView(R.id.xnService)
    ImageView xnService;
    @BindView(R.id.phoneService)
    ImageView phoneService;
    /**
     * Created on the first tap of the more button and reused afterwards, so repeated taps show the
     * same dialog instance.
     */
    private MoreDialog moreDialog;
    /**
     * Outlet id taken from the intent; null when the extra is absent, in which case loadData only
     * shows a toast.
     */
    private String mOutletId;
    /**
     * Last successfully fetched shop detail; it stays null until fetchShopDetail receives a
     * non-null payload.
     */
    private ShopDetail shopHomeData;

    public String getmOutletId() {
        return mOutletId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home_v3);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout, and must precede loadData, whose callbacks write into those views.
        ButterKnife.bind(this);
        // The id has to be read before loadData checks it.
        processIntentData();
        loadData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // Inflates a custom navigation layout and lets it fill the toolbar's whole area.
        View view = View.inflate(this, R.layout.view_shop_home_navi, null);
        navbar.setContentView(view, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Used for the first load and for every reload; a blank id shows a toast instead of sending a
     * request, so neither progress nor the reload layout appears.
     */
    private void loadData() {
        if (StringUtils.isNotBlank(mOutletId)) {
            fetchShopDetail(mOutletId);
        } else {
            Utils.showToast("获取门店ID失败,请联系管理员!");
        }
    }

    private void fetchShopDetail(String outletId) {
        if (StringUtils.isBlank(outletId)) return;
        // The progress shown here is hidden in both the response and failure callbacks.
        showProgress();
        ShopBusiness.fetchShopDetail(this, outletId, new HandleResultCallback<ShopDetail>() {
            @Override
            public void onHandleResponse(ResponseModel<ShopDetail> response) {
                // A null response or payload leaves shopHomeData and the current screen content
                // unchanged; only the progress is hidden.
                if (response != null && response.getData() != null) {
                    // Stored before the views are updated, so the chat and phone handlers see the
                    // same detail that the header shows.
                    shopHomeData = response.getData();
                    updateOutlet(shopHomeData.getOutletInfo());
                    updateBanner(shopHomeData.getBanners());
                    updateShowGroup(shopHomeData.getShowGroup());
                }
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // Shows the reload layout with CallType.Reload; tapping it reaches onCallReload,
                // which runs loadData again.
                showReloadLayout(CallType.Reload, errorInfo);
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    /**
     * Rebuilds the tab pager from the groups; a null or empty list returns early and keeps any
     * adapter that was set before.
     */
    private void updateShowGroup(List<ShopHomeShowGroup> showGroup) {

        if (!CollectUtils.isNotEmpty(showGroup)) return;

        List<ShopHomeShowGroup> mShowGroup = CollectUtils.newArrayList();
        int showNum = showGroup.size();
        // Caps the tabs at three: five groups keep indices 0 to 2, and two groups are both kept.
        if (showNum > 3) {  //只展示三个tab页
            mShowGroup.addAll(showGroup.subList(0, 3));
        } else {
            mShowGroup.addAll(showGroup);
        }
        List<String> titles = CollectUtils.newArrayList();
        List<Fragment> fragments = CollectUtils.newArrayList();
        titles.clear();
        fragments.clear();
        // Titles and fragments are appended in the same order, so the adapter pairs position i's
        // title with position i's fragment.
        for (ShopHomeShowGroup sg :
                mShowGroup) {
            titles.add(sg.getGroupName());
            fragments.add(getFragmentByGroupType(sg.getGroupType()));
        }
        // Each successful fetch installs a new adapter, and the indicator is attached after
        // setAdapter so that it reads the new titles.
        FragmentPagerAdapter fAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        navLayoutViewpager.setAdapter(fAdapter);
        navLayoutIndicator.setViewPager(navLayoutViewpager);
    }

    /**
     * Maps "home", "product" and "activity" to their fragments; a null or unknown type falls back
     * to the home page fragment, so every title gets a fragment.
     */
    private Fragment getFragmentByGroupType(String groupType) {
        BaseFragment fragment;
        if (groupType != null) {
            switch (groupType) {
                case "home":
                    fragment = ShopHomePageFragment.newInstance();
                    break;
                case "product":
                    fragment = ShopHomeProductFragment.newInstance();
                    break;
                case "activity":
                    fragment = ShopHomeActivityFragment.newInstance();
                    break;
                default:
                    fragment = ShopHomePageFragment.newInstance();
                    break;
            }
        } else {
            fragment = ShopHomePageFragment.newInstance();
        }
        return fragment;
    }

    /**
     * The banner is shown only for a non-empty list, with the same default drawable used as both
     * the placeholder and the error image.
     */
    private void updateBanner(List<ShopHomeBanner> banners) {
        if (CollectUtils.isNotEmpty(banners)) {
            imageViewPager.setVisibility(View.VISIBLE);
            // Mapping converts the banners into the floor cell data that the banner view consumes.
            List<FloorCellData> floorCellData = Mapping.ShopHomeBannerData(banners);
            imageViewPager.setPlaceholderSource(R.drawable.home_top_banner_default);
            imageViewPager.setErrorSource(R.drawable.home_top_banner_default);
            imageViewPager.setObjectList(floorCellData);
        } else {
            imageViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the outlet info; null info returns without touching any view.
     */
    private void updateOutlet(ShopDetail.OutletInfoModel outletInfo) {
        if (outletInfo == null) return;
        // Loads the formatted logo URL with the launcher icon as placeholder; in Glide 3,
        // DiskCacheStrategy.SOURCE caches the original downloaded data.
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(outletInfo.getUrl()))
                .placeholder(R.drawable.ic_dj_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iconView);
        titleView.setText(StringUtils.trimToEmpty(outletInfo.getOutletName()));
        // The monthly sales count replaces %d, so a count of 128 shows 128 inside the format text.
        tvMonthSalesvolume.setText(String.format("月售%d单", outletInfo.getSalesVolumeOfMonth()));
        String businessTimeFormat = "";
        List<ShopDetail.OutletInfoModel.BusinessTimesModel> businessTimes = outletInfo.getBusinessTimes();
        // Each entry is formatted from its start and over times and followed by a "\b" character;
        // an empty list leaves the string empty, so the else branch clears the text.
        for (ShopDetail.OutletInfoModel.BusinessTimesModel businessTime : businessTimes) {
            String timeStart = businessTime.getTimeStart();
            String timeOver = businessTime.getTimeOver();
            businessTimeFormat += Utils.getString(R.string.business_time_format, timeStart, timeOver) + "\b";
        }
        if (StringUtils.isNoneBlank(businessTimeFormat)) {
            businessTimeView.setText(Utils.getString(R.string.business_time_format_pre, businessTimeFormat));
        } else {
            businessTimeView.setText("");
        }
        // The chat icon appears only for a non-blank setting id, and the phone icon below only for
        // a non-blank telephone.
        if(StringUtils.isBlank(outletInfo.getXnSettingId())){
           xnService.setVisibility(View.GONE);
        } else {
            xnService.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isBlank(outletInfo.getTelephone())){
            phoneService.setVisibility(View.GONE);
        } else {
            phoneService.setVisibility(View.VISIBLE);
        }

        // Only the first tag is shown in the summary row; any further tags go into the expandable
        // list.
        final List<ShopDetail.OutletInfoModel.PromotionTags> promotionTags = outletInfo.getPromotionTags();
        if (CollectUtils.isNotEmpty(promotionTags)) {
            ShopDetail.OutletInfoModel.PromotionTags promotionTag = promotionTags.get(0);
            // The tag type is mapped through CodeMap.PromotionTag; an unmapped type, or a value
            // outside the three cases, keeps the current background.
            if (promotionTag != null && CodeMap.PromotionTag.get(promotionTag.getType()) != null) {
                switch (CodeMap.PromotionTag.get(promotionTag.getType())) {
                    //免邮
                    case FreeMail:
                        activityName.setBackgroundResource(R.drawable.ic_bg_free_mail);
                        break;
                    //限时购
                    case LimitedBuy:
                        activityName.setBackgroundResource(R.drawable.ic_bg_limited_buy);
                        break;
                    case FullToReduce:
                        activityName.setBackgroundResource(R.drawable.ic_bg_full_to_reduce);
                        break;
                    default:
                        break;
                }
            }
            activityContent.setText(promotionTags.get(0).getWords());
            // Counts all tags including the first, so three tags show 3.
            activityNum.setText(String.format("共%s个活动", promotionTags.size()));
            activityInfo.setVisibility(View.VISIBLE);
            // Both arrows are loaded once and shared by the click listener and the setup below;
            // setCompoundDrawables draws nothing without bounds, hence setBounds before each use.
            final Drawable down = Utils.getResources().getDrawable(R.drawable.arrow_down);
            final Drawable up = Utils.getResources().getDrawable(R.drawable.arrow_up);
            // Each click toggles the list: a visible list hides and shows the down arrow, a hidden
            // list shows and gets the up arrow.
            activityInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityList.getVisibility() == View.VISIBLE) {
                        activityList.setVisibility(View.GONE);
                        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                        activityNum.setCompoundDrawables(null, null, down, null);
                    } else {
                        activityList.setVisibility(View.VISIBLE);
                        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                        activityNum.setCompoundDrawables(null, null, up, null);
                    }
                }
            });
            // With two or more tags, the row is enabled, starts with the down arrow, and the list
            // gets tags from index 1 onward, so four tags list indices 1 to 3; with one tag, the
            // row is disabled and shows no arrow.
            if (1 < promotionTags.size()) {
                activityInfo.setEnabled(true);
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                activityNum.setCompoundDrawables(null, null, down, null);
                List<ShopDetail.OutletInfoModel.PromotionTags> listData = promotionTags.subList(1, promotionTags.size());
                activityList.setAdapter(new ActivityListAdapter(mContext, listData));
            } else {
                activityInfo.setEnabled(false);
                activityNum.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // With no tags, the whole summary row is hidden.
            activityInfo.setVisibility(View.GONE);
        }
    }

    private void processIntentData() {
        mOutletId = getIntent().getStringExtra(KEY_OUTLET_ID);
    }

    /**
     * Proceeds only when launchLoginIfNeed returns false; when it returns true, nothing is
     * animated or added.
     */
    public void addCart(final String productId, final ImageView cartView) {
        if (!LaunchUtils.launchLoginIfNeed(mContext)) {
            // The animation starts before the request is sent, so it plays even if adding fails.
            AddCartAnimation.AddToCart(cartView, end, this, relativeLayout, 1);
            OutAddCart.Param param = new OutAddCart.Param();
            // Requests one unit with sell type "1" for the given product number.
            param.setNum("1");
            param.setSellType("1");
            param.setProNo(productId);
            CartBusiness.addCart(mContext, param, new HandleResultCallback<AddCartResult>() {
                @Override
                public void onHandleResponse(ResponseModel<AddCartResult> response) {
                    hideProgress();
                    AddCartResult addCartResult = response.getData();
                    // The floating cart changes only when the server returns a result, using its
                    // quantity and total.
                    if (addCartResult != null) {
                        updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
                    }
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    private void updateCartInfo(int num, String amount) {
        mFloatCartView.setNum(num);
        // The raw amount string goes through DJUtils.formatMoney before it is displayed.
        mFloatCartView.setAmount(DJUtils.formatMoney(amount));
    }

    @OnClick(R.id.toSearchUI)
    void toSearchUI() {
        // Opens product search limited to this outlet's id.
        startActivity(IntentHelper.toShopHomeSearchProductActivity(this, mOutletId));
    }

    @OnClick(R.id.xnService)
    void toXnService() {
        // Does nothing before a successful fetch. Otherwise it fetches user info, logs that user
        // into chat, then opens a chat with the outlet's name and setting id, recording the chat
        // only if opening succeeded.
        if (shopHomeData != null && shopHomeData.getOutletInfo() != null) {
            final ShopDetail.OutletInfoModel outletInfo = shopHomeData.getOutletInfo();
            UserBusiness.fetchUserInfo(this, new HandleResultCallback<UserInfo>() {

                @Override
                public void onHandleResponse(ResponseModel<UserInfo> response) {
                    UserInfo userInfo = response.getData();
                    if (XNUtils.loginUser(userInfo)) {
                        boolean isOpenXNSuccess = XNUtils.openChatNotInfo(mContext, outletInfo.getOutletName(), null, outletInfo.getXnSettingId());
                        if (isOpenXNSuccess) {
                            recordXNChat(outletInfo.getOutletId(), outletInfo.getXnSettingId());
                        }
                    } else {
                        // A failed chat login shows a short toast instead of opening the chat.
                        Toast.makeText(mContext, "链接客服超时", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    // When launchLoginIfNeed returns true, the failure is reported as handled and
                    // the default failure handling is skipped.
                    if (LaunchUtils.launchLoginIfNeed(mContext)) {
                        return true;
                    } else {
                        return super.onHandleFailure(e, errorInfo);
                    }
                }
            });
        }
    }

    /**
     * 记录小能聊天信息
     */
    public void recordXNChat(String shopId, String xnSettingId) {
        // Sends the shop id and chat setting id to the server; the response message is only logged
        // under the tag "response".
        RecordXNChart.Param param = new RecordXNChart.Param();
        param.setShopId(shopId);
        param.setXnSettingId(xnSettingId);
        UserBusiness.recordXNChat(this, param, new HandleResultCallback() {
            @Override
            public void onHandleResponse(ResponseModel response) {
                Log.d("response",response.getMsg());
            }
        });
    }

    @OnClick(R.id.phoneService)
    void toPhoneService() {
        // Shows the call dialog with the outlet's telephone under the tag "CallPhone"; before a
        // successful fetch, the tap is ignored.
        if (shopHomeData != null && shopHomeData.getOutletInfo() != null) {
            CallPhoneFragment
                    .newInstance(shopHomeData.getOutletInfo().getTelephone())
                    .show(getSupportFragmentManager(), "CallPhone");
        }
    }

    @OnClick(R.id.toDetails)
    void toDetails() {
        // Opens the details screen for the same outlet id.
        startActivity(IntentHelper.toShopHomeDetailsActivity(this, mOutletId));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.more)
    void more() {
        // Creates the dialog once and shows the cached instance on later taps.
        if (moreDialog == null) moreDialog = new MoreDialog(mContext);
        moreDialog.show();
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // Runs after the base class handles the reload; a blank id again yields only the toast.
        loadData();
    }
}
