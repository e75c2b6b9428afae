/*
 * A horizontal bar of tab items that tracks which tab is current and reports changes to one
 * listener. onFinishInflate makes this bar the click listener of each direct TabItemView child. A
 * click passes the view id to setCurrentId, which either reports a repeat tap or moves the
 * selected and enabled states from the old tab to the new one, then notifies the listener.
 * currentId starts at -1, meaning no tab is selected yet.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.ViewUtils;

public class Tabbar extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.homeView)
    TabItemView homeView;
    @BindView(R.id.cartView)
    TabItemView cartView;
    @BindView(R.id.meView)
    TabItemView meView;

    private OnTabChangeListener mTabOnClickListener;


    /**
     * Only the attribute constructor inflates the tab layout and binds the tab fields; this one
     * leaves them unset.
     */
    public Tabbar(Context context) {
        super(context);
    }

    /**
     * Holds the view id of the selected tab, or -1 before the first selection.
     */
    private int currentId = -1;

    public interface OnTabChangeListener {
        /**
         * Called when the tab that is already current is chosen again.
         */
        void onTagClick(int id);

        /**
         * On the first selection, oldId is -1 and oldView is null.
         */
        void onTabChange(int id, View currentView, int oldId, View oldView);
    }

    public Tabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tabbar, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }


    public OnTabChangeListener getTabOnClickListener() {
        return mTabOnClickListener;
    }

    public void setTabOnClickListener(OnTabChangeListener tabOnClickListener) {
        mTabOnClickListener = tabOnClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only direct children are visited, so a TabItemView nested inside another container gets
        // no listener.
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof TabItemView) {
                child.setOnClickListener(this);
            }
        }

        L.d("注册监听器：count", count);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        setCurrentId(id);
        L.d(id);
    }

    /**
     * Example: from -1, setCurrentId(cartView) selects and disables cart and reports (cart,
     * cartView, -1, null). A later tap on home selects home, re-enables and deselects cart, and
     * reports (home, homeView, cart, cartView). Disabled views ignore taps, so only the home tab
     * can reach the repeat branch by touch; a repeat on the other tabs comes only from direct
     * calls.
     */
    public void setCurrentId(int id) {
        if (currentId == id) {
            if (mTabOnClickListener != null) {
                mTabOnClickListener.onTagClick(id);
            }
            //否则不需要更新“当前ID
            return;
        }


        int oldItemId = currentId;
        View oldItemView = null;

        View view = ViewUtils.getView(this, id);
        // Home stays enabled while selected, so tapping it again still reaches onTagClick.
        if (id != R.id.homeView) {
            view.setEnabled(false);
        }
        view.setSelected(true);

        // Skipped on the first selection, when there is no previous tab to reset.
        if (currentId != -1) {
            oldItemView = ViewUtils.getView(this, currentId);
            oldItemView.setEnabled(true);
            oldItemView.setSelected(false);
        }

        // Updated before the listener runs, so getCurrentId inside the callback already returns
        // the new id.
        currentId = id;
        if (mTabOnClickListener != null) {
            mTabOnClickListener.onTabChange(id, view, oldItemId, oldItemView);
        }


    }

    public int getCurrentId() {
        return currentId;
    }
}
