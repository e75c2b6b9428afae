/*
 * Renders a column of product category names. Callers can track two positions: a clicked row and a
 * selected row. In root mode, the clicked row gets a distinct background. A name turns red only
 * when the selected and clicked positions agree on that row. Nodes with children show a right
 * arrow, and text alignment can be changed through `setGravity`.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.response.ProductCategoryNode;

import java.util.List;

/**
 * Product Category Adapter
 */
public class ProductCategoryAdapter extends CommonAdapter<ProductCategoryNode> {

    /**
     * Both positions start at -1, so no row is highlighted or coloured until a caller sets them.
     */
    private int mSelectedPosition = -1;
    private int mClickPosition = -1;

    /**
     * When true, the clicked row is also marked by background colour.
     */
    private boolean isRootNode = false;

    private int mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public ProductCategoryAdapter(Context context, List<ProductCategoryNode> datas, boolean isRootNode) {
        super(context, datas);
        this.isRootNode = isRootNode;
    }

    public ProductCategoryAdapter(Context context, List<ProductCategoryNode> datas) {
        this(context, datas, false);
    }

    @Override
    public int getLayoutId(int postion, ProductCategoryNode item) {
        return R.layout.view_category_item;
    }

    @Override
    public void convert(ViewHolder holder, ProductCategoryNode productCategoryNode) {
        // Background is set in both branches so a reused row loses an earlier click highlight.
        if (isRootNode) {
            if (mClickPosition == holder.getPosition()) {
                holder.getView(R.id.nameView).setBackgroundColor(Utils.getColor(R.color.product_category_selected));
            } else {
                holder.getView(R.id.nameView).setBackgroundColor(Utils.getColor(R.color.product_category_normal));
            }
        }
        // The arrow tells the user the category has sub-categories; leaf nodes clear all compound
        // drawables.
        if (CollectUtils.isNotEmpty(productCategoryNode.getChilds())) {
            ((TextView) holder.getView(R.id.nameView)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        } else {
            ((TextView) holder.getView(R.id.nameView)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Red requires that the row is both selected and clicked. For example, with selected 2 and
        // clicked 2, row 2 is red; if the click moves to 3, no row is red.
        if (mSelectedPosition == holder.getPosition() && mSelectedPosition == mClickPosition) {
            holder.setTextColor(R.id.nameView, Color.RED);
        } else {
            holder.setTextColor(R.id.nameView, Color.BLACK);
        }
        ((TextView) holder.getView(R.id.nameView)).setGravity(mGravity);
        holder.setText(R.id.nameView, productCategoryNode.getOprtCatName());
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * The setters only store values; rows reflect them the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    public int getClickPosition() {
        return mClickPosition;
    }

    public void setClickPosition(int clickPosition) {
        mClickPosition = clickPosition;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }


}
