/*
 * Lists category names in a popup grid and highlights the one selected row. The highlight shows a
 * marker view and turns the name red. `setSelected` records which position that is. `convert`
 * compares each row's position against it when binding.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;

import java.util.List;

public class PopCategoryAdapter extends CommonAdapter<CategoryCollectProductResult.CategoryItem> {

    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until `setSelected`
     * is called.
     */
    private int mSelected = -1;

    private Context context;

    /**
     * Only stores the position; rows change only the next time they are bound.
     */
    public void setSelected(int tabPosition) {
        mSelected = tabPosition;
    }

    public PopCategoryAdapter(Context context, List<CategoryCollectProductResult.CategoryItem> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getLayoutId(int postion, CategoryCollectProductResult.CategoryItem item) {
        return R.layout.grid_item_pop_category;
    }

    @Override
    public void convert(ViewHolder holder, CategoryCollectProductResult.CategoryItem categoryItem) {
        holder.setText(R.id.tv_categoryName, categoryItem.getCategoryName());
        int position = holder.getPosition();
        // Both branches set the marker and colour so a reused row drops the previous highlight.
        if (position == mSelected) {
            holder.setVisible(R.id.selectedView,true);
            holder.setTextColorRes(R.id.tv_categoryName, R.color.red);
        } else {
            holder.setVisible(R.id.selectedView,false);
            holder.setTextColorRes(R.id.tv_categoryName, R.color.black);
        }
    }
}
