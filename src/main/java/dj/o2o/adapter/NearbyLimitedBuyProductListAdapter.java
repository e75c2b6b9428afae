/*
 * Builds the nearby limited-buy page as a mixed list whose rows are chosen by each item's
 * NearbyLimitedProductStyle. getItemViewType and getLayoutId both follow that style, so a recycled
 * view has the layout convert expects. convert then fills one of three things: a banner image, a
 * section line with shop and product counts, or a shop block with a nested product grid and
 * navigation buttons. Bottom rows use a hint layout that convert does not fill.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.DGridView;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.LimitedProductItem;
import com.drabera.dj.libs.data.response.NearbyLimitedProductResult;
import com.drabera.dj.libs.data.view.ViewLimitedProductItem;

import java.util.List;

public class NearbyLimitedBuyProductListAdapter extends CommonAdapter<ViewLimitedProductItem> {

    public NearbyLimitedBuyProductListAdapter(Context context, List<ViewLimitedProductItem> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, ViewLimitedProductItem item) {
        final CodeMap.NearbyLimitedProductStyle nearbyLimitedProductStyle = item.getLimitedFloorStyle();
        switch (nearbyLimitedProductStyle) {
            case Banner:
                Glide.with(mContext)
                        .load(DJUtils.formatImageUrl(item.getBannerImgUrl()))
                        .placeholder(R.drawable.ic_default_loading)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) holder.getView(R.id.bannerView));
                break;
            case Section:
                // The first %d takes getShopNum and the second getProductNum; with 3 shops and 12
                // products the text reads 附近3个门店,共12件限购商品.
                holder.setText(R.id.shopProductCountView, String.format("附近%d个门店,共%d件限购商品", item.getShopNum(), item.getProductNum()));
                break;
            case Product:
                DGridView gv_data = (DGridView) holder.getView(R.id.gv_product);
                final NearbyLimitedProductResult.ShopLimitedProductItem shopLimitedProductItem = item.getDatas();
                final List<LimitedProductItem> limitedProductItemList = shopLimitedProductItem.getProductList();
                if (CollectUtils.isNotEmpty(limitedProductItemList)) {
                    // A new NearbyLimitedProductAdapter is created for the shop on every bind.
                    // When isNotEmpty is false the grid's adapter is cleared, so a recycled grid
                    // does not keep another shop's products.
                    NearbyLimitedProductAdapter productAdapter = new NearbyLimitedProductAdapter(mContext, limitedProductItemList);
                    gv_data.setAdapter(productAdapter);
                    productAdapter.notifyDataSetChanged();
                } else {
                    gv_data.setAdapter(null);
                }
                // The click listener is replaced on every bind. It indexes the captured list by
                // grid position to open that product's detail page.
                gv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mContext.startActivity(IntentHelper.productDetail(mContext, limitedProductItemList.get(position).getProductId()));
                    }
                });

                holder.setText(R.id.tv_shopName, shopLimitedProductItem.getShopName());
                // The shop button opens the shop's home and the more button opens its limited-buy
                // list, both by the shop id captured for this row.
                holder.setOnClickListener(R.id.btn_toshop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(IntentHelper.shopHome(mContext, shopLimitedProductItem.getShopId()));
                    }
                });
                holder.setOnClickListener(R.id.btn_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(IntentHelper.shopLimitedBuyProduct(mContext, shopLimitedProductItem.getShopId()));
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId(int position, ViewLimitedProductItem item) {
        int layout;
        CodeMap.NearbyLimitedProductStyle nearbyLimitedProductStyle = item.getLimitedFloorStyle();
        switch (nearbyLimitedProductStyle) {

            case Banner:
                layout = R.layout.view_nearby_limitedbuy_banner;
                break;
            case Section:
                layout = R.layout.view_nearby_limitedbuy_section;
                break;
            case Product:
                layout = R.layout.view_nearby_limitedbuy_shopproduct;
                break;
            case Bottom:
                layout = R.layout.view_home_page_bottom_hint;
                break;
            default:
                // Styles without a case fall back to the base adapter's layout id.
                layout = super.getLayoutId(position, item);
                break;
        }
        return layout;

    }

    /**
     * ListView needs each getItemViewType result to lie between 0 and this count minus one, so
     * every getViewType value of the enum has to stay below its number of constants.
     */
    @Override
    public int getViewTypeCount() {
        return CodeMap.NearbyLimitedProductStyle.values().length;
    }

    @Override
    public int getItemViewType(int position, ViewLimitedProductItem item) {

        return item.getLimitedFloorStyle().getViewType();

    }


}
