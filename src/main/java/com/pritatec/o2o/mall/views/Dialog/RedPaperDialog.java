/*
 * Displays one coupon's details in a dialog styled with R.style.CustomDialog. The TextView fields
 * are bound only when onCreate inflates red_paper_dialog. So setData, which copies a
 * ViewCouponItem into those fields, works only after the dialog has been created, for example
 * after show(). The cancel view dismisses the dialog.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.view.ViewCouponItem;

public class RedPaperDialog extends Dialog {

    @BindView(R.id.couponType)
    TextView couponType;
    @BindView(R.id.useRule_fullCut)
    TextView useRuleFullCut;
    @BindView(R.id.useRule_amount)
    TextView useRuleAmount;
    @BindView(R.id.useSeller)
    TextView useSeller;
    @BindView(R.id.useRule_range)
    TextView useRuleRange;
    @BindView(R.id.monkey)
    TextView monkey;
    @BindView(R.id.date)
    TextView date;

    private RedPaperDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static RedPaperDialog newInstance(Context context) {
        return new RedPaperDialog(context);
    }


    public void setData(ViewCouponItem viewCouponItem) {
        // A null item leaves every field as it was.
        if (viewCouponItem != null) {
            couponType.setText(viewCouponItem.getCouponsName());
            // Both rule lines reuse the minimum spend. For example, lowest consume 100 and face
            // value 10 give "满100元减10" here and "满100元使用" on the next line.
            useRuleFullCut.setText(String.format("满%s元减%s", viewCouponItem.getLowestConsume(), viewCouponItem.getFaceValue()));
            useRuleAmount.setText(String.format("满%s元使用", viewCouponItem.getLowestConsume()));
            useSeller.setText(viewCouponItem.getLimitShopText());
            useRuleRange.setText(viewCouponItem.getLimitCategoryText());
            monkey.setText(viewCouponItem.getFaceValue());
            // This formatted date is only a default. With fetch state 0, type "ts" replaces it
            // with the limit-date text and type "dc" with the raw start and end times. Any other
            // fetch state also shows the raw times. So the formatted text stays only for fetch
            // state 0 with a type other than "ts" or "dc".
            date.setText("有效期:" + DJUtils.dateFormat(viewCouponItem.getStartTime()) + "至" + DJUtils.dateFormat(viewCouponItem.getEndTime()));
            if (StringUtils.equals("0", String.valueOf(viewCouponItem.getFetchState()))) {
                if (StringUtils.equals("ts", viewCouponItem.getCouponsType())) {
                    date.setText(viewCouponItem.getLimitDateText());
                } else if (StringUtils.equals("dc", viewCouponItem.getCouponsType())) {
                    date.setText("有效期:" + viewCouponItem.getStartTime() + "至" + viewCouponItem.getEndTime());
                }
            } else {
                date.setText("有效期:" + viewCouponItem.getStartTime() + "至" + viewCouponItem.getEndTime());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_paper_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cancel)
    void cancelDialog() {
        this.dismiss();
    }
}
