/*
 * Full-screen popup that shows a grid of categories and reports taps to the Activity that opened
 * it. The constructor inflates the layout, wires grid clicks to the Activity (which must implement
 * OnCategoryItemListener), then configures the window. setData builds the adapter and must run
 * before setSelectedPosition, which uses that adapter. A touch below the grid's bottom edge closes
 * the popup.
 */
package com.pritatec.o2o.mall.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;

import dj.o2o.adapter.PopCategoryAdapter;

import java.util.List;

public class CategoryPopupView extends PopupWindow {
    private PopCategoryAdapter mAdapter;
    private Activity context;
    private OnCategoryItemListener mCategoryItemListener;
    private DGridView gv_cate;
    private View       cateView;

    public CategoryPopupView(Activity context) {
        super(context);
        this.context=context;
        // Throws ClassCastException at construction if the Activity does not implement
        // OnCategoryItemListener.
        mCategoryItemListener = (OnCategoryItemListener) context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        cateView = inflater.inflate(R.layout.popup_category_list,
                null);
        // Both calls need cateView, so the inflate must come first.
        initGridView();
        initView(context, cateView);
    }

    private void initGridView(){
        gv_cate= (DGridView) cateView.findViewById(R.id.gv_cate);
        gv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the grid position, which indexes the list given to setData.
                mCategoryItemListener.OnCategoryItemClick(view, position);
            }
        });
    }


    private void initView(Activity context, View contentView) {
        int width = Utils.getDisplayWidth(context);
        int height = Utils.getDisplayHeight(context);

        // 设置弹出窗体的View
        setContentView(contentView);
        // 获取焦点
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // Background is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
				// Taps with y below the grid's bottom close the popup and are consumed; returning
				// false lets all other touches reach the grid.
				final int bottom = gv_cate.getBottom();
                int y = (int) event.getY();
				if (y > bottom) {
                    CategoryPopupView.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setData(List<CategoryCollectProductResult.CategoryItem> dataList){
        mAdapter = new PopCategoryAdapter(context, dataList);
        gv_cate.setAdapter(mAdapter);
        // Each new data set resets the highlight to the first item.
        mAdapter.setSelected(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Must follow setData; before that mAdapter is null.
     */
    public void setSelectedPosition(int tabPosition) {
        mAdapter.setSelected(tabPosition);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnCategoryItemListener{
        void OnCategoryItemClick(View view, int Pos);
    }

}
