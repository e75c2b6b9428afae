/*
 * Drives the home screen: it resolves a delivery address, fetches floor rows for that address's
 * coordinates, then fetches paged recommendation rows into the same list, and shows them all in
 * one list view. It can also swap the main page for an inline search panel that lists saved
 * history. onCreateView binds the views, wires listeners and adapters, then reads the address and
 * calls loadData. loadData runs queryHomeFloor, and its success clears the list and requests
 * recommendation page 1; load-more appends later pages. With no stored address, a location
 * listener builds one from the fix and runs the same load, and an address picked in the address
 * screen comes back through onActivityResult and reloads.
 */
package dj.o2o.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baidu.location.BDLocation;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.common.BaseFragment;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJLocationListener;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.pritatec.o2o.mall.utlis.LocationHelper;
import com.pritatec.o2o.mall.utlis.SearchHistoryUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.MainBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutFloor;
import com.drabera.dj.libs.data.request.OutRecommend;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.Floor;
import com.drabera.dj.libs.data.response.FloorData;
import com.drabera.dj.libs.data.response.Recommend;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewFloorItem;
import com.drabera.dj.libs.network.exception.BaseException;

import dj.o2o.adapter.FloorAdapter;
import dj.o2o.adapter.SearchHistoryListAdapter;
import dj.o2o.user.SwitchAddressActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @className: HomeFloorFragment
 * @description: 首页楼层控件
 */
public class HomeFloorFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener, MainActivity.FragmentOnKeyDown {
    /**
     * Request code for the address-switch screen; 1 << 12 is 4096, and onActivityResult reacts
     * only to this code.
     */
    public static final int REQUEST_CODE_FROM_SHOP = 1 << 12;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private FloorAdapter mFloorAdapter;

    /**
     * Single backing list for FloorAdapter: floor rows first, then recommendation rows and
     * possibly the end hint. It is final so the adapter keeps the same list; code mutates it in
     * place and then notifies the adapter.
     */
    private final List<ViewFloorItem> mDataList = CollectUtils.newArrayList();

    /**
     * 当前选择的地址
     */
    private AddressItem mSelectedAddress;
    @BindView(R.id.homeAddrView)
    TextView homeAddrView;
    @BindView(R.id.searchBar)
    LinearLayout searchBar;
    @BindView(R.id.keyWord)
    EditText keyWord;
    @BindView(R.id.mainPage)
    LinearLayout mainPage;
    @BindView(R.id.searchListView)
    ListView searchListView;

    private SearchHistoryListAdapter searchHistoryListAdapter;
    /**
     * History entries in display order, refilled in place by showSearchHistory and shared with
     * SearchHistoryListAdapter, so it must not be replaced with a new list.
     */
    private List<String> searchHistoryList = CollectUtils.newArrayList();
    /**
     * Footer that clears the history; it is visible only while showSearchHistory finds entries.
     */
    private View footerView;

    /**
     * Recommendation page last requested: reset to 1 after each floor success and set to the
     * server's page plus one on load-more.
     */
    private int mPageNo = 1;

    /**
     * Last recommendation page received; its hasNext flag decides whether load-more runs and
     * whether the end hint is appended.
     */
    private Recommend mRecommend;

    /**
     * 是否已经拉取到猜你喜欢的数据
     */
    private boolean hasRecommendSection = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows right after the view exists and before initView, which uses the bound
        // fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        initView();

        // The address is read before loadData because loadData branches on mSelectedAddress.
        updateAddressInfo();

        // 显示加载
        showProgress();

        // 加载初始数据
        loadData();

        return view;
    }

    @Nullable
    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_floor, container, false);
    }


    /**
     * Registers this fragment with the host so back presses reach onKeyDown; the cast means the
     * host activity must be MainActivity.
     */
    private void initView() {
        ((MainActivity) getActivity()).setmFragmentOnKeyDown(this);
        listView.setOnItemClickListener(this);

        // Pull-to-refresh and load-more gestures call back into onBGARefreshLayoutBeginRefreshing
        // and onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));

        mFloorAdapter = new FloorAdapter(getActivity(), mDataList, this);
        listView.setAdapter(mFloorAdapter);

        initSearchListView();

        initSearchBar();
    }

    private void initSearchBar() {
        keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its id, opens search with the trimmed text and then
                // stores that text in history.
                toSearchActivity(keyWord.getText().toString().trim());
                DJUtils.saveSearchHistory(keyWord.getText().toString().trim());

                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // The navbar background becomes transparent and its content is replaced by the home
        // navigation layout, sized MATCH_PARENT (-1) in both directions.
        navbar.getNavbar().setBackgroundResource(android.R.color.transparent);
        View view = View.inflate(getContext(), R.layout.view_home_navi, null);
        navbar.setContentView(view, new Toolbar.LayoutParams(-1, -1));
    }

    @OnClick(R.id.searchBtn)
    void onClickSearchBtn() {
        // Search mode opens only once an address is selected; otherwise the tap does nothing.
        if(AddressBusiness.getSelectedAddress()!=null) {
            searchStyle(true);
        }
    }


    public void toSearchActivity(String keyWord) {
        startActivity(IntentHelper.toSearchActivity(getActivity(), keyWord));
        // The panel is closed after launching search, so the main page shows when the user
        // returns.
        searchStyle(false);
    }

    private void initSearchListView() {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.view_search_history_header, null);
        // Header and footer are added before setAdapter, which older ListView versions require.
        searchListView.addHeaderView(headerView);
        footerView = getActivity().getLayoutInflater().inflate(R.layout.view_search_history_bottom, null);
        footerView.setVisibility(View.GONE);
        searchListView.addFooterView(footerView);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchHistory();
            }
        });

        searchHistoryListAdapter = new SearchHistoryListAdapter(getActivity(), this, searchHistoryList);
        searchListView.setAdapter(searchHistoryListAdapter);

        searchListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the history list hides the keyboard; returning false lets the list
                // still scroll and take clicks.
                KeyboardUtils.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    /**
     * Clearing is followed by a refresh, which empties the list and hides the footer.
     */
    private void clearSearchHistory() {
        SearchHistoryUtils.clear();
        showSearchHistory();
    }

    /**
     * Opening refreshes history first and then focuses the keyword field with the keyboard;
     * closing restores the main page and hides the keyboard.
     */
    private void searchStyle(boolean searchStyleStarts) {

        if (searchStyleStarts) {
            //搜索样式开始
            showSearchHistory();
            searchBar.setVisibility(View.VISIBLE);
            mainPage.setVisibility(View.GONE);

            KeyboardUtils.showKeyboard(getActivity(), keyWord);
        } else {
            //搜索样式结束
            mainPage.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);

            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @OnClick(R.id.homeAddrView)
    void onClickHomeAddrView() {
        Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
        // The chosen address comes back in onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_FROM_SHOP);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the address is re-read and floors and
        // recommendations reload.
        fetchDataIfVisible();
    }

    private void fetchDataIfVisible() {
        if (!isHidden()) {
            updateAddressInfo();
            loadData();
        }
    }

    /**
     * Reads the address again each time. With none available it starts location, and the label
     * shows the locating text until a result arrives.
     */
    private void updateAddressInfo() {
        String address = null;

        // getAddressItem falls back to the located address and stores it as the selection, so this
        // may return it.
        mSelectedAddress = getAddressItem();
        if (mSelectedAddress != null) {
            address = mSelectedAddress.getAddress();
        } else {
            startLocation();
        }

        if (mSelectedAddress != null) homeAddrView.setText(formatTargetAddress(address));
    }

    private String formatTargetAddress(String address) {
        // A null or blank address, e.g. "  ", shows the choose-area prompt.
        return StringUtils.isBlank(address) ? "请选择区域" : address;
    }


    /**
     * Without an address the spinner is hidden and a reload screen with code "SwitchAddress" is
     * shown; its action makes onCallReload open the address picker.
     */
    private void loadData() {
        // 刷新楼层数据和推荐数据
        if (mSelectedAddress != null)
            queryHomeFloor();
        else {
            hideProgress();
            showReloadLayout(new CallType("SwitchAddress", Utils.getString(R.string.switch_address), R.drawable.no_content_bg), Utils.getString(R.string.no_shop_hint));
        }
    }

    private void showSearchHistory() {
        searchHistoryList.clear();
        Map<String, String> hisAll = SearchHistoryUtils.getAll();
        if (CollectUtils.isEmpty(hisAll)) {
            footerView.setVisibility(View.GONE);
        } else {
            // Keys are sorted ascending and read from last to first, so entries appear in
            // descending key order; keys a, b, c give c, b, a.
            Object[] keys = hisAll.keySet().toArray();
            Arrays.sort(keys);
            int keyLeng = keys.length;
            for (int i = 1; i <= keyLeng; i++) {
                searchHistoryList.add(hisAll.get(keys[keyLeng - i]));
            }
            footerView.setVisibility(View.VISIBLE);
        }
        // The adapter is invalidated after every refill, including the empty case.
        searchHistoryListAdapter.notifyDataSetInvalidated();

    }

    /**
     * 查询猜你喜欢
     *
     * @param pageNo
     */
    private void queryRecommend(int pageNo) {
        OutRecommend.Param param = new OutRecommend.Param();
        // Coordinates are stored as strings on the address and parsed to Double here; the page
        // size is fixed at 10.
        param.setLatitude(NumberUtils.createDouble(mSelectedAddress.getLat()));
        param.setLongitude(NumberUtils.createDouble(mSelectedAddress.getLng()));
        param.setPageNo(pageNo);
        param.setPageSize(10);
        MainBusiness.queryRecommend(this, param, new HandleResultCallback<Recommend>() {
            @Override
            public void onHandleResponse(ResponseModel<Recommend> response) {
                hideProgress();

                // Pages are appended after the floor rows. A page without data adds no rows.
                mRecommend = response.getData();

                // The first non-empty page after a floor load is mapped with true and sets
                // hasRecommendSection, so later pages map with false. A first page with null or
                // empty data goes to the else branch and leaves the flag off.
                if (!hasRecommendSection && (mRecommend != null && CollectUtils.isNotEmpty(mRecommend.getData()))) {
                    hasRecommendSection = true;
                    mDataList.addAll(Mapping.toListViewFloorItem(mRecommend, true));
                } else if (mRecommend != null) {
                    mDataList.addAll(Mapping.toListViewFloorItem(mRecommend, false));
                }

                // 如果楼层结束则添加楼层底部提示
                if (mRecommend != null && !mRecommend.isHasNext()) {
                    mDataList.addAll(Mapping.getHomePageHint());
                }

                // 更新适配器
                mFloorAdapter.notifyDataSetChanged();

                // 结束刷新状态
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();

                hideProgress();
            }

            @Override
            public boolean onHandleFailure(Exception exception, String errorInfo) {
                // 更新适配器
                mFloorAdapter.notifyDataSetChanged();

                // 结束刷新状态
                hideProgress();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                return true;
            }
        });

    }

    private void queryHomeFloor() {
        // 查询楼层
        OutFloor.Param ofParam = new OutFloor.Param();
        ofParam.setLatitude(NumberUtils.createDouble(mSelectedAddress.getLat()));
        ofParam.setLongitude(NumberUtils.createDouble(mSelectedAddress.getLng()));
        MainBusiness.queryHomeFloor(this, ofParam, new HandleResultCallback<Floor>() {
            @Override
            public void onHandleResponse(ResponseModel<Floor> response) {
                // 添加楼层
                mDataList.clear();
                mDataList.addAll(Mapping.toListViewFloorItem(response.getData().getData()));
                mFloorAdapter.notifyDataSetChanged();

                // Resetting the flag makes the next non-empty recommendation page start the
                // section again.
                hasRecommendSection = false;

                // Only the refresh indicator stops here; the spinner stays until the
                // recommendation callback hides it.
                mRefreshLayout.endRefreshing();

                mPageNo = 1;
                queryRecommend(mPageNo);
            }

        @Override
        public boolean onHandleFailure(Exception exception, String errorInfo) {
            hideProgress();
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            // Failure also empties the list and resets the section flag, so the reload screen
            // covers an empty list.
            mDataList.clear();
            mFloorAdapter.notifyDataSetChanged();
            hasRecommendSection = false;
            if (exception instanceof BaseException) {
                ResponseModel responseModel = ((BaseException) exception).responseModel;
                // Server code "10001" leads to the switch-address screen; every other failure
                // shows errorInfo with a reload action carrying CallType.Reload's code.
                if (responseModel != null && StringUtils.equals("10001", responseModel.getCode())) {
                    showReloadLayout(new CallType("SwitchAddress", Utils.getString(R.string.switch_address), R.drawable.no_content_bg), Utils.getString(R.string.no_shop_hint));
                    return true;
                }
            }
            showReloadLayout(new CallType(CallType.Reload.getCode(), "重新加载", R.drawable.no_content_bg), errorInfo);
            // After the reload screen is shown, the base class handling runs as well.
            return super.onHandleFailure(exception, errorInfo);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // 下拉刷新会刷新楼层和推荐内容
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        boolean handled = false;
        // Load-more is taken only when the last page reports a next page; returning false tells
        // the layout nothing is loading. The next page comes from the server's page number, e.g.
        // page 2 requests 3.
        if (mRecommend != null && mRecommend.isHasNext()) {
            mPageNo = mRecommend.getPageNo() + 1;
            queryRecommend(mPageNo);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDataList directly; end hint rows are skipped by their style, and other
        // rows route by their to and params values.
        if (mDataList.get(position) != null) {
            FloorData floorData = mDataList.get(position).getFloorData();
            if (floorData != null && CodeMap.FloorStyle.HomePageHint != CodeMap.FloorStyle.get(floorData.getFloorStyle())) {
                // 路由跳转
                LaunchUtils.router(getContext(), floorData.getTo(), floorData.getParams());
            }
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        searchStyle(false);
    }

    @Override
    public void onCallReload(CallType callType) {
        // "SwitchAddress" always opens the address screen; any other code opens it too while no
        // address exists, and otherwise reloads.
        if (StringUtils.equals("SwitchAddress", callType.getCode())) {
            Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
            startActivityForResult(intent, REQUEST_CODE_FROM_SHOP);
        } else {
            // 地址未获取到
            if (mSelectedAddress == null) {
                Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FROM_SHOP);
            } else
                loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FROM_SHOP:
                // Only RESULT_OK is handled; the address is saved as the selection first because
                // updateAddressInfo re-reads the selection from AddressBusiness rather than this
                // field.
                if (resultCode == getActivity().RESULT_OK) {
                    mSelectedAddress = (AddressItem) data.getSerializableExtra("KEY_ADDRESSITEM");
                    // 保存当前选择的地址
                    AddressBusiness.setSelectedAddress(mSelectedAddress);

                    updateAddressInfo();
                    loadData();
                }
                break;
        }
    }

    /**
     * Shows the spinner and the locating label, then registers a new listener before starting;
     * each listener removes itself on its first callback.
     */
    private void startLocation() {
        showProgress();
        homeAddrView.setText(formatTargetAddress("正在定位中..."));
        LocationHelper.getInstance().addListener(new MyLocationListener());
        LocationHelper.getInstance().startLocation();
    }

    private class MyLocationListener implements DJLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Removing itself first means one listener handles one fix; fixes that arrive while
            // the fragment isn't visible are dropped.
            LocationHelper.getInstance().removeListener(this);
            if (isVisible()) {
                int type = location.getLocType();
                // GPS, network and offline fix types count as success; any other type shows the
                // reload screen asking for an address.
                boolean success = BDLocation.TypeGpsLocation == type
                        || BDLocation.TypeNetWorkLocation == type
                        || BDLocation.TypeOffLineLocation == type;

                if (success) {
                    hideProgress();

                    // Province, city and district each fill both the code and the name field, the
                    // street becomes the address line, and the coordinates are kept as strings on
                    // the item and saved through DJSPUtils.
                    AddressItem addressItem = new AddressItem();
                    // 省份赋值
                    addressItem.setProvince(location.getProvince());
                    addressItem.setProvinceName(location.getProvince());
                    // 城市
                    addressItem.setCity(location.getCity());
                    addressItem.setCityName(location.getCity());
                    // 区县
                    addressItem.setDistrict(location.getDistrict());
                    addressItem.setDistrictName(location.getDistrict());

                    addressItem.setAddress(location.getStreet());

                    addressItem.setLat(String.valueOf(location.getLatitude()));
                    addressItem.setLng(String.valueOf(location.getLongitude()));

                    DJSPUtils.saveLocationLatitude(String.valueOf(location.getLatitude()));
                    DJSPUtils.saveLocationLongitude(String.valueOf(location.getLongitude()));

                    // 保存定位地址
                    AddressBusiness.setLocationAddress(addressItem);

                    // 如果选择的地址为空则设置为定位地址
                    if (AddressBusiness.getSelectedAddress() == null)
                        AddressBusiness.setSelectedAddress(addressItem);
                    // The location becomes the selection only when none exists, so a picked
                    // address is kept; updateAddressInfo then reads whichever is selected, and
                    // loadData queries with it.
                    updateAddressInfo();
                    L.w("定位成功，完成请求店铺...");
                    loadData();
                } else {
                    showReloadLayout(CallType.Reload, "请您选择地址");
                }
            }
        }
    }

    /**
     * Reloads floors and recommendations for the current address.
     */
    public void countdownEnd() {
        loadData();
    }

    @Override
    public boolean onKeyDown() {
        // Back is consumed only while the search panel is visible, and it closes the panel;
        // otherwise false leaves the key to the activity.
        boolean exit = false;
        if (searchBar.getVisibility() == View.VISIBLE) {
            searchStyle(false);
            exit = true;
        }
        return exit;
    }

    @Override
    public void onClickHome() {
        onClickHomeTab();
    }

    public void onClickHomeTab() {
        // 判断当前是否已经在列表顶部，否则返回顶部
        View firstChild = listView.getChildAt(0);
        // Scrolls only when not already at the top: either row 0 isn't the first visible row, or
        // it is partly scrolled off (negative top).
        if (listView.getFirstVisiblePosition() != 0 || (firstChild != null && firstChild.getTop() < 0)) {
            backToTop();
        }
    }

    private void backToTop() {
        listView.setSelection(0);
    }

    /**
     * @return 获取当前的地址信息
     * @see #onActivityResult(int, int, Intent)
     */
    private AddressItem getAddressItem() {
        // Falls back to the located address and saves it as the selection; when both are null,
        // null is saved and returned.
        AddressItem addressItem = AddressBusiness.getSelectedAddress();
        if (addressItem == null) {
            addressItem = AddressBusiness.getLocationAddress();
            AddressBusiness.setSelectedAddress(addressItem);
        }
        return addressItem;
    }

    /**
     * Same jump to row 0 as backToTop, reachable from outside the fragment.
     */
    public void toTop() {
        listView.setSelection(0);
    }
}
