package dj.o2o.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds CateProductFragment's product list. The fragment binds twice (content view, then root
 * view), so each bind builds its own instance.
 */
public class CateProductFragment_ViewBinding<T extends CateProductFragment> implements Unbinder {
  protected T target;

  public CateProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvData = null;

    this.target = null;
  }
}
