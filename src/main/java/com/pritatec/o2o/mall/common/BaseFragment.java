/*
 * Fragment counterpart of BaseActivity. After the parent builds its view, onCreateView moves the
 * real content out of the helper's container into a common_root frame and adds that frame in its
 * place. A TipInfoHelper built on first use can then overlay reload, message and progress views,
 * and the show and hide methods are guarded by needDefReloadLayout() in the same way. It also
 * saves address state through AddressBusiness and reports page start and end to Tracker under the
 * class's simple name. On onDestroyView it cancels its TaskSender tasks and drops the frame and
 * helper, so a recreated view builds new ones.
 */
package com.pritatec.o2o.mall.common;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.TipInfoHelper;
import com.drabera.dj.libs.analytics.Tracker;
import com.drabera.dj.libs.base.common.AbsBaseFragment;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.utils.DJSPUtils;
import com.drabera.dj.libs.network.task.TaskSender;

public class BaseFragment extends AbsBaseFragment implements OnCallReload, ProgressDelegate {
	private FrameLayout mRootLayout;
	private TipInfoHelper mTipInfoHelper;
	private View mRealContentView;
	private String mPageName;

	private void initRootLayout() {
		if (mRootLayout == null) {
			mRootLayout = (FrameLayout) View.inflate(getContext(), R.layout.common_root, null);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// When needDefReloadLayout() is false this block is skipped, mRealContentView stays null
		// and the tip methods never run.
		if (needDefReloadLayout()) {
			initRootLayout();

			FrameLayout contentContainer = mContentViewHelper.getContentContainer();
			mRealContentView = mContentViewHelper.getRealContentView();
			// The view has to leave its current parent before it can join the root frame, because
			// Android rejects adding a child that already has a parent.
			contentContainer.removeView(mRealContentView);
			mRootLayout.addView(mRealContentView);

			mContentViewHelper.addContentView(mRootLayout);
		}

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        AddressBusiness.onRestoreInstanceState(savedInstanceState);

		mPageName = this.getClass().getSimpleName();
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        AddressBusiness.onSaveInstanceState(outState);
    }

	@CallSuper
	@Override
	protected void onNavbarCreate(NavbarHelper navbar) {
		super.onNavbarCreate(navbar);

		// The left view is set to GONE for fragments, so the back icon set next shows only if a
		// subclass makes it visible again.
		navbar.setLeftViewVisibility(View.GONE);
		navbar.setLeftDrawables(R.drawable.ic_back);

	}

	public void showReloadLayout() {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(false);

			mTipInfoHelper.showReloadLayout();
		}
	}
	
	public void showReloadLayout(final String tipInfo) {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(false);

			mTipInfoHelper.showReloadLayout(tipInfo);
		}
	}
	
	public void showReloadLayout(final CallType callType, final String tipInfo) {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(false);

			mTipInfoHelper.showReloadLayout(callType, tipInfo);
		}
	}

	public void showMessage(final CallType callType, final String tipInfo) {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(false);

			mTipInfoHelper.showMessage(callType, tipInfo);
		}
	}
	
	public void hideReloadLayout() {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(true);

			mTipInfoHelper.hideReloadLayout();
		}
	}
	
	public void hideProgressBar() {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(true);

			mTipInfoHelper.hideProgressBar();
		}
	}

    @Override
	public void hideProgress() {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(true);

			mTipInfoHelper.hideProgress();
		}
	}

	public void showProgress() {
		showProgress("", false, true);
	}

	@Override
	public void showProgress(String infoStr, boolean inDialog, boolean needCover) {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            showRealContentView(true);

			mTipInfoHelper.showProgress(infoStr, needCover);
		}
	}

	private void ensureTipInfoHelper() {
		if (mTipInfoHelper == null) {
			initRootLayout();

			mTipInfoHelper = new TipInfoHelper(getContext(), mRootLayout, this);
		}
	}
	
	private void showRealContentView(boolean show) {
        if(mRealContentView != null) {
            mRealContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

	@Override
	public void onResume() {
		super.onResume();

		// Fragments report page start and end by name, whereas BaseActivity calls Tracker.onResume
		// and Tracker.onPause.
		Tracker.onPageStart(getActivity(),getPageName());
	}

	@Override
	public void onPause() {
		super.onPause();

		Tracker.onPageEnd(getActivity(),getPageName());
	}

	protected String getPageName() {
		return mPageName;
	}

	protected boolean needDefReloadLayout() {
		return true;
	}

	@Override
	public void onCallReload(CallType callType) {

	}

	public boolean showLoginViewIfNeed() {
		// Same contract as in BaseActivity: true means the login prompt has replaced the content.
		if (UserBusiness.isLogin()) {
			hideReloadLayout();

			return false;
		} else {
			showReloadLayout(CallType.Login, "请您登录查看");

			return true;
		}
	}

	/**
	 * Returns TRUE only when the stored firstLogin value is the string "1"; a missing value
	 * defaults to "0" and gives FALSE.
	 */
	public Boolean ifFirstLogin(){
		boolean ifFirst;
		if("1".equals(DJSPUtils.get("firstLogin", "0"))){
			ifFirst = true;
		}else{
			ifFirst = false;
		}
		return ifFirst;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		TaskSender.cancelAll(this);

        // Set to null so that after the view is recreated, initRootLayout inflates a fresh frame
        // and ensureTipInfoHelper builds a helper over it instead of keeping one tied to the
        // destroyed view.
        mRootLayout = null;
        mTipInfoHelper = null;
	}
}
