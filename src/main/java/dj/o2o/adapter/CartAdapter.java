/*
 * Binds cart rows, where each ViewCartItem is one product and can also carry its shop's header
 * (select-all box, shop name) and footer (shop total, settle button). Every user action (select
 * shop, select product, minus, plus, delete) shows progress, sends a CartBusiness request and
 * hides progress when it succeeds or fails. On success it calls OnChange so the owner reloads. The
 * adapter never edits its own list. Checkbox selection is always sent as the shop's complete
 * comma-separated set of product numbers, not as a single toggle. Two shared flags stop
 * programmatic setChecked calls during binding from being taken as taps.
 */
package dj.o2o.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.ProgressDelegate;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.OutDeleteProductInCart;
import com.drabera.dj.libs.data.request.OutUpdateCartProductChecked;
import com.drabera.dj.libs.data.request.OutUpdateCartProductNum;
import com.drabera.dj.libs.data.response.CartItemWrapper;
import com.drabera.dj.libs.data.view.ViewCartItem;

import java.util.List;

// 职责：
// 1. 专门处理购物车列表的复杂布局
public class CartAdapter extends CommonAdapter<ViewCartItem> {
    /**
     * Called only after a successful server update. The adapter never changes its own rows, so
     * this callback is the only way the cart on screen gets refreshed.
     */
    private OnChange mOnChange;
    /**
     * Used as the lifecycle owner for Glide loads and CartBusiness calls, as the launch origin,
     * and as the progress indicator when it implements ProgressDelegate.
     */
    private Fragment mFragment;
    /**
     * True only while convert calls setChecked on the shop box. Without it, binding a recycled row
     * would fire the new listener and send a selection request nobody asked for.
     */
    private boolean needIgnoreCheckAll = false;
    /**
     * Same guard for the product box, around the setChecked call in convert.
     */
    private boolean needIgnoreCheckItem = false;

    public interface OnChange {
        // 数据更新
        void onChange();
    }

    /**
     * The context comes from fragment.getContext(), so the fragment must already be attached when
     * the adapter is built.
     */
    public CartAdapter(Fragment fragment, List<ViewCartItem> datas, OnChange onChange) {
        super(fragment.getContext(), datas);
        this.mFragment = fragment;
        this.mOnChange = onChange;
    }

    @Override
    public void convert(ViewHolder holder, final ViewCartItem viewCartItem) {
        // Header views follow isShowTop and footer views follow isShowBottom. All rows share one
        // layout, and these flags decide which sections show.
        holder.setVisible(R.id.cartItemTopLayout, viewCartItem.isShowTop());
        holder.setVisible(R.id.cartItemBottomLayout, viewCartItem.isShowBottom());
        holder.setVisible(R.id.itemTopDivider, viewCartItem.isShowTop());
        holder.setVisible(R.id.topDivider, viewCartItem.isShowBottom());
        holder.setVisible(R.id.bottomDivider, viewCartItem.isShowBottom());

        // 购物车项目是店铺时，显示相应的布局
        if (viewCartItem.isShowTop()) {
            holder.setVisible(R.id.cartItemTopLayout, true);

            needIgnoreCheckAll = false;
            ((CheckBox) holder.getView(R.id.checkboxAll)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // This is the case where setChecked in convert is restoring state, not a user
                    // tap.
                    if (needIgnoreCheckAll) {
                        return;
                    }

                    showProgress();

                    OutUpdateCartProductChecked.Param param = new OutUpdateCartProductChecked.Param();
                    param.setOutlet(viewCartItem.getOutletId());
                    // Checked sends every product number in the shop, each followed by a comma.
                    // For items A and B that gives "A,B,". Unchecked sends an empty string.
                    String productNos = "";
                    if (isChecked) {
                        // Assumes the raw object behind a header row is the shop's
                        // CartItemWrapper; any other type makes this cast throw.
                        CartItemWrapper cartItemWrapper = (CartItemWrapper) viewCartItem.getOldObj();
                        List<CartItemWrapper.CartItemsModel> cartItems = cartItemWrapper.getCartItems();
                        for (CartItemWrapper.CartItemsModel cartItem : cartItems) {
                            productNos += cartItem.getProdNo() + ",";
                        }
                    }
                    param.setProdNos(productNos);
                    // On failure only the progress is hidden. The checkbox keeps the user's state
                    // until the list is bound again.
                    CartBusiness.updateProductSelectedStatus(mFragment, param, new HandleResultCallback<ResponseModel>() {
                        @Override
                        public void onHandleResponse(ResponseModel<ResponseModel> response) {
                            hideProgress();
                            if (mOnChange != null) {
                                mOnChange.onChange();
                            }
                        }

                        @Override
                        public boolean onHandleFailure(Exception exception, String failureMsg) {
                            hideProgress();
                            return super.onHandleFailure(exception, failureMsg);
                        }
                    });
                }
            });
            // Listener first, then guarded setChecked, so restoring the box state sends no
            // request. Non-header rows drop the shop listener instead, so a recycled view cannot
            // fire the previous shop's one.
            needIgnoreCheckAll = true;
            L.e("viewCartItem.isCheckAll", viewCartItem.getShopName(), viewCartItem.isCheckAll());
            holder.setChecked(R.id.checkboxAll, viewCartItem.isCheckAll());
            needIgnoreCheckAll = false;

            // 店铺名
            holder.setText(R.id.shopNameView, viewCartItem.getShopName());
            holder.setOnClickListener(R.id.shopNameView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.launch(mContext, IntentHelper.shopHome(mContext, viewCartItem.getOutletId()));
                }
            });
        } else {
            ((CheckBox) holder.getView(R.id.checkboxAll)).setOnCheckedChangeListener(null);
        }

        // 产品ICON
        Glide.with(mFragment).load(DJUtils.formatImageUrl(viewCartItem.getIconUrl())).into((ImageView) holder.getView(R.id.iconView));
        // 产品名
        holder.setText(R.id.productNameView, viewCartItem.getProductName());
        // 单价
        holder.setText(R.id.pcsPriceView, DJUtils.formatMoney(viewCartItem.getPcsPrice()));
        // 数量
        holder.setText(R.id.numView, String.valueOf(viewCartItem.getNum()));
        // 产品选中状态
        ((CheckBox) holder.getView(R.id.saveCheckbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (needIgnoreCheckItem) {
                    return;
                }

                showProgress();

                OutUpdateCartProductChecked.Param param = new OutUpdateCartProductChecked.Param();
                param.setOutlet(viewCartItem.getOutletId());
                // Rebuilds the shop's full selected set. This product is included only if now
                // checked, and the others keep their isBuyState. Example: A bought, B not, this
                // item C just checked gives "A,C,".
                String productNos = "";
                CartItemWrapper cartItemWrapper = (CartItemWrapper) viewCartItem.getOldObj();
                List<CartItemWrapper.CartItemsModel> cartItems = cartItemWrapper.getCartItems();
                for (CartItemWrapper.CartItemsModel cartItem : cartItems) {
                    if (cartItem.getProdNo().equals(viewCartItem.getProductNo())) {
                        if (isChecked) {
                            productNos += cartItem.getProdNo() + ",";
                        }
                    } else {
                        if (cartItem.isBuyState()) {
                            productNos += cartItem.getProdNo() + ",";
                        }
                    }
                }
                param.setProdNos(productNos);
                CartBusiness.updateProductSelectedStatus(mFragment, param, new HandleResultCallback<ResponseModel>() {
                    @Override
                    public void onHandleResponse(ResponseModel<ResponseModel> response) {
                        hideProgress();
                        if (mOnChange != null) {
                            mOnChange.onChange();
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception exception, String failureMsg) {
                        hideProgress();
                        return super.onHandleFailure(exception, failureMsg);
                    }
                });
            }
        });
        // Guarded like the shop box, so showing isCheckItem on a recycled view sends no request.
        needIgnoreCheckItem = true;
        holder.setChecked(R.id.saveCheckbox, viewCartItem.isCheckItem());
        needIgnoreCheckItem = false;

        // 产品数量减一
        holder.setOnClickListener(R.id.minusView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works from the bound quantity, not the text on screen. From 1 the result is 0
                // and nothing is sent, so the minimum is 1; removing an item goes through the
                // delete button.
                int num = viewCartItem.getNum() - 1;
                if (num == 0) {
                    return;
                }
                showProgress();

                OutUpdateCartProductNum.Param param = new OutUpdateCartProductNum.Param();
                // Sends the new absolute quantity (for example 3 becomes "2"), with the same fixed
                // checkprods and sellType values as the plus button.
                param.setCheckprods("");
                param.setNum(String.valueOf(num));
                param.setProNo(viewCartItem.getProductNo());
                param.setOutlet(viewCartItem.getOutletId());
                param.setSellType("1");
                CartBusiness.updateCartProductNum(mFragment, param, new HandleResultCallback<List<CartItemWrapper>>() {
                    @Override
                    public void onHandleResponse(ResponseModel<List<CartItemWrapper>> response) {
                        hideProgress();
                        if (mOnChange != null) {
                            mOnChange.onChange();
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception exception, String failureMsg) {
                        hideProgress();
                        return super.onHandleFailure(exception, failureMsg);
                    }
                });
            }
        });

        // 产品数量加一
        holder.setOnClickListener(R.id.plusView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper limit is checked here. Any cap can only come from the server's
                // response.
                int num = viewCartItem.getNum() + 1;
                showProgress();

                OutUpdateCartProductNum.Param param = new OutUpdateCartProductNum.Param();
                param.setCheckprods("");
                param.setNum(String.valueOf(num));
                param.setProNo(viewCartItem.getProductNo());
                param.setOutlet(viewCartItem.getOutletId());
                param.setSellType("1");
                CartBusiness.updateCartProductNum(mFragment, param, new HandleResultCallback<List<CartItemWrapper>>() {
                    @Override
                    public void onHandleResponse(ResponseModel<List<CartItemWrapper>> response) {
                        hideProgress();
                        if (mOnChange != null) {
                            mOnChange.onChange();
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception exception, String failureMsg) {
                        hideProgress();
                        return super.onHandleFailure(exception, failureMsg);
                    }
                });
            }
        });

        // 删除按钮
        holder.setOnClickListener(R.id.deleteBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                OutDeleteProductInCart.Param param = new OutDeleteProductInCart.Param();
                param.setOutlet(viewCartItem.getOutletId());
                param.setProd(viewCartItem.getProductNo());
                // Both product fields carry the same single product number, so one tap deletes
                // only this row's product.
                param.setProds(viewCartItem.getProductNo());
                CartBusiness.deleteProductInCart(mFragment, param, new HandleResultCallback<ResponseModel>() {
                    @Override
                    public void onHandleResponse(ResponseModel<ResponseModel> response) {
                        hideProgress();
                        if (mOnChange != null) {
                            mOnChange.onChange();
                        }
                    }

                    @Override
                    public boolean onHandleFailure(Exception exception, String failureMsg) {
                        hideProgress();
                        return super.onHandleFailure(exception, failureMsg);
                    }
                });
            }
        });

        // 店铺总价和结算按钮
        if (viewCartItem.isShowBottom()) {
            // The button is disabled when isCanSettle is false, and a disabled Android view does
            // not deliver clicks, so the listener below only runs for settleable shops.
            holder.setText(R.id.totalPriceView, DJUtils.formatMoney(viewCartItem.getTotalPrice()));
            holder.getView(R.id.toPayBtn).setEnabled(viewCartItem.isCanSettle());
            holder.setOnClickListener(R.id.toPayBtn, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the outlet id plus the shop name, address and phone from this footer
                    // row to the settlement screen.
                    ActivityUtils.launch(mFragment, IntentHelper.settlement(mContext, viewCartItem.getOutletId(), viewCartItem.getShopName(), viewCartItem.getFullAddress(), viewCartItem.getShopTelephone()));
                }
            });
        }

        // Tapping the product body opens its detail page by product number.
        holder.setOnClickListener(R.id.cartItemContentLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launch(mFragment, IntentHelper.productDetail(mContext, viewCartItem.getProductNo()));
            }
        });
    }

    @Override
    public int getLayoutId(int position, ViewCartItem viewCartItem) {
        return R.layout.view_cart_item;
    }

    /**
     * Progress only shows if the fragment implements ProgressDelegate. Otherwise requests run with
     * no indicator, and hideProgress also does nothing.
     */
    private void showProgress() {
        if (mFragment instanceof ProgressDelegate) {
            ((ProgressDelegate) mFragment).showProgress(null, false, true);
        }
    }

    private void hideProgress() {
        if (mFragment instanceof ProgressDelegate) {
            ((ProgressDelegate) mFragment).hideProgress();
        }
    }
}
