/*
 * Binds one list row per shop: the shop name, a button that opens the shop's home page, and a
 * nested grid of that shop's products whose cells open the product detail page. Each bind gives
 * the grid a fresh CateProdAdapter over that shop's own product list, so a recycled row does not
 * keep the previous shop's grid contents or click handler.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.DGridView;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;
import com.drabera.dj.libs.data.response.ProductItem;

import java.util.List;

public class CateShopProdAdapter extends CommonAdapter<CategoryCollectProductResult.ShopProductItem> {

    /**
     * Set once in the constructor and used by both click handlers to start activities.
     */
    private Context context;

    public CateShopProdAdapter(Context context, List<CategoryCollectProductResult.ShopProductItem> datas) {
        super(context, datas);
        this.context = context;
    }

    /**
     * Fills a reused row view for one shop, so every view touched here has to be set on every
     * path, or state from the row's previous shop would remain visible.
     */
    @Override
    public void convert(ViewHolder holder, final CategoryCollectProductResult.ShopProductItem shopProductItem) {
        holder.setText(R.id.tv_shopName, shopProductItem.getShopName());
        holder.setOnClickListener(R.id.btn_toshop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(IntentHelper.shopHome(mContext, shopProductItem.getShopId()));
            }
        });
        List<ProductItem> productList = shopProductItem.getProductList();
        // A null or empty product list skips the grid block, so the grid's adapter and item
        // listener are cleared for this row.
        if (!CollectUtils.isEmpty(productList)) {
            DGridView gv_product = holder.getView(R.id.gv_shop_product);
            gv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Re-reads the list from the captured item and indexes it by grid position;
                    // the indexes line up because the grid's adapter is built from this same list.
                    List<ProductItem> productList = shopProductItem.getProductList();
                    ProductItem productItem = productList.get(position);
                    context.startActivity(IntentHelper.productDetail(context, productItem.getProductId()));
                }
            });
            // A new adapter per bind ties the grid to exactly this shop's products.
            CateProdAdapter cateProdAdapter = new CateProdAdapter(context, productList);
            gv_product.setAdapter(cateProdAdapter);
            cateProdAdapter.notifyDataSetChanged();
        } else {
            DGridView gv_product = holder.getView(R.id.gv_shop_product);
            gv_product.setAdapter(null);
            gv_product.setOnItemClickListener(null);
        }
    }

    @Override
    public int getLayoutId(int position, CategoryCollectProductResult.ShopProductItem item) {
        // Every shop row uses the same layout, so the adapter has a single view type.
        return R.layout.list_item_shop_product;
    }
}
