/*
 * Shows a five-page onboarding pager and moves to MainActivity when the user taps either the
 * go-now or the skip control. On create it saves the preference that the guide no longer needs to
 * start. Back presses do nothing on this screen.
 */
package dj.o2o.index;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.views.autoviewpager.GuideView;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.utils.DJSPUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

	@BindView(R.id.guideView)
	GuideView guideView;
	
	ArrayList<Integer> guideViews = CollectUtils.newArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// Saved as soon as the screen opens, so the flag is cleared even if the user leaves before
		// the last page.
		DJSPUtils.saveNeedStartGuide(false);
		// Must run after setContentView so guideView can be found in the layout, and before
		// guideView is used below.
		ButterKnife.bind(this);
		
		guideView.setOnClickGoNow(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpNext();
			}
		});
		
		guideView.setOnClickJumpView(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpNext();
			}
		});
		
		// The order of these adds is the order of the pages.
		guideViews.add(R.drawable.guide_0);
		guideViews.add(R.drawable.guide_1);
		guideViews.add(R.drawable.guide_2);
		guideViews.add(R.drawable.guide_3);
		guideViews.add(R.drawable.guide_4);
		guideView.setDataList(guideViews);
	}

	@Override
	protected boolean needDefLayout() {
		return false;
	}

	/**
	 * Left empty so a back event takes no action and the user must use one of the guide's buttons.
	 */
	@Override
	protected void onBackEvent() {
	}

	void jumpNext() {
		launch(MainActivity.class);
		overridePendingTransition(R.anim.slow_fade_in, R.anim.slow_fade_out);
		// Finishing removes the guide from the back stack, so back from MainActivity does not
		// return here.
		finish();
	}

}
