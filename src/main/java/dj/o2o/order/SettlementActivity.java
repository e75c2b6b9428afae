/*
 * Runs the checkout screen for one outlet. It reads the outlet and an optional address from the
 * launching Intent, fetches settlement data, and fills the product list, price breakdown, pay and
 * delivery or service defaults, and coupon row from it. The state shared across methods is
 * mSettleInfo, mShopDetail, mCouponTip, dialogItem, mUseCouponResult, shippingWay and
 * isNewAddress. Applying a coupon, cancelling it and changing the delivery way each call the
 * server and redraw the amounts. Pressing pay first asks for a pay choice, then checks the typed
 * address, may save it to the server, submits the order and opens the result screen.
 */
package dj.o2o.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.AlertDialog.AlertDialog;
import com.pritatec.o2o.mall.views.ChoosePayServiceDialog;
import com.pritatec.o2o.mall.views.DListView;
import com.pritatec.o2o.mall.views.ReceiveAddressEditView;
import com.pritatec.o2o.mall.views.ReceiveAddressInfoView;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.CouponBusiness;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.BaseBusinessModel;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutCheckShippingFee;
import com.drabera.dj.libs.data.request.OutOrderSubmit;
import com.drabera.dj.libs.data.request.OutUseCoupon;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.data.response.CouponTip;
import com.drabera.dj.libs.data.response.DialogItem;
import com.drabera.dj.libs.data.response.OrderDetail;
import com.drabera.dj.libs.data.response.OutletInfo;
import com.drabera.dj.libs.data.response.SettleInfo;
import com.drabera.dj.libs.data.response.SupportDeliverType;
import com.drabera.dj.libs.data.response.SupportPayType;
import com.drabera.dj.libs.data.response.SupportServiceTime;
import com.drabera.dj.libs.data.response.UseCouponResult;
import com.drabera.dj.libs.data.view.Mapping;
import com.drabera.dj.libs.data.view.ViewCouponItem;
import com.drabera.dj.libs.data.view.ViewPayProductItem;

import dj.o2o.adapter.PayProductAdapter;
import dj.o2o.user.SwitchAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户下单界面
 */
public class SettlementActivity extends BaseActivity implements ChoosePayServiceDialog.OnPayServiceSelectedListener {
    @BindView(R.id.productListView)
    DListView productListView;
    @BindView(R.id.shopNameView)
    TextView shopNameView;
    @BindView(R.id.btn_selectAddress)
    TextView btn_selectAddress;
    @BindView(R.id.leaveMessageView)
    EditText leaveMessageView;
    @BindView(R.id.couponInfoView)
    TextView couponInfoView;
    @BindView(R.id.productTotalPriceView)
    TextView productTotalPriceView;
    @BindView(R.id.minusFeeView)
    TextView minusFeeView;
    @BindView(R.id.shippingFeeView)
    TextView shippingFeeView;
    @BindView(R.id.payTotalPriceView)
    TextView payTotalPriceView;
    @BindView(R.id.tipInfo)
    TextView tipInfo;
    @BindView(R.id.toPayBtn)
    TextView toPayBtn;


    /**
     * Request code for SwitchAddressActivity, matched in onActivityResult to read the picked
     * address.
     */
    private static final int REQUEST_CODE_GET_ADDRESS = 200;
    /**
     * Request code for the coupon picker; its result is applied on the server before it shows in
     * the amounts.
     */
    private static final int REQUEST_CODE_PICK_COUPON = 4096;
    /**
     * Message.what values that cancelCoupons posts to handler: 1 only clears the coupon, 2 clears
     * it and reopens the picker.
     */
    private static final int VALUE_CANCEL_COUPON = 1;
    private static final int VALUE_TO_SELECT_COUPON = 2;

    /**
     * Value put under KEY_SELECT_ADDRESS_BYSETTLE so the address picker can tell it was opened
     * from checkout.
     */
    private static final int VALUE_FORM_SETTLE = 3;

    /**
     * Extra keys. The first five are read in processIntentData; the last three are written by
     * toSelectAddress.
     */
    public static final String KEY_OUTLET_ID = "key_outlet_id";
    public static final String KEY_SHOP_NAME = "key_shop_name";
    public static final String KEY_SHOP_TELEPHONE = "key_shop_telephone";
    public static final String KEY_SHOP_ADDRESS = "key_shop_address";
    public static final String KEY_ADDRESS = "key_address";
    public static final String KEY_SELECT_ADDRESS_BYSETTLE = "key_select_address_bysettle";
    public static final String KEY_ADDRESS_SELECT = "key_address_select";
    public static final String KEY_SHOP_ID = "key_shop_id";

    /**
     * Null makes fetchOrderInfo return without a request, so the screen then stays empty.
     */
    private String mOutletId;
    private String mShopName;
    /**
     * Shop name, phone and address from the Intent are used only for self pick when mShopDetail is
     * null.
     */
    private String mShopTelephone;
    private String mShopAddress;

    private PayProductAdapter mPayProductAdapter;
    /**
     * Same list object the adapter holds, so updateProductView refills it in place instead of
     * replacing it.
     */
    private final List<ViewPayProductItem> mPayProductList = CollectUtils.newArrayList();
    /**
     * Set by fetchOrderInfo and replaced again by every checkShippingFee response; most amounts
     * are read from it.
     */
    private SettleInfo mSettleInfo;
    /**
     * The coupon picked in the picker, kept so its face value can be shown and its number passed
     * back to the picker.
     */
    private ViewCouponItem mCouponInfo;
    /**
     * Non-null only after useCoupon succeeds. Its coupon number goes into the order, and its
     * totals can override the settle totals.
     */
    private UseCouponResult mUseCouponResult;

    private AddressItem mSelectedAddress;
    /**
     * Taken from the first settlement response only; checkShippingFee does not refresh it.
     */
    private OutletInfo mShopDetail;

    @BindView(R.id.receiveAddressInfoView)
    ReceiveAddressInfoView receiveAddressInfoView;
    @BindView(R.id.receiveAddressEditView)
    ReceiveAddressEditView receiveAddressEditView;

    /**
     * True when there is no address or it has no addressNo. It decides which address view shows
     * and whether the typed fields are checked before submit.
     */
    private boolean isNewAddress = false;

    @BindView(R.id.ck_couponuseflag)
    CheckBox couponUseFlag;
    @BindView(R.id.pickAddressView)
    TextView pickAddressView;
    @BindView(R.id.pickShopNameView)
    TextView pickShopNameView;
    @BindView(R.id.pickShopPhoneView)
    TextView pickShopPhoneView;
    @BindView(R.id.selfPickViewLayout)
    LinearLayout selfPickViewLayout;

    @BindView(R.id.shippingWayView)
    TextView shippingWayView;
    @BindView(R.id.payWayView)
    TextView payWayView;

    @BindView(R.id.tv_pay_service)
    TextView tvPayService;

    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.unuse_coupon)
    TextView unuse_coupon;

    /**
     * Set only by onPayServiceSelected; until then the pay button shows mConfirmDialog instead of
     * submitting.
     */
    private boolean isSelectedPay = false;
    /**
     * When present and isUseCoupon() is false, the coupon row is hidden and its tip text shown
     * instead.
     */
    private CouponTip mCouponTip;
    /**
     * Null until a checkShippingFee call succeeds. Null counts as not self pick in submit and
     * validation.
     */
    private CodeMap.ShippingWay shippingWay;
    private AlertDialog mConfirmDialog;

    /**
     * initDialog must run before initData because the settlement response calls setMsg on
     * mConfirmDialog. processIntentData must run before initView so an Intent address takes
     * priority over the stored one.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);

        processIntentData();
        initDialog();
        initView();
        initData();
    }

    private void initData() {
        fetchOrderInfo();
    }

    private void initView() {
        setCouponuseClick();
        mPayProductAdapter = new PayProductAdapter(this, mPayProductList);
        productListView.setAdapter(mPayProductAdapter);

        // Falls back to the stored address selection only when the Intent gave none.
        if (mSelectedAddress == null) {
            mSelectedAddress = AddressBusiness.getSelectedAddress();
        }

        updateAddressViews();
    }

    /**
     * A non-blank addressNo means a saved address, shown read-only. Otherwise the edit view shows
     * a brief address built from province, city, district and address, with null parts trimmed to
     * empty: "P", null, "D", "X" gives "PDX".
     */
    public void updateAddressViews() {
        if (mSelectedAddress != null) {
            String addressNo = mSelectedAddress.getAddressNo();
            if (StringUtils.isNotBlank(addressNo)) {
                isNewAddress = false;
                receiveAddressInfoView.setVisibility(View.VISIBLE);
                receiveAddressEditView.setVisibility(View.GONE);
                receiveAddressInfoView.setDetailAddress(mSelectedAddress.getAddress());
                receiveAddressInfoView.setConsignee(mSelectedAddress.getRealName());
                receiveAddressInfoView.setPhone(mSelectedAddress.getCellphone());
            } else {
                isNewAddress = true;
                receiveAddressInfoView.setVisibility(View.GONE);
                receiveAddressEditView.setVisibility(View.VISIBLE);
                String provinceName = mSelectedAddress.getProvinceName();
                String cityName = mSelectedAddress.getCityName();
                String districtName = mSelectedAddress.getDistrictName();
                String formatAddress = String.format("%s%s%s%s",
                        StringUtils.trimToEmpty(provinceName), StringUtils.trimToEmpty(cityName),
                        StringUtils.trimToEmpty(districtName), StringUtils.trimToEmpty(mSelectedAddress.getAddress()));
                receiveAddressEditView.setBriefAddress(formatAddress);
            }
        } else {
            // With no address at all, only the flag changes; the visibility of the two address
            // views is left as it was.
            isNewAddress = true;
        }

    }

    /**
     * 获取订单信息
     */
    private void fetchOrderInfo() {
        // With no outlet id, nothing is requested and no progress is shown.
        if (mOutletId != null) {
            showProgress();
            OrderBusiness.fetchSettlementInfo(this, mOutletId, new HandleResultCallback<SettleInfo>() {
                @Override public void onHandleResponse(ResponseModel<SettleInfo> response) {
                    hideProgress();
                    // Outlet info and coupon tip are cached because later steps read them without
                    // going back to the settle info.
                    mSettleInfo = response.getData();
                    mShopDetail = mSettleInfo.getOutletInfo();
                    mCouponTip = mSettleInfo.getCouponTip();
                    updateSettleInfo();
                }

                @Override public boolean onHandleFailure(Exception e, String errorInfo) {
                    hideProgress();
                    // The reload layout leads to onCallReload, which repeats this same fetch.
                    showReloadLayout(errorInfo);
                    return true;
                }
            });
        }
    }

    /**
     * 更新子项列表视图结构
     */
    private void updateSettleInfo() {
        // Order: products, shop name, amounts without a coupon result (false), default pay and
        // delivery choices, then tip text and pay button state.
        if (mSettleInfo != null) {
            updateProductView();
            updateSettleInfoView();
            updateAmountInfoIfUseCoupon(false);
            updatePayServiceOrDelivery();
            updateSettleState();
        }
    }

    /**
     * Only a settle state of exactly "0" enables the red pay button; any other value, null
     * included, greys it out and disables it.
     */
    private void updateSettleState() {
        if (mSettleInfo != null) {
            if (StringUtils.isBlank(mSettleInfo.getTipInfo())) {
                tipInfo.setVisibility(View.GONE);
            } else {
                tipInfo.setText(mSettleInfo.getTipInfo());
                tipInfo.setVisibility(View.VISIBLE);
            }
            if ("0".equals(mSettleInfo.getSettleState())) {
                toPayBtn.setBackgroundColor(Utils.getColor(R.color.red));
                toPayBtn.setEnabled(true);
            } else {
                toPayBtn.setBackgroundColor(Utils.getColor(R.color.gray));
                toPayBtn.setEnabled(false);
            }
        }
    }

    @Override public void onCallReload(CallType callType) {
        fetchOrderInfo();
    }

    private void updateProductView() {
        // Mapping builds a new list each time, and its items are copied into the adapter's list.
        ArrayList<ViewPayProductItem> viewPayProductItems = Mapping.toListViewPayProductItem(mSettleInfo);
        mPayProductList.clear();
        mPayProductList.addAll(viewPayProductItems);
        mPayProductAdapter.notifyDataSetChanged();
    }

    /**
     * A life-service outlet gets the service-time label and prompt and hides the self-pick block;
     * other outlets get the delivery label and prompt. Both paths preset dialogItem so a submit
     * works without opening the dialog.
     */
    private void updatePayServiceOrDelivery() {
        updatePay();
        if (mShopDetail.isIsLifeService()) {
            tvPayService.setText("支付和服务时间");
            // Only the life-service path hides the self-pick block here; for delivery it is set
            // later by updateSelfPickAddressInfo.
            setShowSelfPickViewLayout(false);
            mConfirmDialog.setMsg("请选择服务时间");
            updateService();
        } else {
            tvPayService.setText("支付和配送");
            mConfirmDialog.setMsg("请选择配送方式");
            updateDelivery();
        }
    }

    /**
     * Presets the first pay type into dialogItem. An empty list leaves dialogItem's pay type
     * unset.
     */
    private void updatePay() {
        List<SupportPayType.SupportPayTypeItem> payTypeData = mSettleInfo.getSupportPayType().getData();
        if (!CollectUtils.isEmpty(payTypeData)) {
            payWayView.setText(payTypeData.get(0).getPayText());
            dialogItem.setPayWayType(String.valueOf(payTypeData.get(0).getPayType()));
        }

    }

    /**
     * Takes the first date and its first time slot, and needs both lists non-empty. The view shows
     * the date text, while dialogItem stores the raw date value; both join the slot text with the
     * same separator character.
     */
    private void updateService() {
        List<SupportServiceTime.SupportServiceTimeItem> serviceTimeData = mSettleInfo.getSupportServiceTime().getData();
        if (!CollectUtils.isEmpty(serviceTimeData)) {

            if (!CollectUtils.isEmpty(serviceTimeData.get(0).getServiceTimeItem())) {

                shippingWayView.setText(
                        serviceTimeData.get(0).getServiceDateText() + "\b" + serviceTimeData.get(0).getServiceTimeItem()
                                .get(0).getServiceTimeText());

                dialogItem.setServiceTimeText(
                        serviceTimeData.get(0).getServiceDate() + "\b" + serviceTimeData.get(0).getServiceTimeItem()
                                .get(0).getServiceTimeText());

            }

        }
    }

    /**
     * Presets the first delivery type, which check() later requires to be non-blank for
     * non-life-service orders.
     */
    private void updateDelivery() {
        List<SupportDeliverType.SupportDeliverTypeItem> deliverTypeData = mSettleInfo.getSupportDeliverType().getData();
        if (!CollectUtils.isEmpty(deliverTypeData)) {
            shippingWayView.setText(deliverTypeData.get(0).getDeliverText());
            dialogItem.setDeliverType(deliverTypeData.get(0).getDeliverType());
        }
    }

    private void updateSettleInfoView() {
        if (mSettleInfo != null) {
            shopNameView.setText(mSettleInfo.getOutletInfo().getOutletName());
        }

    }

    /**
     * Missing extras leave the fields null. The Intent address is cast from a Serializable extra.
     */
    private void processIntentData() {
        mOutletId = getIntent().getStringExtra(KEY_OUTLET_ID);
        mShopName = getIntent().getStringExtra(KEY_SHOP_NAME);
        mShopTelephone = getIntent().getStringExtra(KEY_SHOP_TELEPHONE);
        mShopAddress = getIntent().getStringExtra(KEY_SHOP_ADDRESS);
        mSelectedAddress = (AddressItem) getIntent().getSerializableExtra(KEY_ADDRESS);

    }

    @Override protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("结算");
    }

    /**
     * The dialog is built once and keeps the SettleInfo it got then; later replacements of
     * mSettleInfo by checkShippingFee are not passed to it. The listener is set again on each
     * open.
     */
    @OnClick(R.id.shippingWayView) void toChoosePayShipping() {
        if (mChoosePayServiceDialog == null) {
            mChoosePayServiceDialog = new ChoosePayServiceDialog(mContext);
            mChoosePayServiceDialog.setSettleInfo(mSettleInfo);
        }

        mChoosePayServiceDialog.setmOnPayServiceSelectedListener(this);
        mChoosePayServiceDialog.show();
    }

    /**
     * Sends the order number and delivery code. A response replaces mSettleInfo, records the way,
     * and redraws the amounts and button. shippingWay must be non-null because getCode() is called
     * on it.
     */
    private void checkShippingFee(final CodeMap.ShippingWay shippingWay) {
        if (mSettleInfo != null) {
            showProgress();
            OutCheckShippingFee.Param param = new OutCheckShippingFee.Param();
            param.setOrderNo(mSettleInfo.getOrderNo());
            param.setDeliveryType(shippingWay.getCode());
            OrderBusiness.checkShippingFee(this, param, new HandleResultCallback<SettleInfo>() {
                @Override public void onHandleResponse(ResponseModel<SettleInfo> response) {
                    hideProgress();
                    mSettleInfo = response.getData();
                    updateShippingInfo(shippingWay);
                    // false makes the shipping fee and pay total come from the new settle info,
                    // even while a coupon is applied.
                    updateAmountInfoIfUseCoupon(false);
                    updateSettleState();
                }

                @Override public boolean onHandleFailure(Exception e, String errorInfo) {
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    /**
     * Stores the way that submitOrder and the address checks read, and replaces the dialog's
     * delivery text with the way's title.
     */
    private void updateShippingInfo(CodeMap.ShippingWay shippingWay) {
        this.shippingWay = shippingWay;
        shippingWayView.setText(shippingWay.getTitle());
        updateSelfPickAddressInfo();
    }

    /**
     * Before any pay choice the prompt dialog shows. After one, address checks and submit run.
     */
    @OnClick(R.id.toPayBtn) void toPay() {

        if (isSelectedPay) {
            addAddressAndSubmitOrder();
        } else {
            mConfirmDialog.show();
        }

    }

    /**
     * For self pick, the shop's location is sent: from mShopDetail, or only the Intent address
     * when it is null. Otherwise the chosen address is sent, so mSelectedAddress must be non-null.
     * isDefault goes only for a newly typed address.
     */
    private void submitOrder() {
        if (check()) {
            showProgress();
            OutOrderSubmit.Param param = new OutOrderSubmit.Param();
            if (shippingWay == CodeMap.ShippingWay.SelfPick) {
                if (mShopDetail != null) {
                    param.setAddress(mShopDetail.getFullAddress());
                    param.setLat(mShopDetail.getLatitude());
                    param.setLng(mShopDetail.getLongitude());
                    param.setCity(mShopDetail.getCity());
                    param.setDistrict(mShopDetail.getArea());
                    param.setProvince(mShopDetail.getProvince());
                } else {
                    param.setAddress(mShopAddress);
                }
            } else {
                param.setAddressNo(mSelectedAddress.getAddressNo());
                param.setAddress(mSelectedAddress.getAddress());
                param.setLat(mSelectedAddress.getLat());
                param.setLng(mSelectedAddress.getLng());
                param.setCity(mSelectedAddress.getCity());
                param.setCityName(mSelectedAddress.getCityName());
                param.setDistrict(mSelectedAddress.getDistrict());
                param.setDistrictName(mSelectedAddress.getDistrictName());
                param.setProvince(mSelectedAddress.getProvince());
                param.setProvinceName(mSelectedAddress.getProvinceName());
                if (isNewAddress) {
                    param.setIsDefault(receiveAddressEditView.isChecked() ? "1" : "0");
                }
            }
            // Life-service orders send the chosen service time; others send the delivery type.
            if (mShopDetail.isIsLifeService()) {
                param.setServiceTimeText(dialogItem.getServiceTimeText());
                param.setIsLifeService(true);
            } else {
                param.setDeliveryType(dialogItem.getDeliverType());
                param.setIsLifeService(false);
            }
            // The contact is read from mSelectedAddress even for self pick, which is why
            // addAddressAndSubmitOrder fills it in first.
            param.setCellphone(mSelectedAddress.getCellphone());
            param.setContactName(mSelectedAddress.getRealName());
            param.setDeliveryTime(DJUtils.getStringDates());
            param.setPaymentType(dialogItem.getPayWayType());
            param.setOrganId(mSettleInfo.getOrganId());
            param.setOutletId(mSettleInfo.getOutletId());
            // The coupon number is sent only when a coupon was applied on the server.
            param.setCouponNo(mUseCouponResult != null ? mUseCouponResult.getCouponNo() : null);
            param.setBuyerMessage(leaveMessageView.getText().toString());

            OrderBusiness.submitOrderInfo(this, param, new HandleResultCallback<OrderDetail>() {
                @Override public void onHandleResponse(ResponseModel<OrderDetail> response) {
                    hideProgress();
                    // On success the result screen opens with the order and server message, and
                    // this screen closes.
                    launch(IntentHelper.orderResult(mContext, response.getData(), response.getMsg()));
                    finish();
                }

                @Override public boolean onHandleFailure(Exception e, String errorInfo) {
                    hideProgress();
                    return super.onHandleFailure(e, errorInfo);
                }
            });
        }
    }

    /**
     * Returns true only when settlement data exists and the choice needed for this outlet type is
     * non-blank; otherwise it shows a toast and returns false. mShopDetail is expected to be
     * non-null whenever mSettleInfo is.
     */
    private boolean check() {
        boolean result = false;
        if (mSettleInfo == null) {
            Utils.showToast("订单无效,请重新下单");
        } else {
            if (mShopDetail.isIsLifeService()) {

                if (StringUtils.isBlank(dialogItem.getServiceTimeText())) {
                    Utils.showToast("服务时间不能为空");
                } else {
                    result = true;
                }

            } else {
                if (StringUtils.isBlank(dialogItem.getDeliverType())) {
                    Utils.showToast("配送方式不能为空");
                } else {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * For a typed address it checks consignee, then phone (blank or failing DJUtils.isMobile),
     * then house number unless self pick. The first failure shows a toast and stops. Saved
     * addresses go straight to submit.
     */
    private void addAddressAndSubmitOrder() {
        if (isNewAddress) {
            String consignee = receiveAddressEditView.getConsignee();
            String mobilePhone = receiveAddressEditView.getPhone();
            String detailAddress = receiveAddressEditView.getDetailAddress();
            if (StringUtils.isBlank(consignee)) {
                Utils.showToast("请输收货人名称");
            } else if (StringUtils.isBlank(mobilePhone) || !DJUtils.isMobile(mobilePhone)) {
                Utils.showToast("请输入11位手机号码");
            } else if (StringUtils.isBlank(detailAddress) && shippingWay != CodeMap.ShippingWay.SelfPick) {
                //如果不为到店自取,则需要地址详情
                Utils.showToast("请输入门牌号");
            } else {
                // The typed fields are written into the current item, or a new one. The address
                // becomes brief plus a space plus detail: "PDX" and "Room 5" give "PDX Room 5".
                if (mSelectedAddress == null) mSelectedAddress = new AddressItem();
                mSelectedAddress.setRealName(consignee);
                mSelectedAddress.setCellphone(mobilePhone);
                mSelectedAddress.setAddress(receiveAddressEditView.getBriefAddress() + " " + detailAddress);
                mSelectedAddress.setIsdefault(receiveAddressEditView.isChecked() ? "1" : "0");
                // Self pick does not save the address to the server; only the contact fields are
                // needed by submitOrder.
                if (shippingWay != CodeMap.ShippingWay.SelfPick) {
                    submitAddress();
                } else {
                    submitOrder();
                }
            }
        } else {
            submitOrder();
        }
    }

    /**
     * Saves the typed address. On success the returned item becomes the stored selection before
     * the order is submitted.
     */
    private void submitAddress() {
        showProgress();
        AddressBusiness.addAddress(mContext, mSelectedAddress, new HandleResultCallback<AddressItem>() {
            @Override public void onHandleResponse(ResponseModel<AddressItem> response) {
                mSelectedAddress = response.getData();
                AddressBusiness.setSelectedAddress(mSelectedAddress);
                submitOrder();
                // Runs after submitOrder starts. If the saved item has an addressNo, the screen
                // switches to the read-only view.
                updateAddressViews();
            }

            @Override public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }

    /**
     * If a coupon is applied, it is cancelled on the server first and the handler reopens the
     * picker. Otherwise the picker opens directly with the goods total and the last picked coupon
     * number.
     */
    @OnClick(R.id.rl_coupon) void chooseCouponLayout() {
        if (mUseCouponResult != null && !StringUtils.isBlank(mUseCouponResult.getCouponNo())) {
            cancelCoupons(mUseCouponResult.getCouponNo(), VALUE_TO_SELECT_COUPON);
        } else {
            if (mSettleInfo != null) {
                startActivityForResult(IntentHelper.coupon(mContext, "request_key_type",
                        String.valueOf(mSettleInfo.getPriceTotal()),
                        mCouponInfo != null ? mCouponInfo.getCouponsNo() : null), REQUEST_CODE_PICK_COUPON);
            }
        }
    }

    /**
     * Shows the coupon's face value as a money amount through DJUtils.formatMoney.
     */
    private void updateCouponInfoView(double couponValue) {
        String formatInfo = String.format("可抵%s元", DJUtils.formatMoney(couponValue));
        couponInfoView.setText(formatInfo);
    }

    /**
     * Handles cancelCoupon results posted by cancelCoupons. Cancel clears both coupon fields and,
     * for delivery orders, rechecks the fee for dialogItem's delivery type. Reselect keeps
     * mCouponInfo so the picker can mark it. Both redraw with asUpload true, which has no effect
     * once mUseCouponResult is null.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case VALUE_CANCEL_COUPON:
                    mCouponInfo = null;
                    mUseCouponResult = null;

                    if (!mShopDetail.isIsLifeService()) {
                        checkShippingFee(CodeMap.ShippingWay.get(dialogItem.getDeliverType()));
                    }
                    updateAmountInfoIfUseCoupon(true);
                    break;
                case VALUE_TO_SELECT_COUPON:
                    mUseCouponResult = null;
                    updateAmountInfoIfUseCoupon(true);
                    startActivityForResult(IntentHelper.coupon(mContext, "request_key_type",
                                    String.valueOf(mSettleInfo.getPriceTotal()),
                                    mCouponInfo != null ? mCouponInfo.getCouponsNo() : null),
                            REQUEST_CODE_PICK_COUPON);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Only RESULT_OK is handled. A picked coupon is applied through useCoupon and stored only on
     * success. A picked address replaces the current one; a null extra makes the screen treat it
     * as a new address.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_COUPON) {
                final ViewCouponItem viewCouponItem =
                        (ViewCouponItem) data.getSerializableExtra("result_key_picker");
                if (viewCouponItem != null) {
                    showProgress();
                    OutUseCoupon.Param param = new OutUseCoupon.Param();
                    param.setCouponNo(viewCouponItem.getCouponsNo());
                    param.setCouponsType(viewCouponItem.getCouponsType());
                    CouponBusiness.useCoupon(mContext, param, new HandleResultCallback<UseCouponResult>() {
                        @Override public void onHandleResponse(ResponseModel<UseCouponResult> response) {
                            hideProgress();
                            mCouponInfo = viewCouponItem;
                            mUseCouponResult = response.getData();
                            updateAmountInfoIfUseCoupon(true);
                        }

                        @Override public boolean onHandleFailure(Exception e, String errorInfo) {
                            hideProgress();
                            return super.onHandleFailure(e, errorInfo);
                        }
                    });
                }
            } else if (requestCode == REQUEST_CODE_GET_ADDRESS) {
                mSelectedAddress = (AddressItem) data.getSerializableExtra("KEY_ADDRESSITEM");
                updateAddressViews();
            }
        }

    }

    /**
     * Three cases: coupons not allowed, coupon applied, or none. Shipping is delivery fee minus
     * delivery discount, so 8 and 3 show 5. With a coupon, the discount adds its value: 2 plus 10
     * shows 12. asUpload picks shipping and total from the coupon result instead of the settle
     * info.
     */
    private void updateAmountInfoIfUseCoupon(boolean asUpload) {
        if (mCouponTip != null && !mCouponTip.isUseCoupon()) {
            unuse_coupon.setVisibility(View.VISIBLE);
            unuse_coupon.setText(mCouponTip.getUseCouponTip());

            rl_coupon.setVisibility(View.GONE);
            productTotalPriceView.setText(DJUtils.formatMoney(mSettleInfo.getPriceTotal()));
            minusFeeView.setText(DJUtils.formatMoney(mSettleInfo.getDiscountTotal()));
            shippingFeeView.setText(
                    DJUtils.formatMoney(mSettleInfo.getDeliveryFeeTotal() - mSettleInfo.getDiscountDeliveryFeeTotal()));
            payTotalPriceView.setText(DJUtils.formatMoney(mSettleInfo.getFeeTotal()));
        } else {
            unuse_coupon.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.VISIBLE);

            if (mUseCouponResult != null) {
                L.w("使用优惠券");
                couponUseFlag.setChecked(true);
                // Expects mCouponInfo to be set with a numeric face value whenever
                // mUseCouponResult is non-null.
                updateCouponInfoView(Double.valueOf(mCouponInfo.getFaceValue()));
                productTotalPriceView.setText(DJUtils.formatMoney(mSettleInfo.getPriceTotal()));
                minusFeeView.setText(
                        DJUtils.formatMoney(mSettleInfo.getDiscountTotal() + mUseCouponResult.getCouponValue()));
                shippingFeeView.setText(
                        DJUtils.formatMoney(asUpload ? mUseCouponResult.getDeliveryFeeTotal() - mUseCouponResult
                                .getDiscountDeliveryFeeTotal() : mSettleInfo.getDeliveryFeeTotal() - mSettleInfo
                                .getDiscountDeliveryFeeTotal()));
                payTotalPriceView.setText(
                        DJUtils.formatMoney(asUpload ? mUseCouponResult.getFeeTotal() : mSettleInfo.getFeeTotal()));
            } else {
                L.w("无使用优惠券");
                couponUseFlag.setChecked(false);
                couponInfoView.setText(null);
                productTotalPriceView.setText(DJUtils.formatMoney(mSettleInfo.getPriceTotal()));
                minusFeeView.setText(DJUtils.formatMoney(mSettleInfo.getDiscountTotal()));
                shippingFeeView.setText(
                        DJUtils.formatMoney(mSettleInfo.getDeliveryFeeTotal() - mSettleInfo.getDiscountDeliveryFeeTotal()));
                payTotalPriceView.setText(DJUtils.formatMoney(mSettleInfo.getFeeTotal()));
            }
        }
        // Keeps the checkbox clickable only while it is checked, after the check state changes
        // above.
        setCouponuseClick();
    }

    private void setShowSelfPickViewLayout(boolean isShowSelfPickViewLayout) {
        selfPickViewLayout.setVisibility(isShowSelfPickViewLayout ? View.VISIBLE : View.GONE);
    }

    /**
     * Self pick shows the shop's name, phone and address, with the Intent values when mShopDetail
     * is null, and hides the address fields and the save-as-default box. Other ways show them
     * again.
     */
    private void updateSelfPickAddressInfo() {
        if (shippingWay == CodeMap.ShippingWay.SelfPick) {
            setShowSelfPickViewLayout(true);
            if (mShopDetail != null) {
                pickShopNameView.setText(mShopDetail.getOutletName());
                pickShopPhoneView.setText(mShopDetail.getMobilePhone());
                pickAddressView.setText(mShopDetail.getFullAddress());
            } else {
                pickShopNameView.setText(mShopName);
                pickShopPhoneView.setText(mShopTelephone);
                pickAddressView.setText(mShopAddress);
            }
            receiveAddressInfoView.setShowAddressLayout(false);
            receiveAddressEditView.setShowAddressLayout(false);
            receiveAddressEditView.setShowSaveCheckbox(false);
        } else {
            setShowSelfPickViewLayout(false);
            receiveAddressInfoView.setShowAddressLayout(true);
            receiveAddressEditView.setShowAddressLayout(true);
            receiveAddressEditView.setShowSaveCheckbox(true);
        }
    }

    /**
     * Does nothing unless a coupon with a non-blank number is applied.
     */
    @OnClick(R.id.unuse_coupon) void cancelCoupons() {
        if (mUseCouponResult != null && !StringUtils.isBlank(mUseCouponResult.getCouponNo())) {
            cancelCoupons(mUseCouponResult.getCouponNo(), VALUE_CANCEL_COUPON);
        }
    }

    /**
     * Only success is handled here. The flag becomes the message what, so handler runs the
     * matching follow-up on its thread.
     */
    private void cancelCoupons(String couponsNo, final int flag) {

        CouponBusiness.cancelCoupon(this, couponsNo, new HandleResultCallback<BaseBusinessModel>() {
            @Override public void onHandleResponse(ResponseModel<BaseBusinessModel> response) {

                Message msg = handler.obtainMessage();
                msg.what = flag;
                handler.sendMessage(msg);

            }
        });

    }

    /**
     * An unchecked box cannot be clicked, so the user cannot tick it by hand; it is checked only
     * when a coupon is applied.
     */
    private void setCouponuseClick() {
        if (couponUseFlag.isChecked()) {
            couponUseFlag.setClickable(true);
        } else {
            couponUseFlag.setClickable(false);
        }
    }

    /**
     * Created on first open of the pay and shipping choice.
     */
    private ChoosePayServiceDialog mChoosePayServiceDialog;
    /**
     * Starts empty and gets defaults from updatePay, updateService and updateDelivery.
     * onPayServiceSelected replaces it as a whole. check and submitOrder read it.
     */
    private DialogItem dialogItem = new DialogItem();

    /**
     * Marks the pay choice as made, so the next pay press submits instead of showing the prompt.
     */
    @Override public void onPayServiceSelected(DialogItem dialogItem) {
        this.dialogItem = dialogItem;
        isSelectedPay = true;
        updatePayAndShippingLayout(dialogItem);
    }

    /**
     * 更新支付与配送选项
     */
    private void updatePayAndShippingLayout(DialogItem dialogItem) {
        // Life-service outlets show the date text with no fee call. Others show the delivery text
        // and recheck the shipping fee for that way.
        if (mSettleInfo.getOutletInfo().isIsLifeService()) {
            updatePayAndShippingLayout(dialogItem.getPayWayText(), dialogItem.getDateText());
        } else {
            updatePayAndShippingLayout(dialogItem.getPayWayText(), dialogItem.getDeliverText());
            checkShippingFee(CodeMap.ShippingWay.get(dialogItem.getDeliverType()));
        }

    }

    private void updatePayAndShippingLayout(String payText, String shippingText) {
        payWayView.setText(payText);
        shippingWayView.setText(shippingText);

    }

    /**
     * The current addressNo is passed so the picker can mark it.
     */
    @OnClick(R.id.btn_selectAddress) void toSelectAddress() {
        // Needs mShopDetail, so it works only after the settlement fetch succeeded. The picked
        // address returns through onActivityResult under REQUEST_CODE_GET_ADDRESS.
        Intent intent = new Intent(this, SwitchAddressActivity.class);
        intent.putExtra(KEY_SELECT_ADDRESS_BYSETTLE, VALUE_FORM_SETTLE);
        intent.putExtra(KEY_SHOP_ID, mShopDetail.getOutletId());
        intent.putExtra(KEY_ADDRESS_SELECT, mSelectedAddress != null ? mSelectedAddress.getAddressNo() : null);
        startActivityForResult(intent, REQUEST_CODE_GET_ADDRESS);
    }

    /**
     * 默认弹出框
     */
    public void initDialog() {
        //默认弹出框
        mConfirmDialog = new AlertDialog(this);
        // builder() runs before the setters. The default message here is replaced in
        // updatePayServiceOrDelivery to suit the outlet type.
        mConfirmDialog.builder();
        mConfirmDialog.setTitle("提示");
        mConfirmDialog.setMsg("请选择配送方式");
        mConfirmDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });

    }

}
