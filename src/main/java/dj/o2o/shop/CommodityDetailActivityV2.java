/*
 * Shows one product's detail screen and lets the user add it to the cart, open the settlement
 * page, visit the shop, or contact the shop. The product key comes from the launching intent, and
 * fetchProductDetail loads the detail; its callback caches the commodity and shop parts in fields
 * and then fills the contact button, banner, product info and promotion block. The click handlers
 * and the add-to-cart flow read those cached fields later and do nothing useful until a load has
 * succeeded. A second-kill promotion starts a countdown, and when it ends the whole detail is
 * fetched again.
 */
package dj.o2o.shop;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.OnCartChange;
import com.pritatec.o2o.mall.utlis.AddCartAnimation;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.utlis.ScreenUtil;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.Dialog.CallPhoneFragment;
import com.pritatec.o2o.mall.views.Dialog.MoreDialog;
import com.pritatec.o2o.mall.views.DrawableCenterTextView;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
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
import com.drabera.dj.libs.data.response.Explanation;
import com.drabera.dj.libs.data.response.ProductDetail;
import com.drabera.dj.libs.data.response.SecKillInfo;
import com.drabera.dj.libs.data.response.Tag;
import com.drabera.dj.libs.data.response.UserInfo;

import dj.o2o.adapter.ExplanationAdapter;
import dj.o2o.main.SalesPromotionActivity;

import java.util.List;

/**
 * 商品详情
 *
 */
public class CommodityDetailActivityV2 extends BaseActivity implements OnCartChange, CountdownView.OnCountdownEndListener {


    /**
     * Intent extra key for the product number that processIntentData reads; callers must put it on
     * the launching intent before this screen loads.
     */
    public static final String KEY_COMMO_SKU_NO = "key_commo_sku_no";
    @BindView(R.id.productImageViewPager)
    DJBannerViewV2 productImageViewPager;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * start and end are the two views passed to AddCartAnimation.AddToCart in addCommToCart, and
     * relativeLayout is the container passed with them.
     */
    @BindView(R.id.start)
    ImageView start;
    /**
     * This id comes from another library's R class, not the app's own, so it must exist in the
     * merged resources for the binding to find it.
     */
    @BindView(com.gxz.R.id.end)
    View end;
    @BindView(R.id.connectionShop)
    DrawableCenterTextView connectionShop;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.pcsPriceView)
    TextView pcsPriceView;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.floatCartView)
    FloatCartView floatCartView;
    @BindView(R.id.activityPrice)
    TextView activityPrice;
    @BindView(R.id.activityBg)
    LinearLayout activityBg;
    @BindView(R.id.serviceContent)
    TextView serviceContent;
    @BindView(R.id.serviceContentText)
    TextView serviceContentText;
    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.serviceLength)
    TextView serviceLength;
    @BindView(R.id.serviceTimeText)
    TextView serviceTimeText;
    @BindView(R.id.commodityDetail)
    LinearLayout commodityDetail;
    @BindView(R.id.activityTagView)
    ImageView activityTagView;
    @BindView(R.id.promotionTagView)
    LinearLayout promotionTagView;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.secondKillWords)
    TextView secondKillWords;
    @BindView(R.id.imageTextDetail)
    TextView imageTextDetail;
    @BindView(R.id.activityTagBg)
    ImageView activityTagBg;
    @BindView(R.id.sliderLayout)
    RelativeLayout sliderLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.words)
    TextView words;
    @BindView(R.id.tipList)
    DListView tipList;

    @BindView(R.id.explanationView)
    LinearLayout explanationView;

    @BindView(R.id.ryBg)
    RelativeLayout ryBg;
    @BindView(R.id.shopLayout)
    DrawableCenterTextView shopLayout;

    private MoreDialog moreDialog; // 更多对话框
    /**
     * Set only in updatePromotionInfo when the commodity has a tag, and read by
     * toPromotionTagView. If a later reload returns no tag, the field keeps the value from the
     * earlier load.
     */
    private CodeMap.PromotionTag type;
    private ExplanationAdapter exAdapter;
    /**
     * Shared by reference with exAdapter. updateExplanationList clears and refills this same list
     * rather than replacing it, so the adapter keeps showing the current entries.
     */
    private List<String> exList = CollectUtils.newArrayList();
    /**
     * Read from the intent in processIntentData and used as the key for every load, including the
     * reload after the countdown ends.
     */
    private String mCommoSkuNo;
    /**
     * Filled by the fetch callback. A response with no data leaves this and the two fields below
     * at their earlier values, which is null on the first load.
     */
    private ProductDetail mProductDetail; // 商品详情信息
    private ProductDetail.Commodity mCommodityInfo; // 商品信息
    private ProductDetail.OutletInfo mShopInfo; //店铺信息
    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("商品详情");
        navbar.setRightDrawables(R.drawable.ic_more);

        // The dialog is created on the first tap and then reused for every later tap.
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreDialog == null)
                    moreDialog = new MoreDialog(mContext);
                moreDialog.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail_v2);
        // Binding must happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);

        initView();
        // processIntentData must run before loadData, because loadData passes the product number
        // it stores.
        processIntentData();
        loadData();

    }


    /**
     * Stopping here means onEnd cannot fire while the screen is paused. The countdown is started
     * again only when updatePromotionInfo runs on a later load.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countdownView != null) {
            countdownView.stop();
            Log.i("countdownView",getClass().getSimpleName()+"关闭秒杀倒计时");
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Both cart buttons act on the cached detail, so a tap made before the first load finishes
        // is ignored by the guards in addCommToCart and toSetSettle.
        floatCartView.setShowAddCartView(true);
        floatCartView.setAddCartOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCommToCart();
            }
        });
        floatCartView.setSettleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSetSettle();
            }
        });

        exAdapter = new ExplanationAdapter(this, exList);
        tipList.setAdapter(exAdapter);


    }

    /**
     * 加载数据
     */
    private void loadData() {
        fetchProductDetail(mCommoSkuNo);
    }

    /**
     * 获取商品信息详情
     */
    private void fetchProductDetail(String commoSkuNo) {
        // The progress indicator is hidden in both callbacks, so each request shows and hides it
        // once.
        showProgress();
        ShopBusiness.fetchProductDetail(this, commoSkuNo, new HandleResultCallback<ProductDetail>() {
            @Override
            public void onHandleResponse(ResponseModel<ProductDetail> response) {
                mProductDetail = response.getData();
                if (mProductDetail != null) {
                    mCommodityInfo = mProductDetail.getCommodity();
                    mShopInfo = mProductDetail.getOutletInfo();
                }
                // The contact button is set up before the rest of the views; updateData then fills
                // the banner, the product info and the promotion block in that order.
                isXNService(); // 判断客服
                updateData();
                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // The reload layout lets the user retry, and returning true marks the failure as
                // handled here.
                showReloadLayout(CallType.Reload, errorInfo);
                return true;
            }
        });
    }

    /**
     * 更新数据
     */
    private void updateData() {
        updateBanner();
        updateProductInfo();
        updatePromotionInfo();
    }

    /**
     * A shop with a chat setting id gets an enabled online-consult button; a blank id falls back
     * to the phone check. With no shop info the button keeps its layout defaults.
     */
    private void isXNService() {
        if(mShopInfo != null) {
            if (StringUtils.isBlank(mShopInfo.getXnSettingId())) {
                isPhoneService();
            } else {
                connectionShop.setText("在线咨询");
                connectionShop.setTextColor(Color.parseColor("#4C4C4C"));
                /*更新图片*/
                Drawable icService = Utils.getResources().getDrawable(R.drawable.ic_service);
                // setCompoundDrawables draws each drawable with its existing bounds, so the bounds
                // are set first to the drawable's minimum size; the same applies in
                // isPhoneService.
                icService.setBounds(0, 0, icService.getMinimumWidth(), icService.getMinimumHeight());
                connectionShop.setCompoundDrawables(icService, null, null, null);
                connectionShop.setEnabled(true);
            }
        }
    }

    private void isPhoneService() {
        // The button is enabled by checking the telephone number. The caller guarantees that
        // mShopInfo is not null.
        if(StringUtils.isBlank(mShopInfo.getTelephone())) {
            connectionShop.setText("在线咨询");
            connectionShop.setTextColor(Color.parseColor("#888888"));
            Drawable noService = Utils.getResources().getDrawable(R.drawable.ic_no_service);
            noService.setBounds(0, 0, noService.getMinimumWidth(), noService.getMinimumHeight());
            connectionShop.setCompoundDrawables(noService, null, null, null);
            connectionShop.setEnabled(false);
        } else {
            connectionShop.setText("电话咨询");
            connectionShop.setTextColor(Color.parseColor("#4C4C4C"));
            Drawable icTel = Utils.getResources().getDrawable(R.drawable.ic_tel);
            icTel.setBounds(0, 0, icTel.getMinimumWidth(), icTel.getMinimumHeight());
            connectionShop.setCompoundDrawables(icTel, null, null, null);
            connectionShop.setEnabled(true);
        }
    }

    /**
     * 显示活动信息
     */
    private void updatePromotionInfo() {
        // The block shows only when a commodity is present. Its tag type picks the style, and an
        // unknown or missing type falls back to the plain price view.
        if (mProductDetail != null && mProductDetail.getCommodity() != null) {
            ProductDetail.Commodity commodity = mProductDetail.getCommodity();
            Tag tag = commodity.getTag();
            if (tag != null) {
                type = CodeMap.PromotionTag.get(tag.getType());
                if (type != null) {
                    activityBg.setVisibility(View.VISIBLE);
                    pcsPriceView.setVisibility(View.GONE);
                    // 活动价
                    activityPrice.setText(DJUtils.formatMoneySmallDecimal2(mCommodityInfo.getSalePrice(), this));
                    // 原价
                    long sale = Math.round(10000.0 * mCommodityInfo.getSalePrice());
                    long marker = Math.round(10000.0 * mCommodityInfo.getMarkerPrice());
                    if (sale != marker) {
                        originalPrice.setText(DJUtils.formatMoney(mCommodityInfo.getMarkerPrice()));
                        // setFlags replaces every paint flag, so anti-aliasing is passed again
                        // along with the strike-through flag.
                        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    } else {
                        // INVISIBLE rather than GONE keeps the space the original price would
                        // take, so the layout does not shift.
                        originalPrice.setVisibility(View.INVISIBLE);
                    }
                    // A known promotion may still come without a promotion tag, as below.
                    if (commodity.getPromotionTag() != null) {
                        textView.setText(commodity.getPromotionTag().getWords());
                    }
                    switch (type) {
                        case SecondKill:
                            activityTagBg.setImageResource(R.drawable.ic_bg_second_kill);
                            ryBg.setBackgroundResource(R.drawable.ic_activity_bg_second_kill);
                            activityTagView.setBackgroundResource(R.drawable.ic_tag_full_to_second_kill);
                            // The countdown reads the second-kill info that comes with this
                            // commodity, and the screen registers itself as the end listener so
                            // that onEnd reloads the detail.
                            secondKillWords.setText(commodity.getSecKillInfo().getTimeRemainName());
                            secondKillWords.setVisibility(View.VISIBLE);
                            countdownView.setVisibility(View.VISIBLE);
                            words.setVisibility(View.GONE);
                            // 开始倒计时
                            countdownView.start(commodity.getSecKillInfo().getTimeRemain());
                            // 倒计时结束后刷新接口数据
                            countdownView.setOnCountdownEndListener(this);
                            // As with the original price, setFlags replaces all flags, so
                            // anti-aliasing is set again next to the underline.
                            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);//下划线
                            textView.setTextColor(Color.parseColor("#BD10E0"));
                            break;
                        case LimitedBuy:
                            activityTagBg.setImageResource(R.drawable.ic_bg_limited_buy);
                            ryBg.setBackgroundResource(R.drawable.ic_activity_bg_limited_buy);
                            activityTagView.setBackgroundResource(R.drawable.ic_tag_full_to_limited_buy);
                            secondKillWords.setVisibility(View.GONE);
                            countdownView.setVisibility(View.GONE);
                            words.setText("抢购中");
                            words.setVisibility(View.VISIBLE);
                            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);//下划线
                            textView.setTextColor(Color.parseColor("#F60E7F"));
                            break;
                        case FullToReduce:
                            activityTagBg.setImageResource(R.drawable.ic_bg_full_to_reduce);
                            ryBg.setBackgroundResource(R.drawable.ic_activity_bg_full_to_reduce);
                            activityTagView.setBackgroundResource(R.drawable.ic_tag_full_to_reduce);
                            secondKillWords.setVisibility(View.GONE);
                            countdownView.setVisibility(View.GONE);
                            words.setText("满减中");
                            textView.setTextColor(Color.parseColor("#4C4C4C"));
                            words.setVisibility(View.VISIBLE);
                            break;
                        // Any other known type only resets the text colour. The tag images, the
                        // background and the words keep what the layout or an earlier load set.
                        default:
                            textView.setTextColor(Color.parseColor("#4C4C4C"));
                            break;
                    }
                } else {
                    // A tag whose type does not map to a known promotion shows the normal price
                    // instead of the activity block.
                    pcsPriceView.setVisibility(View.VISIBLE);
                    activityBg.setVisibility(View.GONE);
                }
            } else {
                activityBg.setVisibility(View.GONE);
            }

            // 显示 满赠
            if (commodity.getPromotionTag() != null) {
                promotionTagView.setVisibility(View.VISIBLE);
            } else {
                promotionTagView.setVisibility(View.GONE);
            }

            // 显示 注释
            if (commodity.getExplanation() != null) {
                updateExplanationList(commodity.getExplanation());
            } else {
                explanationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null explanation or an empty info list hides the section. Otherwise the shared list is
     * refilled in place and the adapter is told to redraw.
     */
    private void updateExplanationList(Explanation explanation){
        if (explanation != null && CollectUtils.isNotEmpty(explanation.getInfoList())) {
            List<String> ls = explanation.getInfoList();
            exList.clear();
            exList.addAll(ls);
            exAdapter.notifyDataSetChanged();
            explanationView.setVisibility(View.VISIBLE);
        } else {
            explanationView.setVisibility(View.GONE);
        }
    }
    /**
     * 更新banner
     */
    private void updateBanner() {
        // With images, the slider is first resized to its screen-width ratio and then given the
        // list. Without images, a one-item list holding the default picture is shown and the
        // slider keeps its layout size.
        if (mCommodityInfo != null) {
            if (CollectUtils.isNotEmpty(mCommodityInfo.getImages())) {
                initSliderLayout();
                productImageViewPager.setStringList(mCommodityInfo.getImages());
            } else {
                List<String> ls = CollectUtils.newArrayList();
                ls.add(mCommodityInfo.getDefaultPic());
                productImageViewPager.setStringList(ls);
            }
        }
    }

    /**
     * 处理Intent数据
     */
    private void processIntentData() {
        // A blank value only shows a toast. loadData still runs afterwards with that value.
        mCommoSkuNo = getIntent().getStringExtra(KEY_COMMO_SKU_NO);
        // 检查商品skuNo
        if (StringUtils.isBlank(mCommoSkuNo)) {
            Utils.showToast("获取门店ID失败,请联系管理员!");
        }
    }

    /**
     * 添加商品到购物车
     */
    private void addCommToCart() {
        // If login is needed, the login screen is launched and the add stops here. A detail that
        // has not loaded yet also stops the add.
        if (LaunchUtils.launchLoginIfNeed(mContext)) return;
        if (mCommodityInfo == null || mProductDetail == null) return;
        // The fly-to-cart animation starts before the request is sent, so it plays whether or not
        // the request then succeeds.
        AddCartAnimation.AddToCart(start, end, this, relativeLayout,1);
        // Every tap adds one item, identified by the commodity's own product number and default
        // picture.
        OutAddCart.Param param = new OutAddCart.Param();
        param.setNum("1");
        param.setSellType("1");
        param.setProNo(mCommodityInfo.getCommoSkuNo());
        param.setPicUrl(mCommodityInfo.getDefaultPic());
        CartBusiness.addCart(mContext, param, new HandleResultCallback<AddCartResult>() {
            @Override
            public void onHandleResponse(ResponseModel<AddCartResult> response) {
                hideProgress();
                if (mProductDetail != null && mProductDetail.getCommodity() != null) {
                    SecKillInfo secKillInfo = mProductDetail.getCommodity().getSecKillInfo();
                    if (secKillInfo != null) {
                        // The toast depends on the second-kill state. An in-progress state asks
                        // the user to settle soon, any other state confirms the add, and a
                        // commodity with no second-kill info shows no toast at all.
                        CodeMap.SecodKillState secKillState = CodeMap.SecodKillState.get(secKillInfo.getSecKillState());
                        switch (secKillState) {
                            case InProgressing:
                                Utils.showToast("秒杀商品请尽快去结算");
                                break;
                            default:
                                Utils.showToast("已添加到购物车");
                                break;
                        }
                    }
                }
                // The cart totals come from the add response and are shown through onCartChange.
                if (response != null) {
                    onCartChange(response.getData());
                }
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // After hiding the progress indicator, the default failure handling decides
                // whether the error counts as handled.
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    /**
     * 跳转到结算页面
     */
    private void toSetSettle() {
        // Settlement needs the shop's id, name, full address and phone number, so nothing happens
        // before a shop has loaded.
        if (mShopInfo != null)
            launch(IntentHelper.settlement(mContext, mShopInfo.getOutletId(), mShopInfo.getOutletName(),
                    mShopInfo.getFullAddress(), mShopInfo.getTelephone()));
    }

    /**
     * Also the OnCartChange callback, so cart results from elsewhere update the floating cart the
     * same way. A null result is ignored.
     */
    @Override
    public void onCartChange(AddCartResult addCartResult) {
        if (addCartResult != null)
            updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
    }

    /**
     * 更新购物车金额和数量
     */
    private void updateCartInfo(int num, String amount) {
        // The amount string is formatted as money before display, and the count is shown as given.
        floatCartView.setNum(num);
        floatCartView.setAmount(DJUtils.formatMoney(amount));
    }

    /**
     * 初始化图片滑动器控件
     */
    public void initSliderLayout() {
        // The height is 0.47 of the screen width, and the int cast drops the fraction. For
        // example, a 1080 px wide screen gives 507.6, which becomes 507 px. The cast of the layout
        // params means sliderLayout must sit inside a LinearLayout.
        int width = ScreenUtil.getScreenWidth(mContext);
        float scale = 0.47f;
        int height = (int) (width * scale);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) sliderLayout.getLayoutParams(); //取控件sliderLayout当前的布局参数
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 控件的宽强制设置
        linearParams.height = height;// 控件的高强制设置

        sliderLayout.setLayoutParams(linearParams);
    }

    /**
     * 更新商品信息
     */
    private void updateProductInfo() {
        // Sets the shop name, title, price, add-to-cart state, service block and image-text link
        // from the cached detail. The sale price set here shows only when updatePromotionInfo does
        // not switch to the activity price.
        if (mShopInfo != null) {
            // 店铺名称
            shopName.setText(mShopInfo.getOutletName());
        }

        if (mCommodityInfo != null) {
            // 商品标题
            titleView.setText(mCommodityInfo.getCommoName());
            // 商品售价
            pcsPriceView.setText(DJUtils.formatMoneySmallDecimal(mCommodityInfo.getSalePrice(), this));
        }

        // 是否可以加入购物车
        floatCartView.setAddCartEnabled(mCommodityInfo != null);

        if (mCommodityInfo != null) {
            // A blank stock counts as 0, which disables adding and greys the button.
            // Integer.valueOf throws NumberFormatException if the stock string is not a number.
            Integer stock = Integer.valueOf(StringUtils.isBlank(mCommodityInfo.getStock()) ? "0" : mCommodityInfo.getStock());
            if (stock <= 0) {
                floatCartView.setAddCartBg(R.color.gred2);
                floatCartView.setAddCartEnabled(false);
            }
        }

        // 是否显示商品详情
        if (mCommodityInfo != null && mShopInfo != null && mShopInfo.isLifeService()) {
            boolean visibilityFlag = false;
            if (StringUtils.isNoneBlank(mCommodityInfo.getServiceTimeText())) {
                serviceTimeText.setVisibility(View.VISIBLE);
                serviceTimeText.setText(String.format("服务时间:%s", mCommodityInfo.getServiceTimeText()));
            } else {
                serviceTimeText.setVisibility(View.GONE);
            }

            if (StringUtils.isNoneBlank(mCommodityInfo.getServiceArea())) {
                serviceArea.setVisibility(View.VISIBLE);
                serviceArea.setText(String.format("服务范围:%s", mCommodityInfo.getServiceArea()));
            } else {
                serviceArea.setVisibility(View.GONE);
            }
            if (StringUtils.isNoneBlank(mCommodityInfo.getServiceContent())) {
                serviceContent.setVisibility(View.VISIBLE);
                // The content label is shown and hidden together with the content text, so the
                // label never appears alone.
                serviceContentText.setVisibility(View.VISIBLE);
                serviceContent.setText(mCommodityInfo.getServiceContent());
            } else {
                serviceContentText.setVisibility(View.GONE);
                serviceContent.setVisibility(View.GONE);
            }
            if (StringUtils.isNoneBlank(mCommodityInfo.getServiceLength())) {
                serviceLength.setVisibility(View.VISIBLE);
                serviceLength.setText(String.format("服务时长:%s", mCommodityInfo.getServiceLength()));
            } else {
                serviceLength.setVisibility(View.GONE);
            }

            // The check reads back the visibility states set just above, so the whole block is
            // hidden when all four service fields are blank.
            if (serviceTimeText.getVisibility() == View.GONE &&
                    serviceArea.getVisibility() == View.GONE &&
                    serviceContent.getVisibility() == View.GONE &&
                    serviceLength.getVisibility() == View.GONE) {
                visibilityFlag = true;
            }

            if (visibilityFlag) {
                commodityDetail.setVisibility(View.GONE);
            } else {
                commodityDetail.setVisibility(View.VISIBLE);
            }

        } else {
            commodityDetail.setVisibility(View.GONE);
        }

        // The link to the image-text detail shows only when there is a description, and the click
        // handler repeats the same check.
        if (mCommodityInfo != null && StringUtils.isNoneBlank(mCommodityInfo.getDescription())) {
            imageTextDetail.setVisibility(View.VISIBLE);
        } else {
            imageTextDetail.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imageTextDetail)
    void toImageTextDetail() {
        // Opens the image-text page with the description, the full detail and the commodity.
        if (mCommodityInfo != null && StringUtils.isNoneBlank(mCommodityInfo.getDescription())) {
            startActivity(IntentHelper.toImageTextDetailActivity(this,
                    mCommodityInfo.getDescription(), mProductDetail, mCommodityInfo));
        }
    }


    /**
     * The shop layout and the shop name both open the shop home through toShopHome.
     */
    @OnClick(R.id.shopLayout)
    void openShopHome() {
        toShopHome();
    }

    @OnClick(R.id.shopName)
    void openShopHome2() {
        toShopHome();
    }

    void toShopHome() {
        // Does nothing until shop info has loaded, since the shop home needs the outlet id.
        if (mShopInfo != null)
            launch(IntentHelper.shopHome(mContext, mShopInfo.getOutletId()));
    }

    @OnClick(R.id.ryBg)
    void toPromotionTagView() {
        // Second kill opens the promotion screen with an empty argument. Limited buy opens the
        // shop's limited-buy list using the loaded outlet id. Full-to-reduce and any other type do
        // nothing on tap.
        if (type != null) {
            switch (type) {
                case SecondKill:
                    SalesPromotionActivity.open(CommodityDetailActivityV2.this, "");
                    break;
                case LimitedBuy:
                    startActivity(IntentHelper.shopLimitedBuyProduct(CommodityDetailActivityV2.this, mShopInfo.getOutletId()));
                    break;
            }
        }
    }

    /**
     * Reloads the whole detail. If the promotion is still second kill, updatePromotionInfo starts
     * the countdown again.
     */
    @Override
    public void onEnd(CountdownView cv) {
        loadData();
    }


    /**
     * 打开客服对话框
     */
    @OnClick(R.id.connectionShop)
    void openServiceChat() {
        // Mirrors the modes set in isXNService. A shop with a chat setting id opens online chat
        // after fetching the user; otherwise a call dialog shows the shop's phone number.
        if (mShopInfo != null) {
            if (!TextUtils.isEmpty(mShopInfo.getXnSettingId())) {
                showProgress();
                UserBusiness.fetchUserInfo(this, new HandleResultCallback<UserInfo>() {
                    @Override
                    public void onHandleResponse(ResponseModel<UserInfo> response) {
                        hideProgress();
                        UserInfo userInfo = response.getData();
                        Log.d("usserInfoMsh", userInfo.toString());
                        // The chat opens only if logging the fetched user into the chat service
                        // succeeds; otherwise a timeout toast is shown.
                        if (XNUtils.loginUser(userInfo)) {
                            String imageUrl = "";
                            // The chat is sent the first product image, or the default picture
                            // when there are no images, along with the name and product number.
                            // Empty strings are used when no commodity is loaded.
                            if (mCommodityInfo != null) {
                                if (CollectUtils.isNotEmpty(mCommodityInfo.getImages()))
                                    imageUrl = DJUtils.formatImageUrl(mCommodityInfo.getImages().get(0));
                                else
                                    imageUrl = DJUtils.formatImageUrl(mCommodityInfo.getDefaultPic());
                            }

                            boolean isOpenXNSuccess = XNUtils.openChatByGoodId(getApplicationContext(),
                                    mCommodityInfo != null ? mCommodityInfo.getCommoName() : "", imageUrl,
                                    mCommodityInfo != null ? mCommodityInfo.getCommoSkuNo() : "", mShopInfo.getXnSettingId());
                            // Only a chat that opened successfully is recorded.
                            if (isOpenXNSuccess) {
                                recordXNChat(); //记录到云平台
                            }
                        } else {
                            Utils.showToast("链接客服超时");
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {
                        hideProgress();
                        boolean isDealt = false;
                        // A failure while logged out sends the user to login and is reported as
                        // handled; a failure while logged in goes to the default handling.
                        if (!UserBusiness.isLogin()) {
                            launch(LoginActivity.class);
                            isDealt = true;
                        } else {
                            isDealt = super.onHandleFailure(e, errorInfo);
                        }
                        return isDealt;
                    }
                });
            } else {
                CallPhoneFragment.newInstance(mShopInfo.getTelephone())
                        .show(getSupportFragmentManager(), "CallPhone");
            }
        }
    }

    //记录消息至云平台
    public void recordXNChat() {
        // Reports the shop id and chat setting id. It needs mShopInfo to be loaded, which
        // openServiceChat checks before calling it.
        RecordXNChart.Param param = new RecordXNChart.Param();
        param.setShopId(mShopInfo.getOutletId());
        param.setXnSettingId(mShopInfo.getXnSettingId());
        UserBusiness.recordXNChat(this, param, new HandleResultCallback() {
            @Override
            public void onHandleResponse(ResponseModel response) {
                // The response message is only logged, and nothing on screen changes.
                Log.d("response", response.getMsg());
            }
        });
    }


}
