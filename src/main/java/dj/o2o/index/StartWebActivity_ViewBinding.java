/*
 * Binds StartWebActivity's WebView, countdown label and placeholder image from the source view,
 * and routes clicks on the jump view to jumpNext. The jump view has no target field of its own, so
 * it is kept here for unbind to detach its listener. unbind nulls the three target fields and the
 * stored view, and it throws if the bindings are already cleared.
 */
package dj.o2o.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

public class StartWebActivity_ViewBinding<T extends StartWebActivity> implements Unbinder {
  protected T target;

  private View jumpView;

  public StartWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", ImageView.class);
    // Only a method is bound to this id, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.jumpView, "method 'jumpNext'");
    jumpView = view;
    // The debouncing listener keeps a rapid double tap from calling jumpNext, and so launching
    // MainActivity, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.timeView = null;
    target.defaultView = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    jumpView.setOnClickListener(null);
    jumpView = null;

    this.target = null;
  }
}
