/*
 * Stores the web view and float cart, found by id in the inflated source, on
 * ImageTextDetailActivity, and nulls both, then target, on unbind.
 */
package dj.o2o.shop;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.views.FloatCartView;

/**
 * Binds the product description page's web view and float cart. unbind() may run only once.
 */
public class ImageTextDetailActivity_ViewBinding<T extends ImageTextDetailActivity> implements Unbinder {
    protected T target;

    public ImageTextDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws during bind if web_view is missing or isn't a WebView, naming webView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.floatCartView = Utils.findRequiredViewAsType(source, R.id.floatCartView, "field 'floatCartView'", FloatCartView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reached only on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.floatCartView = null;

        this.target = null;
    }
}
