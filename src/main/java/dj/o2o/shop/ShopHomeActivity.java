/*
 * Shows one shop's home screen: an ad banner slider, the shop's details, a list of product groups
 * and a floating cart bar. The outlet id is read from the launching intent in onCreate and again
 * in onNewIntent, and every onResume fetches the shop detail for that id. The response is split:
 * columns of type 1 fill the banner's ad list, and the other columns are mapped into the product
 * list that the adapter shares. A failure whose response code is "1" sends the user to product
 * search and closes this screen; other failures show a reload layout whose reload fetches again.
 */
package dj.o2o.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.OnCartChange;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ShopDetail;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewProductListGrid;
import com.drabera.dj.libs.network.exception.BaseException;

import dj.o2o.adapter.ProductListGridAdapter;

import java.util.List;

public class ShopHomeActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, OnCartChange {

    /**
     * Intent extra key that carries the outlet id this screen shows.
     */
    public static final String KEY_OUTLET_ID = "OUTLET_ID";
    @BindView(R.id.sliderLayout)
    ViewGroup mSliderLayout;
    @BindView(R.id.custom_indicator)
    PagerIndicator mCustomIndicator;
    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.iconView)
    ImageView mIconView;
    @BindView(R.id.titleView)
    TextView mTitleView;
    @BindView(R.id.addressView)
    TextView mAddressView;
    @BindView(R.id.businessTimeView)
    TextView mBusinessTimeView;
    @BindView(R.id.shopPhoneView)
    TextView mShopPhoneView;
    @BindView(R.id.infoView)
    TextView mInfoView;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.floatCartView)
    FloatCartView mFloatCartView;


    private String mOutletId;

    /**
     * Ads for the banner slider, refilled from the type-1 columns on each successful load.
     */
    private List<ShopDetail.ColumnModel.ColDataModel> mAdList = CollectUtils.newArrayList();
    private ProductListGridAdapter mProductListGridAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter sees
     * new data after notifyDataSetChanged.
     */
    private List<ViewProductListGrid> mProductGridList = CollectUtils.newArrayList();
    /**
     * Stays null until the first successful fetch, which is why the click handlers check it before
     * reading the outlet name.
     */
    private ShopDetail mShopDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        ButterKnife.bind(this);
        initView();
        // No request is made here; onResume runs after onCreate and calls loadData once mOutletId
        // is set.
        processIntentData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("商家首页");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets processIntentData read the new outlet id, and the
        // following onResume reloads for it.
        setIntent(intent);
        processIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the shop data whenever the user comes back to this
        // screen.
        loadData();
        mSlider.startAutoCycle();
    }

    @OnClick(R.id.allProductBtn)
    void clickAllProduct() {
        if (mShopDetail != null) {
            launch(IntentHelper.searchProduct(mContext, mOutletId, mShopDetail.getOutletInfo().getOutletName()));
        }
    }

    private void initView() {
        initBannerView();
        // mAdList is still empty at this point, so this hides the banner container until data
        // arrives.
        updateBanner();
        mProductListGridAdapter = new ProductListGridAdapter(mContext, mProductGridList);
        mListView.setAdapter(mProductListGridAdapter);
        // Runs after the list view has been attached, then moves focus onto the slider.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mSlider.setFocusable(true);
                mSlider.setFocusableInTouchMode(true);
                mSlider.requestFocus();
            }
        });
        // The settle button does nothing until both the outlet id and the shop detail are known.
        mFloatCartView.setSettleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutletId != null && mShopDetail != null) {
                    launch(IntentHelper.settlement(mContext, mOutletId, mShopDetail.getOutletInfo().getOutletName()));
                }
            }
        });
    }

    private void initBannerView() {
        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomIndicator(mCustomIndicator);
        // The auto-cycle moves to the next slide every 4000 ms.
        mSlider.setDuration(4000);
    }

    private void processIntentData() {
        // This is null when the extra is missing, and loadData then skips the request.
        mOutletId = getIntent().getStringExtra(KEY_OUTLET_ID);
    }

    private void loadData() {
        // A null or blank outlet id means no request is made.
        if (StringUtils.isNotBlank(mOutletId)) {
            fetchShopDetail(mOutletId);
        }
    }

    private void updateBanner() {
        // Old slides are removed first so repeated loads do not stack duplicate slides.
        mSlider.removeAllSliders();
        if (CollectUtils.isEmpty(mAdList)) {
            mSliderLayout.setVisibility(View.GONE);
        } else {
            mSliderLayout.setVisibility(View.VISIBLE);
        }
        for (ShopDetail.ColumnModel.ColDataModel adverModel : mAdList) {
            AdImageView textSliderView = new AdImageView(this);
            textSliderView.image(DJUtils.formatImageUrl(adverModel.getOutletAdverDo().getAdverPic()))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            // Each slide keeps its ad model in its bundle under "adItem", and onSliderClick reads
            // it back from there.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putSerializable("adItem", adverModel);
            mSlider.addSlider(textSliderView);
        }
    }

    /**
     * Slide type that renders only a bare ImageView, with no description text.
     */
    private class AdImageView extends BaseSliderView {

        protected AdImageView(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            ImageView imageView = new ImageView(getContext());
            // The base class loads the image into the view and attaches the slider click listener.
            bindEventAndShow(imageView, imageView);
            return imageView;
        }
    }

    @Override
    protected void onStop() {
        // Cycling stops while the screen is not visible; onResume starts it again.
        mSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the model stored in updateBanner; it is only logged.
        ShopDetail.ColumnModel.ColDataModel adverModel = (ShopDetail.ColumnModel.ColDataModel) slider.getBundle().getSerializable("adItem");
        L.w("adverModel", adverModel);
    }

    private void fetchShopDetail(String outletId) {
        showProgress();
        ShopBusiness.fetchShopDetail(this, outletId, new HandleResultCallback<ShopDetail>() {
            @Override
            public void onHandleResponse(ResponseModel<ShopDetail> response) {
                // Pairs with showProgress above on the success path.
                hideProgress();
                mShopDetail = response.getData();
                updateBannerData();
                updateShopInfo();
            }

            @Override
            public boolean onHandleFailure(Exception exception, String errorInfo) {
                if (exception instanceof BaseException) {
                    ResponseModel responseModel = ((BaseException) exception).responseModel;
                    // For code "1", after 500 ms the screen opens product search for this outlet
                    // with no name, fades out and finishes. Returning true marks the failure as
                    // handled, so no reload layout is shown.
                    if (responseModel != null && StringUtils.equals("1", responseModel.getCode())) {
                        new Handler().postDelayed((new Runnable() {
                            @Override
                            public void run() {
                                // Skips the redirect if the activity began finishing during the
                                // delay.
                                if (!isFinishing()) {
                                    launch(IntentHelper.searchProduct(mContext, mOutletId, null));
                                    overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
                                    finish();
                                }
                            }
                        }), 500);
                        return true;
                    }
                }
                // Every other failure shows the reload layout with the error text, then falls back
                // to the default handling.
                showReloadLayout(errorInfo);
                return super.onHandleFailure(exception, errorInfo);
            }
        });
    }

    private void updateBannerData() {
        // Cleared even when no columns come back, so the banner hides when updateBanner runs
        // below.
        mAdList.clear();
        List<ShopDetail.ColumnModel> columnModels = mShopDetail.getColumn();
        // Example: with column types [1, 2, 1, 3], the colData of both type-1 columns is appended
        // to mAdList in order, and the type-2 and type-3 columns are mapped into grid rows. With
        // an empty column list the product list is not touched and keeps its previous rows.
        if (CollectUtils.isNotEmpty(columnModels)) {
            List<ShopDetail.ColumnModel> oldProductGridList = CollectUtils.newArrayList();
            for (int i = 0; i < columnModels.size(); i++) {
                ShopDetail.ColumnModel columnModel = columnModels.get(i);
                if (columnModel.getType() == 1) {
                    List<ShopDetail.ColumnModel.ColDataModel> colData = columnModel.getColData();
                    if (CollectUtils.isNotEmpty(colData)) {
                        mAdList.addAll(colData);
                    }
                } else {
                    oldProductGridList.add(columnModel);
                }
            }
            mProductGridList.clear();
            mProductGridList.addAll(Mapping.toListViewProductListGrid(oldProductGridList));
            mProductListGridAdapter.notifyDataSetChanged();
        }
        // The banner is rebuilt whether or not any columns came back.
        updateBanner();
    }

    private void updateShopInfo() {
        if (mShopDetail != null) {
            ShopDetail.OutletInfoModel outletInfo = mShopDetail.getOutletInfo();
            if (outletInfo != null) {
                // The launcher icon is shown as a placeholder until the shop image loads.
                Glide.with(this).load(DJUtils.formatImageUrl(outletInfo.getUrl())).placeholder(R.drawable.ic_dj_launcher).into(mIconView);
                mTitleView.setText(StringUtils.trimToEmpty(outletInfo.getOutletName()));
                mAddressView.setText(outletInfo.getFullAddress());
                mShopPhoneView.setText(outletInfo.getTelephone());
                // Each business time range adds one formatted segment, and the joined text is then
                // wrapped in a prefix string; with no ranges the view is cleared.
                String businessTimeFormat = "";
                List<ShopDetail.OutletInfoModel.BusinessTimesModel> businessTimes = outletInfo.getBusinessTimes();
                for (ShopDetail.OutletInfoModel.BusinessTimesModel businessTime : businessTimes) {
                    String timeStart = businessTime.getTimeStart();
                    String timeOver = businessTime.getTimeOver();
                    businessTimeFormat = businessTimeFormat + Utils.getString(R.string.business_time_format, timeStart, timeOver);
                }
                if (StringUtils.isNoneBlank(businessTimeFormat)) {
                    mBusinessTimeView.setText(Utils.getString(R.string.business_time_format_pre, businessTimeFormat));
                } else {
                    mBusinessTimeView.setText("");
                }
                // The shop ad line is shown only when the send price is non-blank after trimming.
                String freeShipping = StringUtils.trimToEmpty(outletInfo.getSendPrice());
                if (StringUtils.isNotBlank(freeShipping)) {
                    String adInfo = Utils.getString(R.string.shop_ad_info, freeShipping);
                    mInfoView.setText(adInfo);
                } else {
                    mInfoView.setText("");
                }
            }
        }
    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        // A reload fetches the shop detail again for the current outlet id.
        loadData();
    }

    @Override
    public void onCartChange(AddCartResult addCartResult) {
        if (addCartResult != null) {
            // A null result leaves the cart bar unchanged.
            updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
        }
    }

    private void updateCartInfo(int num, String amount) {
        mFloatCartView.setNum(num);
        // The amount goes through DJUtils.formatMoney before it is displayed.
        mFloatCartView.setAmount(DJUtils.formatMoney(amount));
    }
}
