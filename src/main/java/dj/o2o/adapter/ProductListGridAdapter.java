/*
 * Shows each category as a title and a nested GridView of its products. Tapping a grid cell opens
 * the detail page for that product's SKU number.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.data.view.ViewProductItem;
import com.drabera.dj.libs.data.view.ViewProductListGrid;

import java.util.ArrayList;
import java.util.List;

public class ProductListGridAdapter extends CommonAdapter<ViewProductListGrid> {
    public ProductListGridAdapter(Context context, List<ViewProductListGrid> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ViewProductListGrid viewProductListGrid) {
        holder.setText(R.id.categoryNameView, viewProductListGrid.getCategoryName());

        GridView gridView = (GridView) holder.getView(R.id.productGridView);
        final ArrayList<ViewProductItem> colData = viewProductListGrid.getViewProductItems();
        // A fresh ProductGridAdapter on every bind, so a recycled row always shows the current
        // category's products and never the previous ones.
        gridView.setAdapter(new ProductGridAdapter(mContext, colData));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes colData, the same list handed to the nested adapter, so
                // each cell maps straight to its product.
                String commoSkuNo = colData.get(position).getCommoSkuNo();
                ActivityUtils.launch(mContext, IntentHelper.productDetail(mContext, commoSkuNo));
            }
        });
    }

    @Override
    public int getLayoutId(int position, ViewProductListGrid viewProductListGrid) {
        return R.layout.view_product_list_grid;
    }
}
