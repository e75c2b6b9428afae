/*
 * Connects the search screen's views to the activity. Six fields are plain lookups, three views
 * are both fields and click targets, and the back view is only a click target. Each click target
 * is kept in a private field so that unbind() can remove its listener. unbind() nulls the ten
 * activity fields, detaches the four listeners and then forgets the activity. Clicks are forwarded
 * to the activity's search(), cancel(), onclickKeyWord() and back() methods.
 */
package dj.o2o.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

/**
 * Binds the in-shop search screen: result list, history list, search bar (in the navbar) and float
 * cart. unbind() may run only once.
 */
public class ShopHomeSearchProductActivity_ViewBinding<T extends ShopHomeSearchProductActivity> implements Unbinder {
    protected T target;

    /**
     * searchView, cancelView, keyWordView and backView hold the views that received listeners.
     * unbind() needs them because the activity fields are nulled first, and backView has no
     * activity field at all.
     */
    private View searchView;

    private View cancelView;

    private View keyWordView;

    private View backView;

    public ShopHomeSearchProductActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws at bind time if the id is absent. The message names both the
        // field and the method, so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        // The debouncing listener ignores a click that arrives before the main thread has handled
        // the previous one, so a quick double tap runs search() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.searchStyle = Utils.findRequiredViewAsType(source, R.id.searchStyle, "field 'searchStyle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        // keyWord is an EditText that also has a click listener, so a tap on the input field calls
        // onclickKeyWord().
        view = Utils.findRequiredView(source, R.id.keyWord, "field 'keyWord' and method 'onclickKeyWord'");
        target.keyWord = Utils.castView(view, R.id.keyWord, "field 'keyWord'", EditText.class);
        keyWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickKeyWord();
            }
        });
        target.mFloatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'mFloatCartView'", FloatCartView.class);
        // end is bound as a plain View, with no type check.
        target.end = Utils.findRequiredView(source, R.id.end, "field 'end'");
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.search = null;
        target.searchListView = null;
        target.relativeLayout = null;
        target.searchStyle = null;
        target.cancel = null;
        target.keyWord = null;
        target.mFloatCartView = null;
        target.end = null;

        // Removing each listener lets go of its anonymous class, which captured the activity
        // through the final target parameter.
        searchView.setOnClickListener(null);
        searchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        keyWordView.setOnClickListener(null);
        keyWordView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
