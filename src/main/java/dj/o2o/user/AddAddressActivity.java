/*
 * Creates a new delivery address or edits one passed in through the intent. An AddressItem extra
 * switches the screen into edit mode and fills the fields from it. Otherwise the item is only
 * created once the user picks a location, and save() will not continue until it exists. save()
 * checks the typed fields, writes them into the item and sends it to AddressBusiness as an add or
 * an update; both success paths and the navbar back button finish with RESULT_OK.
 */
package dj.o2o.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.AddressItem;

public class AddAddressActivity extends BaseActivity {

    /**
     * Value of the KEY_EDIT_ADDRESS_FLAG extra that selects the edit title; any other value, or no
     * extra, gives the new-address title.
     */
    public static final String VALUE_EDIT_ADDRESS_FLAG = "VALUE_EDIT_ADDRESS_FLAG";
    public static final String KEY_EDIT_ADDRESS_FLAG = "KEY_EDIT_ADDRESS_FLAG";
    /**
     * Extra holding a serialized AddressItem. Whether it is present, not the flag, decides whether
     * save() updates or adds.
     */
    public static final String KEY_EDIT_ADDRESS_ADDRESSITEM = "KEY_EDIT_ADDRESS_ADDRESSITEM";

    public static final int REQUEST_CODE_TO_BAIDUMAP = 4096;

    @BindView(R.id.tv_user_area)
    TextView tvUserArea;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;

    /**
     * The address being built. In add mode it is null until a location is picked, and it is then
     * shared by the picker result and save().
     */
    private AddressItem addressItem;
    private String editAddressFlag;
    /**
     * Stays true unless an existing item arrives in the intent; decides between addAddress and
     * updateAddress.
     */
    private Boolean isAdd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        processIntentData();
    }

    private void processIntentData() {
        Intent intent = getIntent();
        if(intent != null) {
            addressItem = (AddressItem)intent.getSerializableExtra(KEY_EDIT_ADDRESS_ADDRESSITEM);
            if(addressItem != null) {
                isAdd = false;
                // save() stores the address as area + one space + detail, so splitting at the
                // first space separates them again. The rest of the text stays in the detail.
                String[] addresArray = addressItem.getAddress().split(" ", 2);
                if(addresArray.length > 0) {
                    tvUserArea.setText(addresArray[0]);
                }
                if(addresArray.length > 1) {
                    etUserAddress.setText(addresArray[1]);
                }
                etUserName.setText(addressItem.getRealName());
                etUserPhone.setText(addressItem.getCellphone());
            }
            editAddressFlag = intent.getStringExtra(KEY_EDIT_ADDRESS_FLAG);
        }
        // The title follows only the flag extra and is chosen independently of isAdd.
        if(StringUtils.equals(VALUE_EDIT_ADDRESS_FLAG, editAddressFlag)) {
            getNavbar().setCenterText("编辑收货地址");
        }else {
            getNavbar().setCenterText("新建收货地址");
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        // Leaving through the navbar also reports RESULT_OK even when nothing was saved, so a
        // caller that reloads on RESULT_OK reloads here too.
        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_getLocation)
    void getLocation() {
        Intent intent = new Intent(this, PickLocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TO_BAIDUMAP);

    }

    @OnClick(R.id.tv_user_area)
    void getLocationByuserArea() {
        Intent intent = new Intent(this, PickLocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TO_BAIDUMAP);
    }

    @OnClick(R.id.tv_save)
    void save() {
        // The checks run in order and stop at the first failure, each showing its own toast. A
        // null addressItem means no location has been picked in add mode.
        if(addressItem == null) {
            Utils.showToast("请您检查定位地址");
        }else if(StringUtils.isBlank(etUserAddress.getText().toString().trim())) {
            Utils.showToast("请输入门牌号");
        }else if(StringUtils.isBlank(etUserName.getText().toString().trim())) {
            Utils.showToast("请输收货人名称");
        }else if(StringUtils.isBlank(etUserPhone.getText().toString().trim()) || !DJUtils.isMobile(etUserPhone.getText().toString().trim())) {
            Utils.showToast("请输入11位手机号码");
        }else {
            // Area and detail are joined with one space, the form processIntentData later splits;
            // for example area "A" and detail "12" become "A 12". The untrimmed text is stored,
            // even though the checks used trimmed copies.
            addressItem.setAddress(tvUserArea.getText().toString() + " " + etUserAddress.getText().toString());
            addressItem.setRealName(etUserName.getText().toString());
            addressItem.setCellphone(etUserPhone.getText().toString());

            if(isAdd) {
                addAddress();
            }else {
                updateAddress();
            }
        }
    }

    private void addAddress() {
        showProgress();
        // The returned item is not read: success only shows a toast and closes with RESULT_OK. On
        // failure the progress is hidden and the screen stays open with the form filled in.
        AddressBusiness.addAddress(this, addressItem, new HandleResultCallback<AddressItem>() {
            @Override
            public void onHandleResponse(ResponseModel<AddressItem> response) {
                Utils.showToast("保存成功");
                hideProgress();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                hideProgress();
                super.onFailure(exception);
            }
        });
    }

    private void updateAddress() {
        showProgress();
        // Same flow as addAddress, but the item is sent as an update. It still carries the fields
        // of the item passed in, apart from those the form and the picker changed.
        AddressBusiness.updateAddress(this, addressItem, new HandleResultCallback<AddressItem>() {
            @Override
            public void onHandleResponse(ResponseModel<AddressItem> response) {
                Utils.showToast("保存成功");
                hideProgress();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                hideProgress();
                super.onFailure(exception);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_TO_BAIDUMAP: {
                if(resultCode == RESULT_OK) {

                    // A null item leaves the form unchanged, as does any result other than
                    // RESULT_OK.
                    AddressItem item = (AddressItem) data.getSerializableExtra("key_result_pick_address_item");
                    if(item != null) {
                        // In add mode this creates the item that save() requires. In edit mode the
                        // existing item keeps its other fields.
                        if(addressItem == null) {
                            addressItem = new AddressItem();
                        }
                        // The picked address text fills only the area view; save() builds
                        // addressItem's address from this view.
                        tvUserArea.setText(item.getAddress());

                        addressItem.setProvince(item.getProvince());
                        addressItem.setProvinceName(item.getProvinceName());
                        addressItem.setCity(item.getCity());
                        addressItem.setCityName(item.getCityName());
                        addressItem.setDistrict(item.getDistrict());
                        addressItem.setDistrictName(item.getDistrictName());

                        addressItem.setLat(item.getLat());
                        addressItem.setLng(item.getLng());
                    }

                }
            }
            break;
        }
    }

}
