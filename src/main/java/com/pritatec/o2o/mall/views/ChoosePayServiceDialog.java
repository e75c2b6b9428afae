/*
 * Shows a side sheet where the user picks a pay type, a delivery type, a service date and a
 * duration from four grids, then reports the picks as one DialogItem. setSettleInfo and the
 * listener setter are called before the dialog is shown. onCreate binds the views, gives each grid
 * an adapter over its own list, and fills the lists once from the SettleInfo. Taps go to
 * onItemClick, which marks one item per grid as selected and rebuilds the dependent grids: a pay
 * type tap refilters the delivery list, and a date tap reloads the durations. The confirm button
 * collects the selected item of each visible section, hands it to the listener and dismisses.
 */
package com.pritatec.o2o.mall.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.response.DialogItem;
import com.drabera.dj.libs.data.response.SettleInfo;
import com.drabera.dj.libs.data.response.SupportDeliverType;
import com.drabera.dj.libs.data.response.SupportPayType;
import com.drabera.dj.libs.data.response.SupportServiceTime;
import com.drabera.dj.libs.data.view.Mapping;

import dj.o2o.adapter.ServiceDateGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayServiceDialog extends Dialog implements AdapterView.OnItemClickListener{
    private Context context;
    @BindView(R.id.grid_time)
    DGridView gridTime;
    @BindView(R.id.grid_duration)
    DGridView gridDuration;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_deliver)
    TextView tvPayDeliver;
    @BindView(R.id.tv_serviceTime)
    TextView tvServiceTime;
    @BindView(R.id.supportPayType)
    LinearLayout supportPayType;
    @BindView(R.id.supportDeliverType)
    LinearLayout supportDeliverType;
    @BindView(R.id.supportServiceTime)
    LinearLayout supportServiceTime;
    @BindView(R.id.supportServiceDuration)
    LinearLayout supportServiceDuration;
    @BindView(R.id.grid_pay)
    DGridView gridPay;
    @BindView(R.id.grid_deliver)
    DGridView gridDeliver;

    /**
     * Read only once, in onCreate through initData, so setting it after the dialog is shown does
     * not change the grids.
     */
    private SettleInfo settleInfo;
    /**
     * The four item lists back the four grids. They are only cleared and refilled in place, never
     * reassigned, so the list objects given to the adapters in initView stay the ones that change.
     */
    private List<DialogItem> mPayWayList = CollectUtils.newArrayList();
    private List<DialogItem> mDeliverList = CollectUtils.newArrayList();
    private List<DialogItem> mTimeList = CollectUtils.newArrayList();
    private List<DialogItem> mDurationList = CollectUtils.newArrayList();
    private OnPayServiceSelectedListener mOnPayServiceSelectedListener;
    /**
     * Source data kept after initData so a tapped grid position can be mapped back to its pay type
     * or to its date's duration items.
     */
    private SupportPayType mSupportPayType;
    private SupportDeliverType mSupportDeliverType;
    private SupportServiceTime mSupportServiceTime;

    /**
     * Scratch list reused by getDeliverFromUsePayType; each call clears it and returns this same
     * object.
     */
    private ArrayList<SupportDeliverType.SupportDeliverTypeItem> listTem = CollectUtils.newArrayList();

    private ServiceDateGridViewAdapter payWayAdapter;
    private ServiceDateGridViewAdapter payDeliverAdapter;
    private ServiceDateGridViewAdapter dateAdapter;
    private ServiceDateGridViewAdapter durationAdapter;

    public ChoosePayServiceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_choose_pay_service);
        // Fills the @BindView fields and wires the confirm click; initView below uses those
        // fields, so it must stay after this call.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.SlideRightInOutAnimation;
        // Width is 70% of the display, cast down to whole pixels: a 1080 px wide display gives
        // (int)(756.0) = 756 px, and the height fills the screen.
        window.setLayout((int)(Utils.getDisplayWidth(getContext()) * 0.7f), ViewGroup.LayoutParams.MATCH_PARENT);
        // Pushes lp, which now carries the slide animation, to the window.
        onWindowAttributesChanged(lp);

        // Adapters are attached before initData fills the lists, so the notify calls in initData
        // have adapters to reach.
        initView();
        initData();
    }

    /**
     * Returns the delivery options whose usePayType contains the pay type at position pos of the
     * pay data. It also clears mDeliverList, so a caller that addAlls the mapped result replaces
     * the delivery grid rather than appending to it. Example: if pos 1 holds pay type P and only
     * the second and third delivery items list P, the result holds those two, in their original
     * order.
     */
    private ArrayList<SupportDeliverType.SupportDeliverTypeItem> getDeliverFromUsePayType(int pos) {
        listTem.clear();
        mDeliverList.clear();
        // pos is used directly as an index into the pay data, so the pay grid's positions must
        // follow the data's order.
        String payType = mSupportPayType.getData().get(pos).getPayType();
        for (SupportDeliverType.SupportDeliverTypeItem deliverTypeItem : mSupportDeliverType.getData()) {
            if (deliverTypeItem.getUsePayType().contains(payType)) {
                listTem.add(deliverTypeItem);
            }
        }
        return listTem;
    }

    /**
     * Fills each grid from settleInfo and hides a section whose data is missing. With no
     * settleInfo, no section's visibility is changed and every grid stays empty.
     */
    private void initData() {
        if (settleInfo != null) {
            //支付方式
            mSupportPayType = settleInfo.getSupportPayType();
            if (mSupportPayType != null && mSupportPayType.getData() != null) {
                supportPayType.setVisibility(View.VISIBLE);
                tvPayWay.setText(mSupportPayType.getTitle());
                mPayWayList.addAll(Mapping.toListViewDialogItem(mSupportPayType.getData()));
                payWayAdapter.notifyDataSetInvalidated();
            } else
                supportPayType.setVisibility(View.GONE);

            //配送方式 更加支付方式的不同进行切换
            mSupportDeliverType = settleInfo.getSupportDeliverType();
            // Delivery also needs non-empty pay data, because its options are filtered by the pay
            // type at position 0, the one listed first before any pay tap.
            if (mSupportDeliverType != null && mSupportDeliverType.getData() != null
                    && mSupportPayType != null && mSupportPayType.getData() != null
                    && !mSupportPayType.getData().isEmpty()) {
                supportDeliverType.setVisibility(View.VISIBLE);
                tvPayDeliver.setText(mSupportDeliverType.getTitle());
                mDeliverList.addAll(Mapping.deliverTypetoListViewDialogItem(getDeliverFromUsePayType(0)));
                payDeliverAdapter.notifyDataSetInvalidated();
            } else
                supportDeliverType.setVisibility(View.GONE);

            //服务时间
            mSupportServiceTime = settleInfo.getSupportServiceTime();
            if (mSupportServiceTime != null && mSupportServiceTime.getData() != null) {
                supportServiceTime.setVisibility(View.VISIBLE);
                tvServiceTime.setText(mSupportServiceTime.getTitle());
                mTimeList.addAll(Mapping.serviceDatetoListViewDialogItem
                        (mSupportServiceTime.getData()));
                dateAdapter.notifyDataSetInvalidated();
            } else
                supportServiceTime.setVisibility(View.GONE);

            //服务时长
            if (mSupportServiceTime != null && mSupportServiceTime.getData() != null) {
                mDurationList.clear();
                supportServiceDuration.setVisibility(View.VISIBLE);
                mDurationList.addAll(Mapping.durationTypetoListViewDialogItem
                        (mSupportServiceTime.getData().get(0).getServiceTimeItem()));
                durationAdapter.notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Each grid gets its own adapter over its own list. All four share this dialog as click
     * listener, and onItemClick tells them apart by view id.
     */
    private void initView() {
        payWayAdapter = new ServiceDateGridViewAdapter(context, mPayWayList);
        gridPay.setAdapter(payWayAdapter);
        gridPay.setOnItemClickListener(this);

        payDeliverAdapter = new ServiceDateGridViewAdapter(context, mDeliverList);
        gridDeliver.setAdapter(payDeliverAdapter);
        gridDeliver.setOnItemClickListener(this);


        dateAdapter = new ServiceDateGridViewAdapter(context, mTimeList);
        gridTime.setAdapter(dateAdapter);
        gridTime.setOnItemClickListener(this);

        durationAdapter = new ServiceDateGridViewAdapter(context, mDurationList);
        gridDuration.setAdapter(durationAdapter);
        gridDuration.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case makes the tapped position the only selected item in its list, then invalidates
        // that grid so it redraws.
        switch (parent.getId()) {
            case R.id.grid_pay:
                for (int i = 0; i < mPayWayList.size(); i++) {
                    if (i == position) {
                        mPayWayList.get(i).setSelect(true);
                        // A new pay type refilters delivery. getDeliverFromUsePayType clears
                        // mDeliverList first, so the addAll replaces the old options and any
                        // earlier delivery pick is dropped. With no delivery data the grid is left
                        // as it is.
                        if (mSupportDeliverType != null && mSupportDeliverType.getData() != null) {
                            mDeliverList.addAll(Mapping.deliverTypetoListViewDialogItem
                                    (getDeliverFromUsePayType(position)));
                            payDeliverAdapter.notifyDataSetInvalidated();
                        }
                    } else {
                        mPayWayList.get(i).setSelect(false);
                    }
                }
                payWayAdapter.notifyDataSetInvalidated();
                break;
            case R.id.grid_deliver:
                for (int i = 0; i < mDeliverList.size(); i++) {
                    if (i == position) {
                        mDeliverList.get(i).setSelect(true);
                    } else {
                        mDeliverList.get(i).setSelect(false);
                    }
                }
                payDeliverAdapter.notifyDataSetInvalidated();
                break;
            case R.id.grid_time:
                for (int i = 0; i < mTimeList.size(); i++) {
                    if (i == position) {
                        mTimeList.get(i).setSelect(true);
                        // Reloads the durations for the tapped date, which relies on position i of
                        // mTimeList matching entry i of the service time data.
                        if (mSupportServiceTime != null) {
                            mDurationList.clear();
                            supportServiceDuration.setVisibility(View.VISIBLE);
                            mDurationList.addAll(Mapping.durationTypetoListViewDialogItem
                                    (mSupportServiceTime.getData().get(i).getServiceTimeItem()));
                            durationAdapter.notifyDataSetInvalidated();
                        }
                    } else {
                        mTimeList.get(i).setSelect(false);
                    }
                }
                dateAdapter.notifyDataSetInvalidated();
                break;
            case R.id.grid_duration:
                for (int i = 0; i < mDurationList.size(); i++) {
                    if (i == position) {
                        mDurationList.get(i).setSelect(true);
                    } else {
                        mDurationList.get(i).setSelect(false);
                    }
                }
                durationAdapter.notifyDataSetInvalidated();
                break;
        }
    }

    /**
     * Wired to the confirm button by the ViewBinding class; the listener is called before the
     * dialog closes.
     */
    @OnClick(R.id.confirmBtn)
    void clickConfrim() {
        getData();
        dismiss();
    }

    /**
     * Takes the first selected item of each visible section; a hidden section, or one with no
     * selection, leaves its values null. The result goes straight to the listener, so
     * setmOnPayServiceSelectedListener must have been called before confirm.
     */
    private void getData() {
        String payType = null;
        String payTypeText = null;
        String deliveryType = null;
        String deliveryText = null;
        String date = null;
        String dateText = null;
        String duration = null;
        if (supportPayType.getVisibility() == View.VISIBLE) {
            for (DialogItem dialogItem : mPayWayList) {
                if (dialogItem.isSelect()) {
                    payType = dialogItem.getPayWayType();
                    payTypeText = dialogItem.getText();
                    break;
                }
            }
        }

        if (supportDeliverType.getVisibility() == View.VISIBLE) {
            for (DialogItem dialogItem : mDeliverList) {
                if (dialogItem.isSelect()) {
                    deliveryType = dialogItem.getDeliverType();
                    deliveryText = dialogItem.getText();
                    break;
                }
            }
        }

        if (supportServiceTime.getVisibility() == View.VISIBLE) {
            for (DialogItem dialogItem : mTimeList) {
                if (dialogItem.isSelect()) {
                    date = dialogItem.getDate();
                    dateText = dialogItem.getText();
                    break;
                }
            }
        }

        if (supportServiceDuration.getVisibility() == View.VISIBLE) {
            for (DialogItem dialogItem : mDurationList) {
                if (dialogItem.isSelect()) {
                    duration = dialogItem.getText();
                    break;
                }
            }
        }
        DialogItem dialogItem = new DialogItem();
        dialogItem.setPayWayType(payType);
        dialogItem.setPayWayText(payTypeText);
        dialogItem.setDeliverText(deliveryText);
        dialogItem.setDeliverType(deliveryType);
        // Both texts join a date value with the duration text using the same separator character;
        // Java string concatenation turns a null part into the word null.
        dialogItem.setServiceTimeText(date + "\b" + duration);
        dialogItem.setDateText(dateText + "\b" + duration);
        mOnPayServiceSelectedListener.onPayServiceSelected(dialogItem);
    }

    /**
     * Returns this so it can be chained with the listener setter before show.
     */
    public ChoosePayServiceDialog setSettleInfo(SettleInfo settleInfo) {
        this.settleInfo = settleInfo;
        return this;
    }

    public ChoosePayServiceDialog setmOnPayServiceSelectedListener(OnPayServiceSelectedListener mOnPayServiceSelectedListener) {
        this.mOnPayServiceSelectedListener = mOnPayServiceSelectedListener;
        return this;
    }

    /**
     * Receives one DialogItem carrying the pay way type and text, the delivery type and text, and
     * the joined service time and date texts.
     */
    public interface OnPayServiceSelectedListener {
        void onPayServiceSelected(DialogItem dialogItem);
    }


}
