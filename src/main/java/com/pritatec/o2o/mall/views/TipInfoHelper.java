/*
 * Manages an overlay layer inside a caller-supplied ViewGroup. The overlay shows either a progress
 * indicator, a tip message with an optional image, or a prompt with a button. ensureTipLayout
 * inflates it on first use and raises it to the front on each call; every public method except
 * hideProgressBar calls it before touching the bound views. mCallType holds the last type set by
 * setReloadBtnType or setMsg, and clickReLoadBtn reads it either to open the login screen or to
 * pass it to the OnCallReload callback.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.LoginActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.OnCallReload;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;

public class TipInfoHelper {
    private Context mContext;
    private FrameLayout mTipLayout;
    private OnCallReload mOnCallReload;
    private CallType mCallType;

    @BindView(R.id.tipImageView)
    ImageView tipImageView;
    @BindView(R.id.tipView)
    TextView mTipView;
    @BindView(R.id.reLoadBtn)
    TextView mReLoadBtn;
    @BindView(R.id.progressLayout)
    ViewGroup mProgressLayout;
    @BindView(R.id.progressMsgView)
    TextView mProgressMsgView;
    @BindView(R.id.reLoadLayout)
    LinearLayout reloadLayout;

    private ViewGroup mTargetViewGroup;

    public TipInfoHelper(Context context,
                         ViewGroup targetViewGroup,
                         OnCallReload onCallReload) {
        this.mContext = context;
        this.mTargetViewGroup = targetViewGroup;
        this.mOnCallReload = onCallReload;
    }

    @OnClick(R.id.reLoadBtn)
    void clickReLoadBtn() {
        // A null type, which showReloadLayout(null, ...) can leave behind, is passed to the
        // callback unchanged.
        if (mCallType == CallType.Login) {
            LoginActivity.open(mContext);
        } else {
            if (mOnCallReload != null) {
                mOnCallReload.onCallReload(mCallType);
            }
        }
    }

    private void ensureTipLayout() {
        if (mTipLayout == null) {
            // The overlay is inflated without a parent and then added to the target below at
            // MATCH_PARENT size, so it covers the whole target.
            mTipLayout = (FrameLayout) View.inflate(mContext, R.layout.view_common_tip, null);
            // Binding must come before the setReloadBtnType call below, which writes to the bound
            // button and image.
            ButterKnife.bind(this, mTipLayout);
            mTargetViewGroup.addView(mTipLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            setReloadBtnType(CallType.Reload);
        }
        // This runs on every call, so the overlay stays above siblings added to the target after
        // it.
        mTipLayout.bringToFront();
    }

    public void showReloadLayout() {
        ensureTipLayout();
        setReloadBtnType(CallType.Reload);
        // An empty tip hides the text line and leaves only the image and the button.
        updateTipView("");
        mReLoadBtn.setVisibility(View.VISIBLE);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void showReloadLayout(String tipInfo) {
        ensureTipLayout();
        setReloadBtnType(CallType.Reload);
        updateTipView(tipInfo);
        mReLoadBtn.setVisibility(View.VISIBLE);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void showReloadLayout(CallType callType, String tipInfo) {
        ensureTipLayout();
        // A Progress type turns this into the progress view. A null type leaves the button and
        // image as they were.
        setReloadBtnType(callType);
        updateTipView(tipInfo);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void showMessage(CallType callType, String tipInfo) {
        ensureTipLayout();
        // Must come before setMsg. showProgressBar always hides the tip image, and setMsg then
        // shows it again when the type has one.
        hideProgressBar();
        setMsg(callType);
        updateTipView(tipInfo);
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void hideReloadLayout() {
        showTipLayout(false);
    }

    private void showTipLayout(boolean show) {
        ensureTipLayout();
        if (mTipLayout != null) {
            mTipLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showProgress() {
        showProgress("");
    }

    public void hideProgress() {
        ensureTipLayout();
        showProgressBar(false);
        showTipLayout(false);
    }

    public void hideProgressBar() {
        // Touches bound views without ensureTipLayout, so an earlier call must already have
        // created the overlay.
        showProgressBar(false);
    }

    public void showProgress(String message) {
        showProgress(message, true);
    }

    public void showProgress(String message, boolean disallowTouch) {
        ensureTipLayout();
        showTipLayout(true);
        mReLoadBtn.setVisibility(View.GONE);
        updateTipView(null);
        mProgressMsgView.setText(message);
        showProgressBar(true, disallowTouch);
    }

    private void updateTipView(String message) {
        ensureTipLayout();
        // trimToEmpty maps null to "" and trims. So null, "" and "   " all hide the view, while "
        // Timeout " is shown as "Timeout".
        String msg = StringUtils.trimToEmpty(message);
        if (StringUtils.isBlank(msg)) {
            mTipView.setVisibility(View.GONE);
        } else {
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setText(msg);
        }
    }

    private void showProgressBar(boolean show) {
        showProgressBar(show, true);
    }

    private void showProgressBar(boolean show, boolean disallowTouch) {
        // The tip image is hidden whether the bar is shown or hidden. Callers that want an image
        // set it afterwards.
        tipImageView.setVisibility(View.GONE);
        mProgressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // A listener that returns true consumes every touch on the progress layout, so views
        // beneath it get none. Passing null restores normal handling.
        mProgressLayout.setOnTouchListener(disallowTouch ? new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        } : null);
    }

    //重新加载
    private void setReloadBtnType(CallType callType) {
        mCallType = callType;
        if (mCallType != null) {
            if (callType == CallType.Progress) {
                showProgress();
            } else {
                hideProgressBar();

                mReLoadBtn.setVisibility(View.VISIBLE);
                mReLoadBtn.setText(callType.getButtonText());

                // An id of 0 means the type has no image, so the image view is hidden.
                int imageResId = mCallType.getImageResId();
                if (imageResId != 0) {
                    tipImageView.setImageResource(imageResId);
                    tipImageView.setVisibility(View.VISIBLE);
                } else {
                    tipImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    //仅提示
    private void setMsg(CallType callType) {
        // callType must not be null, because its image id is read below.
        mCallType = callType;

        mReLoadBtn.setVisibility(View.GONE);

        int imageResId = mCallType.getImageResId();
        if (imageResId != 0) {
            tipImageView.setImageResource(imageResId);
            tipImageView.setVisibility(View.VISIBLE);
        } else {
            tipImageView.setVisibility(View.GONE);
        }
    }
}
