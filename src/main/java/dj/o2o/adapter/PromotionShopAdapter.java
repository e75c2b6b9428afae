/*
 * Binds each shop of a promotion page to a row with the shop name and distance. Tapping the shop
 * area opens that shop's home page. An inner GridView lists the shop's products through
 * PromotionProductGridAdapter, and tapping a grid cell opens the detail page of the product at
 * that position.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.data.response.ProductItem;
import com.drabera.dj.libs.data.response.PromotionPage;

import java.util.List;

/**
 * 促销商品布局
 */
public class PromotionShopAdapter extends CommonAdapter<PromotionPage.ShopListModel> {

    public PromotionShopAdapter(Context context, List<PromotionPage.ShopListModel> datas) {
        super(context, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final PromotionPage.ShopListModel item) {
        holder.setText(R.id.shopNameView, item.getShopName());
        holder.setOnClickListener(R.id.shopLayout,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launch(mContext, IntentHelper.shopHome(mContext, item.getShopId()));
            }
        });
        holder.setText(R.id.distanceView, DJUtils.formatDistance(item.getDistance()));
        GridView gridView = (GridView)holder.getView(R.id.productGridView);
        //商品详情
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position indexes the same list that was handed to the grid adapter, so
                // position N is always the product shown in cell N.
                ProductItem productItem=item.getProductList().get(position);
                ActivityUtils.launch(mContext, IntentHelper.productDetail(mContext, productItem.getProductId()));
            }
        });
        // A fresh grid adapter is built on every bind, so a reused row always shows the current
        // shop's products and not the previous one's.
        gridView.setAdapter(new PromotionProductGridAdapter(mContext, item.getProductList()));
    }
    @Override
    public int getLayoutId(int position, PromotionPage.ShopListModel item) {
        return R.layout.view_promotion_shop_item;
    }

}
