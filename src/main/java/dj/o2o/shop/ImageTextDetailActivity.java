/*
 * Shows a product's HTML description in a WebView, with a floating add-to-cart button below it.
 * onCreate binds the views and reads the product detail, commodity and description from intent
 * extras. It then sets up the web view and cart button and loads the HTML. A tap on the cart
 * button checks login and sends a one-item add-cart request for the commodity. The response picks
 * a toast from the product's seckill state, and onCartChange updates the floating cart's count and
 * amount.
 */
package dj.o2o.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.OnCartChange;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ProductDetail;
import com.drabera.dj.libs.data.response.SecKillInfo;

public class ImageTextDetailActivity extends BaseActivity implements OnCartChange {
    /**
     * Extra keys that callers must use; the product detail and commodity values are read back with
     * getSerializableExtra.
     */
    public static String key_product_detail = "mProductDetail";
    public static String key_commodity_info = "mCommodityInfo";
    public static String key_description = "description";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.floatCartView)
    FloatCartView floatCartView;
    private ProductDetail mProductDetail;
    private ProductDetail.Commodity mCommodityInfo;
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_text_detail_activity);
        ButterKnife.bind(this);
        // Intent data must be read before initData, because initData reads description;
        // ButterKnife.bind must run before initView, which uses the bound views.
        fetchIntentData();
        initView();
        initData();
    }

    private void initData() {
        // A blank or missing description is replaced by a fixed notice text, so the page is never
        // empty.
        if (StringUtils.isBlank(description)) {
            description = "此商品没有图文详情";
        }
        // With a null base URL the HTML has no base against which to resolve relative links or
        // images.
        webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load a tapped link itself instead of passing
                // the URL to another app.
                return false;
            }
        });
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        // With no intent the three fields stay null: the page shows the notice text and
        // add-to-cart shows the error toast.
        if (intent != null) {
            mProductDetail = (ProductDetail) intent.getSerializableExtra(key_product_detail);
            mCommodityInfo = (ProductDetail.Commodity) intent.getSerializableExtra(key_commodity_info);
            description = intent.getStringExtra(key_description);
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("图文详情");
    }

    private void initView() {
        initWebView();
        initCartView();
    }

    private void initCartView() {
        floatCartView.setShowAddCartView(true);
        floatCartView.setAddCartOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCommToCart();
            }
        });
    }

    private void initWebView() {
        // JavaScript is enabled so that scripts embedded in the description HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webView.getSettings().setSupportZoom(true);
        // 不显示滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    /**
     * 加入购物车
     */
    private void addCommToCart() {
        // A true result stops here, so nothing is added to the cart until launchLoginIfNeed
        // returns false.
        if (LaunchUtils.launchLoginIfNeed(mContext)) {
            return;
        }
        // Both objects are required: the request uses the commodity, and the toast choice uses the
        // product detail.
        if (mCommodityInfo != null && mProductDetail != null) {
            showProgress();
            OutAddCart.Param param = new OutAddCart.Param();
            // Quantity and sell type are fixed at "1" each, so every tap adds one unit.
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
                        if (secKillInfo == null) {
                            Utils.showToast("已添加到购物车");
                        } else {
                            // Only the InProgressing seckill state gets the hurry-to-checkout
                            // toast; every other state shows the plain added toast.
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
                    // The cart view is updated whichever toast was shown; a null result inside the
                    // response is ignored by onCartChange.
                    if (response != null) {
                        onCartChange(response.getData());
                    }
                }

                @Override
                public boolean onHandleFailure(Exception e, String errorInfo) {
                    // The progress dialog is hidden before the default failure handling runs, so
                    // it never stays on screen after an error.
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        } else {
            Utils.showToast("数据出错啦!");
        }
    }

    private void updateCartInfo(int num, String amount) {
        floatCartView.setNum(num);
        // The amount arrives as a string and is formatted by DJUtils.formatMoney before display.
        floatCartView.setAmount(DJUtils.formatMoney(amount));
    }

    @Override
    public void onCartChange(AddCartResult addCartResult) {
        if (addCartResult != null) {
            updateCartInfo(addCartResult.getProdQuantityApp(), addCartResult.getPriceTotalApp());
        }
    }
}
