package dj.o2o.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.OnCartChange;
import com.pritatec.o2o.mall.common.ProgressDelegate;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutAddCart;
import com.drabera.dj.libs.data.response.AddCartResult;
import com.drabera.dj.libs.data.response.Tag;
import com.drabera.dj.libs.data.view.ViewProductItem;

import java.util.List;

/**
 * Binds product cards in a grid: picture, title, price, an optional promotion label and an
 * add-to-cart button. The button is disabled when stock is zero or less. A tap on the cart button
 * first sends the user to login if needed. It then shows a progress indicator and adds one unit
 * through `CartBusiness`. On either outcome, it hides the indicator. On success, it also passes
 * the new cart data to the hosting context when that context listens for cart changes.
 */
public class ProductGridAdapter extends CommonAdapter<ViewProductItem> {
    public ProductGridAdapter(Context context, List<ViewProductItem> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId(int postion, ViewProductItem item) {
        return R.layout.view_product_grid_item;
    }

    @Override
    public void convert(ViewHolder holder, final ViewProductItem item) {
        // Cards use the loading drawable as a placeholder and no crop transformation.
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(item.getAdUrl()))
                .placeholder(R.drawable.ic_default_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.adPicView));
        holder.setText(R.id.titleView, item.getTitle());
        holder.setText(R.id.pcsPriceView, DJUtils.formatMoney(item.getSalePrice()));
        Tag tag = item.getTag();
        // The promotion label is set in both branches so a reused card does not keep another
        // product's tag.
        if (tag != null) {
            holder.setVisible(R.id.promotionView, true);
            holder.setText(R.id.promotionView, tag.getTypeName());
        } else {
            holder.setVisible(R.id.promotionView, false);
        }


        ImageView cartView = holder.getView(R.id.addCartView);
        // `getStock` must be a numeric string; `Integer.valueOf` throws on anything else. Stock of
        // 0 or below greys out the icon and disables it.
        if (Integer.valueOf(item.getStock()) <= 0) {
            cartView.setImageResource(R.drawable.ic_add_cart_false);
            cartView.setEnabled(false);
        } else {
            cartView.setImageResource(R.drawable.ic_add_cart);
            cartView.setEnabled(true);
        }

        holder.setOnClickListener(R.id.addCartView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When this returns true the add is abandoned, and the user is sent to login
                // instead.
                if (LaunchUtils.launchLoginIfNeed(mContext)) {
                    return;
                }
                showProgress();
                // The request always asks for a quantity of 1 of the card's SKU, along with its
                // picture URL.
                OutAddCart.Param param = new OutAddCart.Param();
                param.setNum("1");
                param.setSellType("1");
                param.setProNo(item.getCommoSkuNo());
                param.setPicUrl(item.getAdUrl());
                CartBusiness.addCart(mContext, param, new HandleResultCallback<AddCartResult>() {
                    @Override
                    public void onHandleResponse(ResponseModel<AddCartResult> response) {
                        // The indicator is hidden on both success and failure, so it never stays
                        // on screen after the call returns.
                        ProductGridAdapter.this.hideProgress();
                        Utils.showToast("已添加到购物车");
                        // Only a context implementing `OnCartChange` hears about the updated cart;
                        // other hosts just see the toast.
                        if (mContext instanceof OnCartChange) {
                            ((OnCartChange) mContext).onCartChange(response.getData());
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {
                        ProductGridAdapter.this.hideProgress();
                        // After hiding the indicator, failure handling is left to the default
                        // callback behaviour.
                        return super.onHandleFailure(e, errorInfo);
                    }
                });
            }
        });
    }

    /**
     * Progress is shown only when the context implements `ProgressDelegate`; otherwise this and
     * `hideProgress` do nothing.
     */
    private void showProgress() {
        if (mContext instanceof ProgressDelegate) {
            ((ProgressDelegate) mContext).showProgress(null, false, true);
        }
    }


    private void hideProgress() {
        if (mContext instanceof ProgressDelegate) {
            ((ProgressDelegate) mContext).hideProgress();
        }
    }

}
