/*
 * Binds SecondKillFragment's view fields by id and wires the back-to-top view to its toTop method;
 * unbind undoes both and can run only once.
 */
package dj.o2o.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.iwgang.countdownview.CountdownView;

import com.pritatec.o2o.mall.R;

public class SecondKillFragment_ViewBinding<T extends SecondKillFragment> implements Unbinder {
    protected T target;

    private View toTopView;

    public SecondKillFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the string names the field
        // in the error raised when it does not.
        target.lvView = Utils.findRequiredViewAsType(source, R.id.xlv_view, "field 'lvView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.timeRemainName = Utils.findRequiredViewAsType(source, R.id.timeRemainName, "field 'timeRemainName'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        View view = Utils.findRequiredView(source, R.id.toTop, "field 'toTop' and method 'toTop'");
        target.toTop = Utils.castView(view, R.id.toTop, "field 'toTop'", ImageView.class);
        toTopView = view;
        // A debouncing listener drops rapid repeat clicks before calling toTop.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTop();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared last, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvView = null;
        target.mRefreshLayout = null;
        target.describe = null;
        target.timeRemainName = null;
        target.countdownView = null;
        target.toTop = null;

        // Detaching the listener releases its reference to the fragment.
        toTopView.setOnClickListener(null);
        toTopView = null;

        this.target = null;
    }
}
