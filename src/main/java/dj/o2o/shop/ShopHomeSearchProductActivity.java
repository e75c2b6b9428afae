/*
 * A product search screen scoped to one outlet, whose id comes from the launching intent, that
 * switches between a search-history list and a paged two-column result grid. A search starts from
 * the keyboard action, the search button, queryData or pull-to-refresh, and each of these sets
 * keyWordText and pageNo before calling fetchSearchData. Replies fill the shared dataList that
 * backs the grid adapter, and the last reply, kept in data, decides whether load-more can fetch
 * another page. addCart posts one unit to the cart and refreshes the floating cart badge.
 */
package dj.o2o.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pritatec.o2o.mall.utlis.SearchHistoryUtils;
import com.pritatec.o2o.mall.views.FloatCartView;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.business.ShopBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.request.OutShopProductFloor;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.ShopHomeSearchResponse;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewShopHomePageItem;

import dj.o2o.adapter.SearchHistoryListAdapter;
import dj.o2o.adapter.ShopHomeSearchAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ShopHomeSearchProductActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
	public static final String KEY_OUTLET_ID = "OUTLET_ID";
	@BindView(R.id.refreshLayout)
	BGARefreshLayout refreshLayout;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.search)
	TextView search;
	@BindView(R.id.searchListView)
	ListView searchListView;
	@BindView(R.id.relativeLayout)
	RelativeLayout relativeLayout;
	@BindView(R.id.searchStyle)
	LinearLayout searchStyle;
	@BindView(R.id.cancel)
	TextView cancel;
	@BindView(R.id.keyWord)
	EditText keyWord;
	@BindView(R.id.floatCartView)
	FloatCartView mFloatCartView;
	@BindView(R.id.end)
	View end;
	/**
	 * The page to request: reset to 1 for every new search or refresh, and set to the last reply's
	 * page plus one for load-more.
	 */
	private int pageNo = 1;
	private View footerView;
	private SearchHistoryListAdapter searchHistoryListAdapter;
	private List<String> searchHistoryList = CollectUtils.newArrayList();
	private ShopHomeSearchAdapter adapter;
	private List<ViewShopHomePageItem> dataList = CollectUtils.newArrayList();
	private String keyWordText;
	/**
	 * The most recent successful search reply, read by load-more to check for a next page and get
	 * its number.
	 */
	private ShopHomeSearchResponse data;
	private String mOutletId;

	@Override
	protected void onNavbarCreate(NavbarHelper navbar) {
		super.onNavbarCreate(navbar);
		View view = View.inflate(this, R.layout.view_shop_home_search_navi, null);
		navbar.setContentView(view, new Toolbar.LayoutParams(-1, -1));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_home_search_product);
		ButterKnife.bind(this);
		processIntentData();
		initView();

	}

	/**
	 * Must run before any search, because fetchSearchData sends mOutletId with every request.
	 */
	private void processIntentData() {
		mOutletId = getIntent().getStringExtra(KEY_OUTLET_ID);
	}

	private void initView() {
		keyWord.setClickable(true);
		// Order matters: initSearchListView creates footerView and the history adapter that
		// showSearchHistory uses, and initRecyclerView creates the adapter that
		// setOnItemClickListener registers on.
		initSearchListView();
		switchSearchHistoryView(false);
		showSearchHistory();
		initRecyclerView();
		initSearchBar();
		setOnItemClickListener();
	}

	/**
	 * recyclerView点击事件监听
	 */
	private void setOnItemClickListener() {
		adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Only entries of a type other than 0 that carry a product bean open the detail
				// page, so tapping full-width hint rows does nothing.
				if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null && dataList.get(position).getType() != 0
						&& dataList.get(position).getProductListBean() != null) {
					String skuNo = dataList.get(position).getProductListBean().getProductId();
					startActivity(IntentHelper.productDetail(ShopHomeSearchProductActivity.this, skuNo));
				}
			}
		});
	}

	/**
	 * 搜索框监听
	 */
	private void initSearchBar() {
		// The listener fires for any editor action, since actionId is not checked; it returns
		// false, so the editor's own handling of the action still runs.
		keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				keyWordText = keyWord.getText().toString().trim();
				pageNo = 1;
				fetchSearchData(keyWordText);
				// The keyword is saved to history after the request starts, so the next
				// showSearchHistory call lists it.
				DJUtils.saveSearchHistory(keyWord.getText().toString().trim());
				return false;
			}
		});
	}

	private void initRecyclerView() {
		refreshLayout.setDelegate(this);
		final GridLayoutManager gManager = new GridLayoutManager(this, 2);
		refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
		adapter = new ShopHomeSearchAdapter(this, dataList);
		gManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				// Type 1 products take one of the two columns, while types 0 and 2 and any unknown
				// type fill the row; for example, types [0, 1, 1, 2] give a full row, two products
				// side by side, then a full row.
				if (CollectUtils.isNotEmpty(dataList) && dataList.get(position) != null) {
					switch (dataList.get(position).getType()) {
						case 0:
						case 2:
							return 2;

						case 1:
							return 1;
					}
				}
				return 2;
			}
		});
		mRecyclerView.setLayoutManager(gManager);
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * 搜索
	 *
	 * @param keyWord
	 */
	private void fetchSearchData(String keyWord) {
		// A blank keyword sends no request, but the refresh indicator still has to be ended, or a
		// pull-to-refresh with no keyword would keep spinning.
		if (StringUtils.isBlank(keyWord)) {
			refreshLayout.endRefreshing();
			Utils.showToast("请输入搜索关键字");
		} else {
			showProgress();
			OutShopProductFloor.Param param = new OutShopProductFloor.Param();
			param.setOutletId(mOutletId);
			param.setPageNo(pageNo);
			// Twenty results per page, so load-more asks for the next block of 20.
			param.setRecsPerPage(20);
			param.setQueryWord(keyWord);
            ShopBusiness.searchShopProduct(this, param, new HandleResultCallback<ShopHomeSearchResponse>() {
				@Override
				public void onHandleResponse(ResponseModel<ShopHomeSearchResponse> response) {
					// Any reply switches to the result view and hides the keyboard, and both
					// refresh and load-more indicators are ended whichever started the call.
					switchSearchHistoryView(true);
					hideProgress();
					refreshLayout.endRefreshing();
					refreshLayout.endLoadingMore();
					// In both empty branches dataList is left unchanged and only a message is
					// shown.
					if (response == null || response.getData() == null) {
						showMessage(new CallType("SalesPromotion", null, R.drawable.no_content_bg), "抱歉,没有找到商品额…");
					} else {
						data = response.getData();
						if (data.getTotal() == 0) {
							showMessage(new CallType("SalesPromotion", null, R.drawable.no_content_bg), "抱歉,没有找到商品额…");
						} else {
							// The server's page number decides the merge: page 1 replaces the
							// list, and later pages are appended.
							if (1 == data.getPageNo()) {
								dataList.clear();
							}
							dataList.addAll(Mapping.toListViewShopHomeSearchItem(data.getRows()));
							// On the last page a bottom hint entry is appended; since isHasNext is
							// false there, load-more will refuse further pages.
							if (data != null && !data.isHasNext()) {
								dataList.addAll(Mapping.getShopHomeBottomHint());
							}
							adapter.notifyDataSetChanged();
						}
					}
				}

				@Override
				public boolean onHandleFailure(Exception e, String errorInfo) {
					hideProgress();
					refreshLayout.endRefreshing();
					refreshLayout.endLoadingMore();
					switchSearchHistoryView(true);
					showReloadLayout(CallType.Reload, errorInfo);
					// Returns whatever the base callback decides after showing the reload layout.
					return super.onHandleFailure(e, errorInfo);
				}
			});

		}

	}

	private void initSearchListView() {//搜索列表
		View headerView = getLayoutInflater().inflate(R.layout.view_search_history_header, null);
		searchListView.addHeaderView(headerView);
		footerView = getLayoutInflater().inflate(R.layout.view_search_history_bottom, null);
		// The clear-history footer stays hidden until showSearchHistory finds saved entries;
		// clicking it wipes storage and rebuilds the list.
		footerView.setVisibility(View.GONE);
		searchListView.addFooterView(footerView);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearSearchHistory();
			}
		});
		searchHistoryListAdapter = new SearchHistoryListAdapter(this, ShopHomeSearchProductActivity.this, searchHistoryList);
		searchListView.setAdapter(searchHistoryListAdapter);
		searchListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the history list hides the keyboard, and returning false lets scrolling
				// and item clicks proceed normally.
				KeyboardUtils.hideKeyboard(ShopHomeSearchProductActivity.this);
				return false;
			}
		});
	}

	/**
	 * 搜索记录界面的切换
	 *
	 * @param showResult
	 */
	private void switchSearchHistoryView(boolean showResult) {
		if (showResult) {

			searchStyle.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
			search.setVisibility(View.VISIBLE);
			mFloatCartView.setVisibility(View.VISIBLE);
			KeyboardUtils.hideKeyboard(this);
		} else {
			mFloatCartView.setVisibility(View.GONE);
			searchStyle.setVisibility(View.VISIBLE);
			cancel.setVisibility(View.VISIBLE);
			search.setVisibility(View.GONE);
		}
	}

	private void clearSearchHistory() {
		SearchHistoryUtils.clear();
		showSearchHistory();
	}

	private void showSearchHistory() {
		// The list is cleared first so reloading never duplicates entries, and the adapter holds
		// this same list instance.
		searchHistoryList.clear();
		Map<String, String> hisAll = SearchHistoryUtils.getAll();
		if (CollectUtils.isEmpty(hisAll)) {
			footerView.setVisibility(View.GONE);
		} else {
			// Keys are sorted in natural order and read back from last to first, so values appear
			// in descending key order; keys a, c, b give the values for c, b, a.
			Object[] keys = hisAll.keySet().toArray();
			Arrays.sort(keys);
			int keyLeng = keys.length;
			for (int i = 1; i <= keyLeng; i++) {
				searchHistoryList.add(hisAll.get(keys[keyLeng - i]));
			}
			footerView.setVisibility(View.VISIBLE);
		}
		searchHistoryListAdapter.notifyDataSetInvalidated();
	}

	/**
	 * Tapping the search box reloads history and shows the history panel over the results.
	 */
	@OnClick(R.id.keyWord)
	void onclickKeyWord() {
		showSearchHistory();
		switchSearchHistoryView(false);
	}

	@OnClick(R.id.back)
	void back() {
		finish();
	}

	@OnClick(R.id.cancel)
	void cancel() {
		switchSearchHistoryView(true);
	}

	@OnClick(R.id.search)
	void search() {
		keyWordText = keyWord.getText().toString().trim();
		pageNo = 1;
		fetchSearchData(keyWordText);
	}


	/**
	 * The fly-to-cart animation only plays for logged-in users, but the add request of quantity 1
	 * is sent either way.
	 */
	public void addCart(String productId, ImageView cartView) {
		if (UserBusiness.isLogin()) {
			AddCartAnimation.AddToCart(cartView, end, this, relativeLayout, 1);
		}
		OutAddCart.Param param = new OutAddCart.Param();
		param.setNum("1");
		param.setSellType("1");
		param.setProNo(productId);
		CartBusiness.addCart(mContext, param, new HandleResultCallback<AddCartResult>() {

			@Override
			public void onHandleResponse(ResponseModel<AddCartResult> response) {
				hideProgress();
				Utils.showToast("已添加到购物车");
				AddCartResult addCartResult = response.getData();
				if (addCartResult != null) {
					// The badge is updated only when the reply carries cart totals; the amount
					// string is formatted by DJUtils.formatMoney.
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

	private void updateCartInfo(int num, String amount) {
		mFloatCartView.setNum(num);
		mFloatCartView.setAmount(DJUtils.formatMoney(amount));
	}

	/**
	 * Public entry point for searching a given word; the word is stored in keyWordText so later
	 * refresh and load-more repeat it, and it is also written back into the search box.
	 */
	public void queryData(String queryWord) {
		keyWordText = queryWord;
		pageNo = 1;
		fetchSearchData(queryWord);
		keyWord.setText(keyWordText);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
		// Pull-to-refresh repeats the last keyword from page 1; if none was entered,
		// fetchSearchData just ends the refresh.
		pageNo = 1;
		fetchSearchData(keyWordText);

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		// Returning true tells the layout a load began; false covers no search yet or no next
		// page. After a page-3 reply with more pages, pageNo becomes 4.
		if (data != null && data.isHasNext()) {
			pageNo = data.getPageNo() + 1;
			fetchSearchData(keyWordText);
			return true;
		}
		return false;
	}

}
