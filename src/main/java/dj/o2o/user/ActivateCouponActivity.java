/*
 * Lets the user type a coupon number and activate it through CouponBusiness. Tapping the activate
 * button hides the keyboard, shows a progress indicator and sends the entered text. On success the
 * screen returns RESULT_OK to its caller and closes; on failure it stays open after the base
 * callback handles the error.
 */
package dj.o2o.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.CouponBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.ActivateCouponInfo;

public class ActivateCouponActivity extends BaseActivity {


    @BindView(R.id.et_conponno)
    EditText etConponno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatecoupons);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("优惠券");
    }

    @OnClick(R.id.tv_activate)
    void activateCoupon() {
        // Closes the keyboard opened by the coupon field before the request starts.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etConponno.getWindowToken(), 0);

        showProgress();
        // The field's text is sent as typed, without trimming, and an empty field is still
        // submitted.
        CouponBusiness.activateCoupon(this, etConponno.getText().toString(), new HandleResultCallback<ActivateCouponInfo>() {

            @Override
            public void onHandleResponse(ResponseModel<ActivateCouponInfo> response) {
                hideProgress();

                // The result intent carries no data and the response body is never read, so the
                // caller only learns that activation succeeded.
                Intent intent = new Intent();

                ActivateCouponActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                hideProgress();
                // The base callback's return value is passed on, so its own failure handling still
                // runs once the progress indicator is hidden.
                return super.onHandleFailure(e, errorInfo);
            }
        });
    }
}
