/*
 * Shows one commodity's detail screen: a single-image banner, the name, the price, the shop name,
 * an add-to-cart button and a floating cart bar. The SKU number arrives as an intent extra under
 * KEY_COMMO_SKU_NO. Each onStart reads it and fetches the product detail, and the response fills
 * the commodity and outlet fields that the update methods render. Views are bound in onCreate
 * before anything touches them and released in onDestroy. Adding to the cart posts one unit and
 * passes the result to onCartChange, which refreshes the floating cart's count and total.
 */
package dj.o2o.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.OnCartChange;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ProductDetail;

public class CommodityDetailActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener, OnCartChange {
    /**
     * Intent extra holding the SKU number as a String. If it is missing or blank, nothing is
     * fetched, so the banner stays hidden and add-to-cart stays disabled.
     */
    public static final String KEY_COMMO_SKU_NO = "key_commo_sku_no";
    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.custom_indicator)
    PagerIndicator mCustomIndicator;
    @BindView(R.id.sliderLayout)
    ViewGroup mSliderLayout;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.addCartView)
    Button addCartView;
    @BindView(R.id.pcsPriceView)
    TextView mPriceView;
    @BindView(R.id.shopNameView)
    TextView mShopNameView;
    @BindView(R.id.floatCartView)
    FloatCartView mFloatCartView;

    private String mCommoSkuNo;

    private ProductDetail mProductDetail;
    /**
     * Both fields are set only from a non-null response and stay null until then. Every action and
     * render checks them for null before use.
     */
    private ProductDetail.Commodity mCommodityInfo;
    private ProductDetail.OutletInfo mShopInfo;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        mUnbinder = ButterKnife.bind(this);

        // Runs before any data exists, so updateBanner hides the banner and updateProductInfo
        // disables add-to-cart until the fetch returns.
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("商品详情");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSlider.startAutoCycle();
        // Called from onStart rather than onCreate, so the detail is fetched again each time the
        // activity comes back to the foreground, refreshing price and name.
        initData();
    }

    private void initView() {
        mFloatCartView.setSettleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on settle do nothing until the outlet info has loaded, since settlement
                // needs the outlet id, name, address and phone.
                if (mShopInfo != null) {
                    launch(IntentHelper.settlement(mContext, mShopInfo.getOutletId(), mShopInfo.getOutletName(), mShopInfo.getFullAddress(), mShopInfo.getTelephone()));
                }
            }
        });
        initBannerView();
        updateBanner();
        updateProductInfo();
    }

    private void initBannerView() {
        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomIndicator(mCustomIndicator);
        // Interval in milliseconds between slides while auto-cycling.
        mSlider.setDuration(4000);
    }

    private void initData() {
        mCommoSkuNo = getIntent().getStringExtra(KEY_COMMO_SKU_NO);
        if (StringUtils.isNotBlank(mCommoSkuNo)) {
            fetchProductDetail(mCommoSkuNo);
        }
    }

    private void updateBanner() {
        // Clearing first keeps exactly one slide when this runs again after each fetch, instead of
        // stacking duplicates.
        mSlider.removeAllSliders();
        if (mCommodityInfo != null) {
            mSliderLayout.setVisibility(View.VISIBLE);
            AdImageView textSliderView = new AdImageView(this);
            String url = mCommodityInfo.getDefaultPic();
            textSliderView
                    .image(DJUtils.formatImageUrl(url))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            mSlider.addSlider(textSliderView);
        } else {
            mSliderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        // Stops cycling before the base teardown, pairing with startAutoCycle in onStart.
        mSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    // Slider page that shows only a bare image
    private class AdImageView extends BaseSliderView {

        /**
         * Slide that creates a fresh ImageView on each getView call and passes it to
         * bindEventAndShow as both the root view and the image target.
         */
        protected AdImageView(Context context) {
            super(context);
        }

        @Override
        public View getView() {
            ImageView v = new ImageView(getContext());
            bindEventAndShow(v, v);
            return v;
        }

    }

    private void fetchProductDetail(String commoSkuNo) {
        showProgress();
        ShopBusiness.fetchProductDetail(this, commoSkuNo, new HandleResultCallback<ProductDetail>() {

            @Override
            public void onHandleResponse(ResponseModel<ProductDetail> response) {
                // When the data is null, the commodity and outlet fields keep their earlier
                // values, so the update calls below render the last loaded detail again.
                mProductDetail = response.getData();
                if (mProductDetail != null) {
                    mCommodityInfo = mProductDetail.getCommodity();
                    mShopInfo = mProductDetail.getOutletInfo();
                }
                updateBanner();
                updateProductInfo();
                updateShopInfo();
                // Progress is hidden only after all three views are refreshed.
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String failureInfo) {
                hideProgress();
                // Hides progress, then defers to the base callback for the default failure
                // handling and returns its result.
                return super.onHandleFailure(e, failureInfo);
            }
        });
    }

    private void updateShopInfo() {
        if (mShopInfo != null) {
            mShopNameView.setText(mShopInfo.getOutletName());
        }
    }

    private void updateProductInfo() {
        if (mCommodityInfo != null) {
            titleView.setText(mCommodityInfo.getCommoName());
            mPriceView.setText(DJUtils.formatMoney(mCommodityInfo.getSalePrice()));
        }
        // Recomputed on every call, so the button follows whether commodity data is present.
        addCartView.setEnabled(mCommodityInfo != null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void onCartChange(AddCartResult addCartResult) {
        // A null result is ignored and the cart bar keeps its previous count and total.
        if (addCartResult != null)
            updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
    }

    @OnClick(R.id.shopNameView)
    void openShopHome() {
        if (mShopInfo != null) {
            launch(IntentHelper.shopHome(mContext, mShopInfo.getOutletId()));
        }
    }

    @OnClick(R.id.addCartView)
    void addCart() {
        // The login check is evaluated first. When it returns true the add is skipped, even if
        // commodity data has loaded.
        if (!LaunchUtils.launchLoginIfNeed(mContext) && mCommodityInfo != null) {
            showProgress();
            OutAddCart.Param param = new OutAddCart.Param();
            // Each tap adds a single unit, and the request takes its values as strings.
            param.setNum("1");
            param.setSellType("1");
            param.setProNo(mCommodityInfo.getCommoSkuNo());
            param.setPicUrl(mCommodityInfo.getDefaultPic());

            // On success the response data goes through onCartChange, the same path as other cart
            // updates. Progress is hidden on both success and failure.
            CartBusiness.addCart(mContext, param, new HandleResultCallback<AddCartResult>() {
                @Override
                public void onHandleResponse(ResponseModel<AddCartResult> response) {
                    hideProgress();
                    if (response != null)
                        onCartChange(response.getData());
                }

                @Override
                public boolean onHandleFailure(Exception e, String failureInfo) {
                    hideProgress();
                    return super.onHandleFailure(e, failureInfo);
                }
            });
        }
    }

    private void updateCartInfo(int num, String amount) {
        mFloatCartView.setNum(num);
        // The total arrives as a string and is formatted by formatMoney before display, matching
        // how the sale price is shown.
        mFloatCartView.setAmount(DJUtils.formatMoney(amount));
    }
}
