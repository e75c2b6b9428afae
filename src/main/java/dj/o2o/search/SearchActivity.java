/*
 * Shows a keyword search for nearby products in a paged grid, with sort buttons for default, price
 * and distance order. A keyword from the launch intent, the keyboard search action, the search
 * button or a reload request is stored in mLastKeyword. searchIfNeed then resets to page 1 and
 * calls searchNearbyProduct, which sends the keyword, page, selected address coordinates and the
 * current searchType's sort field and direction. Responses fill the shared dataList behind the
 * grid adapter, and loading more asks for the page after the last result's page while that result
 * reports more. Tapping a product opens its detail screen, and addCart adds one unit and updates
 * the floating cart.
 */
package dj.o2o.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.AddCartAnimation;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutSearchNearbyProduct;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ProductItem;
import com.drabera.dj.libs.data.response.SearchNearbyProductResult;

import dj.o2o.adapter.PromotionProductGridAdapter;

import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {
    /**
     * Intent extra key under which open passes the initial keyword; onCreate reads it and searches
     * at once when it is not empty.
     */
    public static final String KEY_WORD = "key_word";

    /**
     * Launches this screen with the keyword in a bundle under KEY_WORD; a null or empty keyword
     * opens it with no initial search.
     */
    public static void open(Context context, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, keyword);
        ActivityUtils.launch(context, SearchActivity.class, bundle);
    }

    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.searchInputView)
    EditText searchInputView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.floatCartView)
    FloatCartView mFloatCartView;
    @BindView(R.id.ll_search_default)
    LinearLayout mBtnSearchDefault;
    @BindView(R.id.ll_search_price)
    LinearLayout mBtnSearchPrice;
    /**
     * Row holding the sort buttons; it is shown once a search runs and hidden again when the input
     * is cleared.
     */
    @BindView(R.id.ll_search_view)
    LinearLayout mSearchView;
    /**
     * Parent of the sort buttons; setSelectButton walks its LinearLayout children to clear their
     * selection and arrows.
     */
    @BindView(R.id.ll_btn_group)
    LinearLayout mBtnGroup;
    @BindView(R.id.ll_search_dist)
    LinearLayout llSearchDist;
    /**
     * Target view for the add-to-cart animation; its id comes from a different R class than the
     * other views.
     */
    @BindView(com.gxz.R.id.end)
    View end;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /* 页码 */
    private int mPageNo = 1;
    /**
     * Keyword of the current search, reused by paging and reloads. It changes only on launch, an
     * explicit search action, or when the input is cleared, not on every keystroke.
     */
    String mLastKeyword;

    /* 数据 */
    private SearchNearbyProductResult mSearchResult;
    /**
     * Grid adapter over dataList; the list is changed in place and the adapter notified, so the
     * list object must stay the same.
     */
    private PromotionProductGridAdapter mAdapter;
    /**
     * Sort used by the next request; its field name and direction are copied into every search
     * parameter.
     */
    CodeMap.SearchType searchType = CodeMap.SearchType.Default;
    /**
     * Toggles for the price and distance buttons: true means the next tap sorts ascending, false
     * descending. For example, the first price tap picks PriceAsc and sets priceSortType false, so
     * the second tap picks PriceDesc.
     */
    boolean priceSortType = true, distSortType = true;
    private String keyword;
    /**
     * Compared with a sort type's direction in setSelectButton to choose the down arrow; any other
     * value gets the up arrow.
     */
    private String sortTypeDesc = "desc";
    private String sortTypeAsc = "asc";

    /**
     * Items shown in the grid, shared with the adapter; cleared on each new search and appended to
     * for later pages.
     */
    private List<ProductItem> dataList = CollectUtils.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        // initView creates mAdapter, so it must run before searchIfNeed, which notifies the
        // adapter.
        initView();
        mLastKeyword = getIntent().getStringExtra(KEY_WORD);
        if (!TextUtils.isEmpty(mLastKeyword)) {
            searchInputView.setText(mLastKeyword);
            searchIfNeed();
        }

    }

    private void initView() {
        // 默认是综合搜索
        mBtnSearchDefault.setSelected(true);
        // Only load-more is used; pull-down refresh is off, so paging arrives through
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        mRefreshLayout.setPullDownRefreshEnable(false);

        // The keyboard's search action stores the typed text and searches; other actions return
        // false so their default handling still applies.
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLastKeyword = searchInputView.getText().toString();
                    searchIfNeed();
                    return true;
                }
                return false;
            }
        });
        searchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input to empty or whitespace empties the grid, forgets the keyword,
                // hides the sort row and selects the default sort button again. Non-blank edits do
                // nothing until a search is requested.
                String keyword = searchInputView.getText().toString();
                if (StringUtils.isBlank(keyword)) {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mLastKeyword = "";
                    mSearchView.setVisibility(View.GONE);
                    //默认搜索，价格上升
                    searchType = CodeMap.SearchType.Default;
                    priceSortType = true;
                    setSelectButton(CodeMap.SearchType.Default.getSortType(),CodeMap.SearchType.Default.getSortFieldName(), mBtnSearchDefault);
                }
            }
        });
        // The text watcher above and searchIfNeed both call mAdapter, which is set only here, so
        // they depend on initView having run.
        mAdapter= new PromotionProductGridAdapter(mContext,dataList);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // 设置自定义视图
        View view = View.inflate(mContext, R.layout.view_search_bar, null);
        // Replaces the toolbar content with the search bar layout, stretched to full width and
        // height.
        navbar.setContentView(view, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @OnClick(R.id.backBtn)
    void onClickBackBtn() {
        onBackEvent();
    }

    @OnClick(R.id.searchActionBtn)
    void onClickSearchActionBtn() {
        //执行搜索
        mLastKeyword = searchInputView.getText().toString();
        searchIfNeed();
    }

    @OnClick(R.id.ll_search_default)
    void searchDefault(View view) {
        //搜索默认
        searchType = CodeMap.SearchType.Default;
        priceSortType = true;
        setSelectButton(CodeMap.SearchType.Default.getSortType(),CodeMap.SearchType.Default.getSortFieldName(), view);
        searchIfNeed();
    }

    @OnClick(R.id.ll_search_price)
    void searchPrice(View view) {
        //搜索价格
        if (priceSortType) {
            searchType = CodeMap.SearchType.PriceAsc;
            setSelectButton(CodeMap.SearchType.PriceAsc.getSortType(),CodeMap.SearchType.PriceAsc.getSortFieldName(), view);

        } else {
            searchType = CodeMap.SearchType.PriceDesc;
            setSelectButton(CodeMap.SearchType.PriceDesc.getSortType(),CodeMap.SearchType.PriceDesc.getSortFieldName(), view);
        }
        // Flipped after choosing, so the flag describes the next tap rather than the sort now in
        // use.
        priceSortType = !priceSortType;
        searchIfNeed();
    }

    @OnClick(R.id.ll_search_dist)
    void searchDist(View view) {
        //搜索距离
        if (distSortType) {
            searchType = CodeMap.SearchType.DistAsc;
            setSelectButton(CodeMap.SearchType.DistAsc.getSortType(),CodeMap.SearchType.DistAsc.getSortFieldName(), view);

        } else {
            searchType = CodeMap.SearchType.DistDesc;
            setSelectButton(CodeMap.SearchType.DistDesc.getSortType(),CodeMap.SearchType.DistDesc.getSortFieldName(), view);
        }
        distSortType = !distSortType;
        searchIfNeed();
    }


    /**
     * Clears the selection of every LinearLayout child in the button group and gives each
     * non-default one the neutral triangle on its first child. It then selects btn_view and,
     * unless sortFiledName matches the default sort's field name, puts a down arrow for "desc" or
     * an up arrow otherwise on btn_view's first child, which must be a TextView or the cast
     * throws.
     */
    public void setSelectButton(String sortType, String sortFiledName, View btn_view) {
        Drawable normalBitmap = getResources().getDrawable(R.drawable.bi_triangle_normal);
        // setCompoundDrawables needs bounds on the drawable, so each drawable is sized to its
        // minimum width and height before use.
        normalBitmap.setBounds(0, 0, normalBitmap.getMinimumWidth(), normalBitmap.getMinimumHeight());
        // 遍历按钮组里的所有按钮
        for (int i = 0; i < mBtnGroup.getChildCount(); i++) {
            View view = mBtnGroup.getChildAt(i);
            if (view instanceof LinearLayout) {
                // 取消选中，并把排序按钮右侧的图标恢复为默认
                view.setSelected(false);
                if (view.getId() != R.id.ll_search_default) {//不是综合的话
                    View tv_sort = ((LinearLayout) view).getChildAt(0);
                    if (tv_sort instanceof TextView) {

                        ((TextView) tv_sort).setCompoundDrawables(null, null, normalBitmap, null);


                    }
                }


            }

        }

        // 设置按下的按钮为选中状态
        btn_view.setSelected(true);
        // The default sort shows only its selected state, with no arrow.
        if (sortFiledName.equals(CodeMap.SearchType.Default.getSortFieldName())) {

        } else {
            if (btn_view instanceof LinearLayout) {

                TextView tv_sort = (TextView) (((LinearLayout) btn_view).getChildAt(0));
                if (sortType.equals(sortTypeDesc)) {//降序
                    Drawable mDown = getResources().getDrawable(R.drawable.bi_triangle_down_selected);
                    mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());
                    tv_sort.setCompoundDrawables(null, null, mDown, null);

                } else {//升序
                    Drawable mUp = getResources().getDrawable(R.drawable.bi_triangle_up_selected);
                    mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());
                    tv_sort.setCompoundDrawables(null, null, mUp, null);

                }

            }
        }

    }



    /**
     * 如果需要，执行搜索操作
     */
    private void searchIfNeed() {
        // Every call restarts from page 1 and empties the grid before the keyword is checked, so a
        // blank keyword leaves an empty grid and a toast.
        mPageNo = 1;
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        if (StringUtils.isNoneBlank(mLastKeyword)) {
            showProgress();
            searchInputView.clearFocus();
            KeyboardUtils.hideKeyboard(mContext, searchInputView);
            searchNearbyProduct(mLastKeyword);
            mSearchView.setVisibility(View.VISIBLE);

        } else {
            Utils.showToast("请输入关键字");

        }
    }

    /**
     * Refresh方面
     */

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 执行搜索
        searchIfNeed();
    }

    /**
     * Loads more only when a keyword exists and the last response reported a next page. mPageNo
     * becomes that response's page plus one, so a result for page 2 with more data leads to a
     * request for page 3. Otherwise false is returned and nothing is sent.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (StringUtils.isNoneBlank(mLastKeyword)
                && mSearchResult != null && mSearchResult.isHasNext()) {
            mPageNo = mSearchResult.getPageNo() + 1;
            showProgress();
            searchInputView.clearFocus();
            KeyboardUtils.hideKeyboard(mContext, searchInputView);
            searchNearbyProduct(mLastKeyword);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 查询附近商品
     * @param keyword 关键字
     */
    private void searchNearbyProduct(String keyword) {
        // Builds the request from mPageNo, a page size of 10, the selected address's latitude and
        // longitude parsed to Double, and the sort field and direction of searchType at call time.
        OutSearchNearbyProduct.Param param = new OutSearchNearbyProduct.Param();
        param.setKeyword(keyword);
        param.setPageNo(mPageNo);
        param.setPageSize(10);
        param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        param.setSortFieldName(searchType.getSortFieldName());
        param.setSortType(searchType.getSortType());

        MainBusiness.searchNearbyProduct(this, param, new HandleResultCallback<SearchNearbyProductResult>() {

            @Override
            public void onHandleResponse(ResponseModel<SearchNearbyProductResult> response) {
                mSearchResult = response.getData();
                // Page 1 or lower replaces the list, and later pages append to it.
                if (mPageNo <= 1) {
                    dataList.clear();
                }

                if (mSearchResult != null) {
                    List<ProductItem> productList = mSearchResult.getProductList();
                    dataList.addAll(productList);
                }
                mAdapter.notifyDataSetChanged();
                // Both refresh states are ended because the same callback serves a new search and
                // a load-more.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // An empty list after the update shows the reload layout with the empty-product
                // message in place of hiding the progress.
                if (CollectUtils.isEmpty(dataList)) {
                    showReloadLayout(new CallType("Search","重新加载",R.drawable.no_content_bg), Utils.getString(R.string.pruduct_empty));
                } else {
                    hideProgress();
                }
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                // Failure ends the progress and both refresh states, then returns the base
                // callback's result.
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }


    /**
     * position indexes dataList directly because the adapter is built over the same list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //商品详情
        launch(IntentHelper.productDetail(mContext, dataList.get(position).getProductId()));

    }
    private void updateCartInfo(int num, String amount) {
        mFloatCartView.setNum(num);
        mFloatCartView.setAmount(DJUtils.formatMoney(amount));
    }

    @Override
    public void onCallReload(CallType callType) {
        // Reload reruns the search with the text now in the input, not with the stored
        // mLastKeyword.
        onClickSearchActionBtn();
    }

    /***
     * 添加商品到购物车
     *
     */
    public void addCart(String proNo, final ImageView cartView){
        // A blank product number returns with no animation and no request.
        if (StringUtils.isBlank(proNo)){
            return;
        }
        //判断是否登录，已登录时播放加入购物车动画
         if (UserBusiness.isLogin()){
             AddCartAnimation.AddToCart(cartView,end, this, relativeLayout,1);
         }
        OutAddCart.Param out = new OutAddCart.Param();
        out.setNum("1");//每次只加一件
        out.setSellType("1");
        out.setProNo(proNo);
        CartBusiness.addCart(this, out, new HandleResultCallback<AddCartResult>() {
            @Override
            public void onHandleResponse(ResponseModel<AddCartResult> response) {

                hideProgress();
                AddCartResult addCartResult = response.getData();
                // On success the floating cart shows the quantity and the money-formatted total
                // from the response; a null result leaves the cart unchanged.
                if (addCartResult!=null){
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
