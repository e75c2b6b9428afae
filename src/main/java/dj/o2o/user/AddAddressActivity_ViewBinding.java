/*
 * Connects the add-address form to its activity. Three input fields and one area label become
 * activity fields, and three views forward clicks to getLocationByuserArea(), getLocation() and
 * save(). The three clicked views are remembered privately so that unbind() can detach their
 * listeners after nulling the four activity fields, and then drop the activity.
 */
package dj.o2o.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritatec.o2o.mall.R;

/**
 * Binds the address form and wires the area, locate and save actions. unbind() may run only once.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Only tvUserAreaView has a matching activity field. The location icon and the save button are
     * bound for clicks alone, so these private copies are the only references unbind() has to
     * them.
     */
    private View tvUserAreaView;

    private View ivGetLocationView;

    private View tvSaveView;

    public AddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // tv_user_area is looked up once and used twice: it is cast into tvUserArea and it is
        // given the listener, so the field and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.tv_user_area, "field 'tvUserArea' and method 'getLocationByuserArea'");
        target.tvUserArea = Utils.castView(view, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
        tvUserAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getLocationByuserArea();
            }
        });
        target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_getLocation, "method 'getLocation'");
        ivGetLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUserArea = null;
        target.etUserAddress = null;
        target.etUserName = null;
        target.etUserPhone = null;

        // Listeners are removed before the target is cleared. Each anonymous listener captures the
        // activity, so a listener left in place would keep the activity reachable from its view.
        tvUserAreaView.setOnClickListener(null);
        tvUserAreaView = null;
        ivGetLocationView.setOnClickListener(null);
        ivGetLocationView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        this.target = null;
    }
}
