/*
 * Lists the supported cities in a grid and returns the tapped one to the calling screen. The grid
 * adapter is created over mDataList before AddressBusiness.fetchSupportCityList runs, and a
 * successful response replaces the list contents and notifies the adapter. A failed fetch shows
 * the reload layout, and onCallReload fetches again. A tap stores the chosen SupportAddress under
 * KEY_RESULT_SUPPORT_ADDRESS, sets RESULT_OK and finishes.
 */
package dj.o2o.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.SupportAddress;

import dj.o2o.adapter.OpenCityGridViewAdapter;

import java.util.List;

/**
 * Function:支持城市列表
 */

public class OpenCityActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.grid)
    GridView gridView;
    private OpenCityGridViewAdapter mSupportCityAdapter;
    /**
     * Final and shared with the adapter, so it is only ever cleared and refilled, never replaced.
     */
    private final List<SupportAddress> mDataList = CollectUtils.newArrayList();
    /**
     * Extra key a calling screen uses to read the selected city from the result Intent.
     */
    public static final String KEY_RESULT_SUPPORT_ADDRESS = "KEY_RESULT_SUPPORT_ADDRESS";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opencity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        gridView.setOnItemClickListener(this);
    }

    private void initData() {
        mSupportCityAdapter = new OpenCityGridViewAdapter(this, mDataList);
        gridView.setAdapter(mSupportCityAdapter);
        fetchSupportCityList();
    }

    private void fetchSupportCityList() {
        AddressBusiness.fetchSupportCityList(this,  new HandleResultCallback<List<SupportAddress>>() {

            @Override
            public void onHandleResponse(ResponseModel<List<SupportAddress>> response) {
                // Hides any reload layout left over from an earlier failed attempt.
                hideReloadLayout();
                List<SupportAddress> data = response.getData();
                // Clearing first makes a reload replace the list rather than append duplicates.
                mDataList.clear();
                mDataList.addAll(data);
                mSupportCityAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                showReloadLayout(errorInfo);
                // After showing the reload layout, the remaining failure handling is left to the
                // base callback.
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("城市列表");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // The SupportAddress object itself is stored as an extra, so it must be Serializable or
        // Parcelable for this call to compile.
        data.putExtra(KEY_RESULT_SUPPORT_ADDRESS,mDataList.get(position));
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCallReload(CallType callType) {
        super.onCallReload(callType);
        fetchSupportCityList();
    }
}
