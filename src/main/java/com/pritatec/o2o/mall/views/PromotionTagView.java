/*
 * A small tag row of two text views, one for the promotion label and one for the promotion type.
 * Each constructor funnels into init, which inflates the layout, binds both views and then sets
 * the default label 促销. The setters only work after that binding has run.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;

/**
 * 促销
 */
public class PromotionTagView extends LinearLayout {
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_promotiontype)
    TextView tvPromotiontype;

    public PromotionTagView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PromotionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PromotionTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.view_promotion_tag, this);
        ButterKnife.bind(this);
        // Runs after bind because tvPromotion is null until then; callers can overwrite this
        // default with setPromotionTag.
        setPromotionTag("促销");
    }


    public void setPromotionTag(String tag) {
        tvPromotion.setText(tag);
    }

    /**
     * Leaves the label untouched and only changes the type text.
     */
    public void setPromotionType(String tagName) {
        tvPromotiontype.setText(tagName);
    }
}
