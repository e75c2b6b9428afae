/*
 * Lists shops and their products for one category within a category collection, queried by the
 * location of the selected address. When the view is created, the fragment reads its arguments and
 * loadData sends the query. A non-empty result rebuilds the adapter and a footer, which either
 * moves the host to the next category or says this is the last one; an empty result shows a
 * no-content message. The host activity must implement NextCategoryPage. Showing the fragment
 * again reloads the data without a progress indicator.
 */
package dj.o2o.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutProductByCategory;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;

import dj.o2o.adapter.CateShopProdAdapter;

import java.util.List;

public class CateProductFragment extends BaseFragment
  implements AdapterView.OnItemClickListener {

	/**
	 * The values are stored as fragment arguments so they survive re-creation, and fetchCateNo
	 * reads them back.
	 */
	public static CateProductFragment newInstance(String categoryCollectNo,String categoryNo,boolean hasNextCategory) {
		final CateProductFragment fragment = new CateProductFragment();
		Bundle bundle=new Bundle();
		bundle.putString(KEY_CATEGORY_COLLECT, categoryCollectNo);
		bundle.putString(KEY_CATEGORY, categoryNo);
		bundle.putBoolean(KEY_HASNEXT_CATEGORY, hasNextCategory);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static final String KEY_CATEGORY_COLLECT="category_collect";

	public static final String KEY_CATEGORY="categoryNo";
	
	public static final String KEY_HASNEXT_CATEGORY="has_next_category";

	private String categoryNo;

	private String categoryCollectNo;
	
	private boolean hasNextCategory;

	@BindView(R.id.lv_data)
	ListView lvData;

	private CateShopProdAdapter mAdapter;

	/**
	 * Position of the last visible row, for example 7 when rows 3 to 7 are visible, with footer
	 * rows counted.
	 */
	private int lastItem;

	private NextCategoryPage mNextCategoryPage;
	

	/**
	 * Replaced, not appended, by each successful query.
	 */
	private List<CategoryCollectProductResult.ShopProductItem> shopList = CollectUtils.newArrayList();

	private CategoryCollectProductResult mCateResult;

	private LinearLayout footView;
	private TextView footTextView;

	public interface NextCategoryPage {
		void toNextCategroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity does not implement
		// NextCategoryPage.
		mNextCategoryPage = (NextCategoryPage) activity;
	}

	@Override
	public View onCreateViewNavbar(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(
                                          R.layout.fragment_product_bycate, container, false);
		ButterKnife.bind(this, view);
		lvData.setOnItemClickListener(this);
		// The arguments must be read before loadData, which sends categoryNo and
		// categoryCollectNo.
		fetchCateNo();
		loadData(categoryNo, true);
		return view;
	}

	private void fetchCateNo() {
		final Bundle bundle = getArguments();
		if (bundle != null) {
			categoryNo = bundle.getString(KEY_CATEGORY);
			categoryCollectNo = bundle.getString(KEY_CATEGORY_COLLECT);
			hasNextCategory = bundle.getBoolean(KEY_HASNEXT_CATEGORY);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected boolean needCreateNavbar() {
		return false;
	}

	private void initProdView() {
		// Removing the old footer keeps each reload from stacking another footer under the list.
		if (footView != null) {
			lvData.removeFooterView(footView);
		}
		// A new adapter is needed because shopList is reassigned on each load, so an earlier
		// adapter would still hold the old list.
		mAdapter = new CateShopProdAdapter(getActivity(), shopList);
		footView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.view_category_page_bottom, null);
	    footTextView = (TextView) footView.findViewById(R.id.footTextView);
		// The footer is clickable only when a next category exists; otherwise it only shows a
		// last-page notice.
		if (hasNextCategory) {
			footTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mNextCategoryPage.toNextCategroy();
				}
			});
			footTextView.setText("点击进入下一分类 >");
		} else {
			footTextView.setText("已是最后一页分类 !");
		}
		// The footer is added before setAdapter, which ListView required on platform versions
		// before KitKat.
		lvData.addFooterView(footView);
		lvData.setAdapter(mAdapter);
		lvData.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && lastItem == mAdapter.getCount()) {
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
				// For example, firstVisibleItem 3 with 5 visible rows gives 7.
				lastItem = firstVisibleItem + visibleItemCount - 1;
			}
		});
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	private void loadData(String categoryNo, boolean ifNeedShowPro) {
		if (ifNeedShowPro) {
			showProgress();
		}

		OutProductByCategory.Param param = new OutProductByCategory.Param();
		param.setCurrentCategoryNo(categoryNo);
	    param.setProductCategoryCollectNo(categoryCollectNo);
		// Latitude and longitude come from the selected address's lat and lng values, converted to
		// Double.
		param.setLatitude(NumberUtils.createDouble(AddressBusiness
				.getSelectedAddress().getLat()));
		param.setLongitude(NumberUtils.createDouble(AddressBusiness
				.getSelectedAddress().getLng()));
		MainBusiness.queryProductByCategory(CateProductFragment.this, param,
				new HandleResultCallback<CategoryCollectProductResult>() {
					@Override
					public void onHandleResponse(
							ResponseModel<CategoryCollectProductResult> response) {
						mCateResult = response.getData();
						// If the data is null, the previous shopList is kept, so the empty check
						// below tests the earlier list.
						if (mCateResult != null) {
							shopList = mCateResult.getShopProductList();
							L.d("shopList", shopList);
						}

						// The progress indicator is hidden on every response, even when the reload
						// started without one.
						hideProgress();
						if (CollectUtils.isEmpty(shopList)) {
							showMessage(
									new CallType("CategoryCollect", null,
											R.drawable.no_content_bg), "抱歉，附近无商品数据哦~");
						} else {
							initProdView();
						}

					}

					@Override
					public boolean onHandleFailure(Exception e, String errorInfo) {
						// Hiding the progress here keeps a failed request from leaving the
						// indicator on screen.
						hideProgress();
						return super.onHandleFailure(e, errorInfo);
					}

				});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// This runs on both hide and show, and fetchDataIfVisible reloads only on show.
		fetchDataIfVisible();
	}

	private void fetchDataIfVisible() {
		if (!isHidden()) {
			// The reload runs without a progress indicator, so returning to this fragment
			// refreshes quietly.
			loadData(categoryNo, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container,
				savedInstanceState);
		// Binds the views found under the root view returned by the base class.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

}
