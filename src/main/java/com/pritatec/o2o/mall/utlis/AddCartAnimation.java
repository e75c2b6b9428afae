/*
 * Computes the start and end points of the flying copy in the container's coordinates from window
 * locations, then adds the copy to the container. A single ValueAnimator drives the copy's
 * position and scale, and its end listener removes the copy again. Each call adds its own view, so
 * rapid taps run independent animations.
 */
package com.pritatec.o2o.mall.utlis;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 加入购物车动画：商品图片的副本沿抛物线从 start 飞到 end（悬浮购物车），结束后移除。
 */
public class AddCartAnimation {

    /**
     * @param start     被点击的商品图片
     * @param end       购物车图标
     * @param activity  当前页面
     * @param container 动画所在的 RelativeLayout（覆盖 start 和 end）
     * @param count     加入的件数
     */
    public static void AddToCart(ImageView start, View end, Activity activity, final RelativeLayout container, int count) {
        int[] containerLocation = new int[2];
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        // All three locations are window coordinates; subtracting the container's location turns
        // them into offsets inside the container, which is what setX and setY expect.
        container.getLocationInWindow(containerLocation);
        start.getLocationInWindow(startLocation);
        end.getLocationInWindow(endLocation);

        final ImageView flyView = new ImageView(activity);
        flyView.setImageDrawable(start.getDrawable());
        // The copy takes the start image's current size, so start must already be laid out;
        // otherwise its width and height are 0 and nothing shows.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(start.getWidth(), start.getHeight());
        container.addView(flyView, params);

        final float fromX = startLocation[0] - containerLocation[0];
        final float fromY = startLocation[1] - containerLocation[1];
        // Aims the copy's centre at end's centre. For example, with the container at 0, end at
        // x=300 with width 40, and start width 100, toX = 300 + 20 - 50 = 270.
        final float toX = endLocation[0] - containerLocation[0] + end.getWidth() / 2f - start.getWidth() / 2f;
        final float toY = endLocation[1] - containerLocation[1] + end.getHeight() / 2f - start.getHeight() / 2f;
        flyView.setX(fromX);
        flyView.setY(fromY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // 水平匀速，竖直方向按 t² 加速，形成抛物线；同时缩小
                flyView.setX(fromX + (toX - fromX) * t);
                // At t=0.5 the copy is halfway across but only a quarter of the way down.
                flyView.setY(fromY + (toY - fromY) * t * t);
                // Scale shrinks linearly from 1.0 to 0.3 at t=1; the default pivot is the view's
                // centre, so the shrinking copy stays centred on its path.
                flyView.setScaleX(1f - 0.7f * t);
                flyView.setScaleY(1f - 0.7f * t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the copy at the end keeps finished views from piling up in the
                // container.
                container.removeView(flyView);
            }
        });
        animator.start();
    }
}
