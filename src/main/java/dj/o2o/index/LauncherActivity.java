package dj.o2o.index;

import android.os.Bundle;

import com.pritatec.o2o.mall.activity.MainActivity;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.business.CommonBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutStartInfo;
import com.drabera.dj.libs.data.response.StartInfo;
import com.drabera.dj.libs.data.utils.DJSPUtils;

/**
 * Launcher: the guide on the first start of a new version, otherwise the start page from the
 * start info; the main screen if that can't be fetched.
 */
public class LauncherActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DJSPUtils.needStartGuide()) {
			launch(GuideActivity.class);
			finish();
			return;
		}
		CommonBusiness.fetchAppStartInfo(this, new OutStartInfo.Param(), new HandleResultCallback<StartInfo>() {
			@Override
			public void onHandleResponse(ResponseModel<StartInfo> response) {
				StartWebActivity.open(mContext, response.getData().getUrl());
				finish();
			}

			@Override
			public boolean onHandleFailure(Exception e, String errorInfo) {
				launch(MainActivity.class);
				finish();
				return true;
			}
		});
	}

	@Override
	protected boolean needDefLayout() {
		return false;
	}
}
