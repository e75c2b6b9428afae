/*
 * Shows a small title-less popup at the top right of the screen with three shortcuts: the home
 * tab, the cart and the message list. ButterKnife bindings made in onCreate route clicks to
 * toHome, toCart and toMessage, which start screens through the Context passed to the constructor.
 * The home and cart handlers always dismiss first; the message handler dismisses only when no
 * login screen is launched.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.activity.MainTabController;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.Utils;

import dj.o2o.user.MsgListSwipeActivity;

public class MoreDialog  extends Dialog{
    private Context context;

    public MoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_more);
        // Binding has to follow setContentView, because the click targets are looked up in the
        // content it inflates.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setDimAmount(0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With TOP|RIGHT gravity, x is an inset from the right edge and y is an inset from the
        // top, so the popup sits 5dp in from the right and 56dp down.
        lp.x = (int) Utils.dp2px(5);
        lp.y = (int) Utils.dp2px(56);
        onWindowAttributesChanged(lp);
        // Width is 35% of the display, so a 1080px-wide display gives 378px. Height wraps the
        // content.
        window.setLayout((int) (Utils.getDisplayWidth(getContext()) * 0.35F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.toHome)
    void toHome(){
        dismiss();
        context.startActivity(IntentHelper.main(context, MainTabController.TabTag.Home));
    }

    @OnClick(R.id.toCart)
    void toCart(){
        dismiss();
        context.startActivity(IntentHelper.toCartActivity(context));
    }

    @OnClick(R.id.toMessage)
    void toMessage(){
        // When launchLoginIfNeed returns true, the popup stays open and the message list is not
        // opened.
        if (!LaunchUtils.launchLoginIfNeed(context)){
            dismiss();
            ActivityUtils.launch(context, MsgListSwipeActivity.class);
        }
    }
}
