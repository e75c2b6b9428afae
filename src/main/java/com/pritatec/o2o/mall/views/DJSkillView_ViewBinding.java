/*
 * Looks up DJSkillView's seven views by id in the inflated layout and assigns each to the matching
 * field: the banner image, title, countdown, banner container and three product images. Each
 * lookup throws if the view is absent or not of the expected type. unbind sets all seven fields to
 * null and clears the stored target, so it runs once; a second call finds no target and throws
 * IllegalStateException. Any DJSkillView call that reaches a bound field after unbind would meet
 * null.
 */
package com.pritatec.o2o.mall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class DJSkillView_ViewBinding<T extends DJSkillView> implements Unbinder {
  protected T target;

  public DJSkillView_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSkillBg = Utils.findRequiredViewAsType(source, R.id.iv_skill_bg, "field 'ivSkillBg'", ImageView.class);
    target.skillTitle = Utils.findRequiredViewAsType(source, R.id.skill_title, "field 'skillTitle'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.toSkillView = Utils.findRequiredViewAsType(source, R.id.toSkillView, "field 'toSkillView'", PercentRelativeLayout.class);
    target.toProductViewOne = Utils.findRequiredViewAsType(source, R.id.toProductViewOne, "field 'toProductViewOne'", ImageView.class);
    target.toProductViewTwo = Utils.findRequiredViewAsType(source, R.id.toProductViewTwo, "field 'toProductViewTwo'", ImageView.class);
    target.toProductViewThree = Utils.findRequiredViewAsType(source, R.id.toProductViewThree, "field 'toProductViewThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSkillBg = null;
    target.skillTitle = null;
    target.countdownView = null;
    target.toSkillView = null;
    target.toProductViewOne = null;
    target.toProductViewTwo = null;
    target.toProductViewThree = null;

    this.target = null;
  }
}
