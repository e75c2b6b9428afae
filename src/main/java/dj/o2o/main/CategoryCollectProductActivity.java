/*
 * Shows the products of one category collection, with one pager page per category, reached through
 * a scrollable tab strip and a drop-down popup that lists the same categories. open packs the
 * collection number and title into the launch bundle. onCreate reads them and, when the number is
 * present, fetchCategoryList requests the categories using the selected address's coordinates. A
 * non-empty result fills cateList, then initTabView builds the fragments, tabs and listeners in
 * that order before the popup gets the data. Tab selection, popup clicks and toNextCategroy all
 * move the same ViewPager, and addCart sets the cart badge from the quantity the server returns.
 */
package dj.o2o.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.CategoryPopupView;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutProductByCategory;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;

import dj.o2o.adapter.CategoryTabAdapter;

import java.util.List;

/**
 * 按品类归集商品查询页面
 */
public class CategoryCollectProductActivity extends BaseActivity implements CategoryPopupView.OnCategoryItemListener, CateProductFragment.NextCategoryPage {
    /**
     * Bundle keys shared by open and onCreate; changing one side only makes onCreate read null for
     * that extra.
     */
    public static final String CATEGORY_NO = "category_no";
    public static final String TITLE = "title";
    @BindView(R.id.numView)
    TextView numView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.tabView)
    RelativeLayout tabView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private CategoryTabAdapter mCategoryTabAdapter;
    private CategoryPopupView mPopupView;
    /**
     * Starts as an empty list so the emptiness check after a null response still takes the
     * empty-message branch; it is replaced by the server's list on success.
     */
    private List<CategoryCollectProductResult.CategoryItem> cateList = CollectUtils.newArrayList();
    @BindView(R.id.expandView)
    ImageView expandView;
    @BindView(R.id.btn_openAllCate)
    LinearLayout btnOpenAllCate;
    @BindView(R.id.cateView)
    TextView cateView;
    @BindView(R.id.divideView2)
    View divideView;
    private CategoryCollectProductResult mCateResult;
    private String mProductCategoryCollectNo;// 品类集合No
    private String mProductCategoryCollectTitle;// 品类集合标题
    private String categoryCollectNo;
    private String title;
    /**
     * Holds one fragment per cateList entry in the same order; the tab adapter receives both
     * lists, so their indexes must line up.
     */
    private List<CateProductFragment> fragmentList = CollectUtils.newArrayList();
    /**
     * 打开此Activity
     *
     * @param context
     * @param categoryCollectNo 品类归集No
     * @param title             标题
     */
    public static void open(Context context, String title, String categoryCollectNo) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_NO, categoryCollectNo);
        bundle.putString(TITLE, title);
        ActivityUtils.launch(context, CategoryCollectProductActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bycategory);
        ButterKnife.bind(this);
        // If the collection number is missing or empty, no request is made, so tabs and fragments
        // are never built.
        categoryCollectNo = getIntent().getStringExtra(CATEGORY_NO);
        title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(categoryCollectNo)) {
            fetchCategoryList(categoryCollectNo);
        }
    }

    /**
     * 第一次初使化
     */
    private void initTabView() {
        // Fragments must exist before initTabData hands fragmentList to the adapter, and initEvent
        // creates mPopupView, which the tab listener and the later setData call both use.
        initFragments();
        initTabData();
        initEvent();
        // getTabAt(0) is non-null here only because initTabView runs only for a non-empty
        // cateList; selecting it after initEvent lets the listener apply the highlighted style to
        // the first tab.
        slidingTabs.getTabAt(0).select();
        viewPager.setCurrentItem(0, false);
    }

    public void initTabData() {
        // 遍历品类集合创建顶部版块分类显示
        mCategoryTabAdapter = new CategoryTabAdapter(this, getSupportFragmentManager(), cateList, fragmentList);
        viewPager.setAdapter(mCategoryTabAdapter);
        slidingTabs.setupWithViewPager(viewPager);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        //禁止越界滚动效果
        slidingTabs.setOverScrollMode(TabLayout.OVER_SCROLL_NEVER);
        // setupWithViewPager creates the tabs from the adapter, so custom views can only be
        // attached after it; index i gets the adapter's view for the same category.
        for (int i = 0; i < slidingTabs.getTabCount(); i++) {
            TabLayout.Tab tab = slidingTabs.getTabAt(i);
            tab.setCustomView(mCategoryTabAdapter.getTabView(i));
        }
    }

    private void initFragments() {
        for (int i = 0; i < cateList.size(); i++) {
            String categoryNo = cateList.get(i).getCategoryNo();
            // The last category's fragment gets false and every other one gets true; for three
            // categories the flags are true, true, false.
            if (i == cateList.size() - 1) {
                fragmentList.add(CateProductFragment.newInstance(categoryCollectNo, categoryNo, false));
            } else {
                fragmentList.add(CateProductFragment.newInstance(categoryCollectNo, categoryNo, true));
            }
        }
    }

    /**
     * 初始化点击监听事件
     */
    public void initEvent() {
        // 为顶部版块设置监听
        slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Tab position equals the pager index because both come from the same adapter, and
                // the popup's highlighted row is kept in step with it.
                int selectedTabPosition = tab.getPosition();
                setTabSelected(tab, true);
                viewPager.setCurrentItem(selectedTabPosition, false);
                mPopupView.setSelectedPosition(selectedTabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
            }
        });
        //实例化分类弹出显示框
        mPopupView = new CategoryPopupView(CategoryCollectProductActivity.this);
        //弹出框关闭事件监听
        mPopupView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cateView.setVisibility(View.GONE);
                // Turning from 180 to 360 undoes the 0 to 180 turn made when the popup opened, so
                // the arrow ends in its starting orientation.
                ObjectAnimator animator = ObjectAnimator.ofFloat(expandView, "rotation", 180, 360);
                animator.setDuration(300);
                animator.start();
            }
        });
        btnOpenAllCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup hangs below divideView; cateView is shown while it is open and hidden
                // again in onDismiss.
                mPopupView.showAsDropDown(divideView);
                ObjectAnimator animator = ObjectAnimator.ofFloat(expandView, "rotation", 0, 180);
                animator.setDuration(300);
                animator.start();
                cateView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置顶部tab标签显示情况
     *
     * @param tab
     * @param isSelected true为选中
     */
    public void setTabSelected(TabLayout.Tab tab, boolean isSelected) {
        // Relies on the custom view set in initTabData containing cateTabName and cateSelectedTab;
        // a tab without a custom view would give null here.
        View view = tab.getCustomView();
        TextView cateTabName = (TextView) view.findViewById(R.id.cateTabName);
        ImageView selectedTab = (ImageView) view.findViewById(R.id.cateSelectedTab);
        if (isSelected) {
            cateTabName.setTextColor(getResources().getColor(R.color.red));
            selectedTab.setVisibility(View.VISIBLE);
        } else {
            cateTabName.setTextColor(getResources().getColor(R.color.black));
            selectedTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        View view = View.inflate(this, R.layout.view_category_collect_product_tittle, null);
        navbar.setContentView(view, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
    }

    /**
     * 查询按品类归集商品接口
     */
    private void fetchCategoryList(String categoryCollectNo) {
        //1.弹出请求提示框
        showProgress();
        OutProductByCategory.Param param = new OutProductByCategory.Param();
        param.setProductCategoryCollectNo(categoryCollectNo);
        // Latitude and longitude come from the currently selected address and are converted to
        // doubles for the request.
        param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        MainBusiness.queryProductByCategory(this, param, new HandleResultCallback<CategoryCollectProductResult>() {
            @Override
            public void onHandleResponse(ResponseModel<CategoryCollectProductResult> response) {
                mCateResult = response.getData();
                if (mCateResult != null) {
                    mProductCategoryCollectNo = mCateResult.getProductCategoryCollectNo();// 品类合集编号
                    mProductCategoryCollectTitle = mCateResult
                            .getProductCategoryCollectTitle();// 品类合集标题
                    if (!TextUtils.isEmpty(mProductCategoryCollectTitle)) {
                        tvTitle.setText(mProductCategoryCollectTitle);
                    }
                    // If the response data is null, cateList keeps its previous value, which on
                    // the first load is the empty list, so the empty message is shown.
                    cateList = mCateResult.getCategoryList();// 品类集合数据
                }
                // Progress is hidden before either branch, so it closes whether tabs or the empty
                // message follow.
                hideProgress();
                if (CollectUtils.isEmpty(cateList)) {
                    showMessage(new CallType("CategoryCollect", null, R.drawable.no_content_bg), "抱歉，附近无商品数据哦~");
                } else {
                    initTabView();
                    // The popup exists only after initTabView has run initEvent, so its data must
                    // be set after that call.
                    mPopupView.setData(cateList);
                    tabView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    public void addCart(final String proNo) {
        // A blank product number is ignored with no request and no message.
        if (!StringUtils.isBlank(proNo)) {
            OutAddCart.Param param = new OutAddCart.Param();
            // Each call asks to add exactly one unit of the product.
            param.setNum("1");// 商品数量
            param.setSellType("1");
            param.setProNo(proNo);// 商品NO
            CartBusiness.addCart(this, param, new HandleResultCallback<AddCartResult>() {
                @Override
                public void onHandleResponse(ResponseModel<AddCartResult> response) {
                    hideProgress();
                    AddCartResult addCartResult = response.getData();
                    if (addCartResult != null) {
                        // 更新购物车显示
                        updateCartInfo(addCartResult.getProdQuantityApp());
                        Utils.showToast("已添加到购物车");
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

    // 更新购物车显示
    private void updateCartInfo(int num) {
        // For example 5 shows "5", 150 shows "99+", and 0 or a negative number hides the badge.
        if (num > 0) {
            numView.setVisibility(View.VISIBLE);
            if (num > 99) {
                numView.setText(String.format("%s+", 99));
            } else {
                numView.setText(String.valueOf(num));
            }
        } else {
            numView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallReload(CallType callType) {

    }

    @OnClick(R.id.backView)
    void toBack() {
        finish();
    }

    @OnClick(R.id.cartView)
    void toCart() {
        ActivityUtils.launch(this, IntentHelper.toCartActivity(this));
    }

    /**
     * A popup row position maps straight to the pager index; the ViewPager linked by
     * setupWithViewPager then selects the matching tab.
     */
    @Override
    public void OnCategoryItemClick(View v, int position) {
        viewPager.setCurrentItem(position, false);
        mPopupView.dismiss();
    }

    @Override
    public void toNextCategroy() {
        // Moves one page forward; ViewPager clamps the index to its last page, so on the last
        // category nothing changes.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
    }
}
