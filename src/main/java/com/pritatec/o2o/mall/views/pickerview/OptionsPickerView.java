/*
 * Adds an inflated picker layout directly to the Activity's content view instead of opening a
 * window. A NumberPicker shows the string list given to setPicker, and show animates the panel in.
 * A click on submit, cancel or the backdrop removes the view; submit first reports the selected
 * index.
 */
package com.pritatec.o2o.mall.views.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.pickerview.utils.PickerViewAnimateUtil;

import java.util.ArrayList;

/**
 * 底部弹出的单列滚轮选择器，显示在 Activity 的内容区上方；点击空白处或取消关闭，确定时回调选中位置。
 */
public class OptionsPickerView implements View.OnClickListener {

    private Context context;
    private ViewGroup decorView;
    private View rootView;
    private View contentContainer;
    private TextView tvTitle;
    private NumberPicker wvOption1;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        this.context = context;
        // The context must be an Activity; any other Context fails this cast.
        decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        rootView = LayoutInflater.from(context).inflate(R.layout.pickerview_options, decorView, false);
        contentContainer = rootView.findViewById(R.id.pickerContentContainer);
        tvTitle = (TextView) rootView.findViewById(R.id.pickerTitle);
        wvOption1 = (NumberPicker) rootView.findViewById(R.id.pickerOptions1);
        // Keeps the picker's inner text field from taking focus and opening the keyboard.
        wvOption1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        rootView.findViewById(R.id.pickerSubmit).setOnClickListener(this);
        rootView.findViewById(R.id.pickerCancel).setOnClickListener(this);
        // 点击空白处关闭
        rootView.setOnClickListener(this);
        // Clicks inside the panel are consumed here, so only taps on the backdrop reach rootView's
        // listener.
        contentContainer.setClickable(true);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPicker(ArrayList<String> optionsItems) {
        // The old labels are cleared before the range changes, so the picker never indexes a label
        // array shorter than the new range; for example, 3 items give values 0 to 2. An empty list
        // sets a maximum of -1, which NumberPicker rejects.
        wvOption1.setDisplayedValues(null);
        wvOption1.setMinValue(0);
        wvOption1.setMaxValue(optionsItems.size() - 1);
        wvOption1.setDisplayedValues(optionsItems.toArray(new String[optionsItems.size()]));
        wvOption1.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        wvOption1.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        // When the view is already attached, a repeated show neither adds it twice nor restarts
        // the animation.
        if (rootView.getParent() != null) {
            return;
        }
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pickerSubmit && optionsSelectListener != null) {
            // The value equals the list index because the minimum is 0; the second and third
            // arguments are always 0.
            optionsSelectListener.onOptionsSelect(wvOption1.getValue(), 0, 0);
        }
        dismiss();
    }
}
