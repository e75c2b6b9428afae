/*
 * Common base for the app's activities. It wraps every content view in a FrameLayout inflated from
 * common_root, so a TipInfoHelper built on first use can lay reload, message and progress views
 * over the real content in that same frame. Each show and hide method runs only when
 * needDefReloadLayout() is true, sets the real content's visibility, then hands off to the helper.
 * It also passes lifecycle events to AddressBusiness and Tracker, tints the status bar black, and
 * cancels this activity's TaskSender tasks on finish and on destroy.
 */
package com.pritatec.o2o.mall.common;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.TipInfoHelper;
import com.drabera.dj.libs.analytics.Tracker;
import com.drabera.dj.libs.base.common.AbsBaseActivity;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.network.task.TaskSender;

public class BaseActivity extends AbsBaseActivity implements OnCallReload, ProgressDelegate {
	protected String mPageName;
	private FrameLayout mRootLayout;
	private FrameLayout mTipLayout;
	private TipInfoHelper mTipInfoHelper;
	/**
	 * Set only by setContentView(int); it stays null when setContentView(View) is used, and then
	 * showRealContentView does nothing.
	 */
	private View mRealContentView;
	private SweetAlertDialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // savedInstanceState is null on a fresh start and is passed through as it is.
        AddressBusiness.onRestoreInstanceState(savedInstanceState);

		mPageName = this.getClass().getSimpleName();
        setStatusBarColor(getResources().getColor(R.color.black));
	}

    public void setStatusBarColor(@ColorInt int color) {
        // The status bar is coloured only from API 21, and older devices keep the default bar.
        // Translucency has to be cleared and the system-bar-background flag set for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        AddressBusiness.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The state is restored here as well as in onCreate, so it is applied a second time after
        // onStart.
        AddressBusiness.onRestoreInstanceState(savedInstanceState);
    }

    @Override
	protected void onResume() {
		super.onResume();

		Tracker.onResume(this);
	}

	@Override
	public void setContentView(int layoutResID) {
        // The root is created once and reused, so a second setContentView call adds the new view
        // beside the earlier one inside the same frame rather than replacing it.
        initRootLayout();

		// The layout is inflated with a null parent, so inflation does not apply the layout params
		// of the layout's root tag.
		mRealContentView = getLayoutInflater().inflate(layoutResID, null);
		mRootLayout.addView(mRealContentView);

		super.setContentView(mRootLayout);
	}

	@Override
	public void setContentView(View view) {
        initRootLayout();
        mRootLayout.addView(view);

		super.setContentView(mRootLayout);
	}

	@Override
	@CallSuper
	protected void onNavbarCreate(NavbarHelper navbar) {
		super.onNavbarCreate(navbar);

        navbar.setLeftDrawables(R.drawable.ic_back);
	}

	private void initRootLayout() {
        if (mRootLayout == null) {
            mRootLayout = (FrameLayout) View.inflate(mContext, R.layout.common_root, null);
        }
	}

	@Override
	protected void onPause() {
		super.onPause();

		Tracker.onPause(this);
	}

	protected String getPageName() {
		return mPageName;
	}

	protected boolean onlyTrackActivity() {
		return true;
	}

	/**
	 * Hides the real content so only the helper's reload view shows; the overloads below that take
	 * tip text and a CallType follow the same steps.
	 */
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
        if(needDefReloadLayout()) {
            ensureTipInfoHelper();

            showRealContentView(true);

            mTipInfoHelper.hideProgress();
        }
	}

	public void showProgress() {
        // Shows progress with empty text and needCover set to true.
        showProgress("", false, true);
	}

    @Override
	public void showProgress(String infoStr, boolean inDialog, boolean needCover) {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();

            // Unlike the reload and message views, progress keeps the real content visible; only
            // infoStr and needCover go to the helper.
            showRealContentView(true);

			mTipInfoHelper.showProgress(infoStr, needCover);
		}
	}

	private void ensureTipInfoHelper() {
		// Built on first use. initRootLayout makes sure the frame exists even if no content view
		// was set yet, and this activity is passed in as the OnCallReload.
		if (mTipInfoHelper == null) {
            initRootLayout();

			mTipInfoHelper = new TipInfoHelper(mContext, mRootLayout, this);
		}
	}

	private void showRealContentView(boolean show) {
        if(mRealContentView != null) {
            mRealContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

	/**
	 * Subclasses return false to turn every tip and progress method above into a no-op.
	 */
	protected boolean needDefReloadLayout() {
		return true;
	}

	/**
	 * Empty by default; subclasses override it to react to a CallType such as Login or Reload.
	 */
	@Override
	public void onCallReload(CallType callType) {

	}

	public boolean showLoginViewIfNeed() {
	    // Returns true when the login prompt was shown, so callers can stop loading; a logged-in
	    // user gets the content back and the method returns false.
	    if (UserBusiness.isLogin()) {
	        hideReloadLayout();

	        return false;
        } else {
	        showReloadLayout(CallType.Login, "请您登录查看");

	        return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // finish() below also cancels, so tasks stop as soon as the activity starts finishing, and
        // this call covers destruction that does not go through finish().
        TaskSender.cancelAll(this);
    }

    @Override
    public void finish() {
        super.finish();

        TaskSender.cancelAll(this);
    }
}
