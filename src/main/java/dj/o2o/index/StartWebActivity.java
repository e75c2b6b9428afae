/*
 * A splash screen that either loads a given URL in a WebView or shows a default image, then counts
 * down five seconds on a label before moving to MainActivity. With a URL, the countdown starts
 * only after the first page finishes and the placeholder image fades out at that point. Without a
 * URL, the countdown starts at once. The skip view, the back event and the end of the timer all go
 * through jumpNext, which cancels the timer, opens MainActivity and finishes.
 */
package dj.o2o.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;

public class StartWebActivity extends BaseActivity {

	/**
	 * A null or blank url gives the countdown-only splash with the default ad image.
	 */
	public static void open(Context context, String url) {
		Intent intent = new Intent(context, StartWebActivity.class);
		intent.putExtra(KEY_URL, url);
		ActivityUtils.launch(context, intent);
	}

	@BindView(R.id.webView)
	WebView mWebView;

	@BindView(R.id.timeView)
	TextView timeView;

	@BindView(R.id.defaultView)
	ImageView defaultView;

	private CountDownTimer mCountDownTimer;

	public static final String KEY_URL = "KEY_URL";

	private String mUrl;

	/**
	 * Countdown length, 5000 ms, which matches the starting label of 5 shown by startUpdateTime.
	 */
	private final long MAX_TIME_MILLIS = 5 * 1000l;

	/**
	 * Set on the first onPageFinished so redirects and later link loads do not restart the
	 * countdown.
	 */
	private boolean hasLoad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_web);
		ButterKnife.bind(this);
		initView();

		mUrl = getIntent().getStringExtra(KEY_URL);
		L.w("init url=", mUrl);
		// The blank check treats null, empty and whitespace-only URLs the same way.
		if (StringUtils.isNotBlank(mUrl)) {
			mWebView.loadUrl(mUrl);
			defaultView.setImageResource(R.drawable.launcher_bg);
		} else {
			startUpdateTime();
			defaultView.setImageResource(R.drawable.start_ad_default);
		}
	}

	private void updateTimeText(int timeSecond) {
		L.w("isFinishing", isFinishing());
		if (!isFinishing() && timeView != null) {
			// For example, 3 is shown as "3秒".
			timeView.setText(String.format("%d秒", timeSecond));
		}
	}

	private void initView() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				L.w("Loading url=", url);
				// When openAppLink reports that it handled the URL, the WebView loads nothing.
				if (ActivityUtils.openAppLink(StartWebActivity.this, url)) {
					return true;
				}
				// Returning true after loading here keeps every web link inside this WebView.
				view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
				return true;
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				L.w("Started url=", url);
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				L.w("Finished url=", url, timeView);

				// A page can finish loading after jumpNext has already called finish, and starting
				// a timer then would launch MainActivity a second time.
				if (isFinishing()) {
					return;
				}

				if (!hasLoad) {
					hasLoad = true;
					startUpdateTime();
				}

				// After the first fade the image is GONE, so later page loads skip the animation.
				if (defaultView.getVisibility() == View.VISIBLE) {
					defaultView
							.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slow_fade_out));
					defaultView.setVisibility(View.GONE);
				}
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				L.w("newProgress=", newProgress);
			}
		});
	}

	private void startUpdateTime() {
		// Cancelling any earlier timer stops two timers from both reaching onFinish and calling
		// jumpNext.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		updateTimeText(5);
		mCountDownTimer = new CountDownTimer(MAX_TIME_MILLIS, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The cast applies before the division, so the long is narrowed to int first and
				// integer division truncates: for example, 3998 ms shows 3.
				updateTimeText((int) millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				updateTimeText(0);
				jumpNext();
			}
		};
		mCountDownTimer.start();
		timeView.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean needDefLayout() {
		return false;
	}

	@Override
	protected void onBackEvent() {
		jumpNext();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, a running timer could still reach onFinish and launch MainActivity after
		// the screen is gone.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		if (mWebView != null) {
			// Loading is stopped before destroy so no page callbacks run against a destroyed
			// WebView.
			mWebView.stopLoading();
			mWebView.destroy();
		}
	}

	/**
	 * The view binding also calls this method when jumpView is clicked.
	 */
	@OnClick(R.id.jumpView)
	void jumpNext() {
		// Cancelling first keeps onFinish from calling this method again after a manual skip or
		// back event.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		launch(MainActivity.class);
		overridePendingTransition(R.anim.slow_fade_in, R.anim.slow_fade_out);
		finish();
	}

}
