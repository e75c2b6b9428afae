/*
 * Binds shopping cart rows to a RecyclerView and turns taps on them into cart requests. bindData
 * fills each row from a ViewCartItem and shows the shop header or the settlement footer only when
 * the item flags them. It also wires the checkboxes, quantity buttons, delete button and
 * navigation taps. Each action goes through a private request helper that shows progress on the
 * owning activity or fragment if it implements ProgressDelegate, sends a CartBusiness request,
 * then hides progress and calls OnChange. No handler changes the row data locally, so the display
 * changes only once the owner reloads after onChange.
 */
package dj.o2o.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.common.ProgressDelegate;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.IntentHelper;
import com.pritatec.o2o.mall.views.Dialog.EditDialog;
import com.drabera.dj.libs.base.adapter.recyclerview.BaseViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.business.CartBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.request.OutDeleteProductInCart;
import com.drabera.dj.libs.data.request.OutUpdateCartProductChecked;
import com.drabera.dj.libs.data.request.OutUpdateCartProductNum;
import com.drabera.dj.libs.data.response.CartItemWrapper;
import com.drabera.dj.libs.data.response.Tag;
import com.drabera.dj.libs.data.view.ViewCartItem;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerViewAdapter<ViewCartItem> {
    /**
     * Callback for the owner to reload the cart. Every request calls it on success, and the
     * quantity update also calls it on failure.
     */
    public interface OnChange {
        void onChange();
    }

    /**
     * Set only by the Activity constructor, and null when the adapter is built from a fragment;
     * showProgress and hideProgress check both this field and mFragment.
     */
    private Activity activity;
    private OnChange mOnChange;

    public ShoppingCartAdapter(Activity context, List<ViewCartItem> data, OnChange onChange) {
        super(context, data);
        this.activity = context;
        this.mOnChange = onChange;
    }

    /**
     * Set only by the Fragment constructor. The base class gets the fragment's activity as its
     * context, which getActivity returns as null if the fragment is not attached yet.
     */
    private Fragment mFragment;

    public ShoppingCartAdapter(Fragment context, List<ViewCartItem> data, OnChange onChange) {
        super(context.getActivity(), data);
        this.mFragment = context;
        this.mOnChange = onChange;
    }

    @Override
    public int bindLayout(ViewCartItem item) {
        return R.layout.view_cart_item;
    }

    /**
     * Flags shared by all rows that mute the checkbox listeners while bindData sets the checked
     * state itself; each is true only around a single setChecked call.
     */
    private boolean needIgnoreCheckAll = false;
    private boolean needIgnoreCheckItem = false;

    @Override
    public void bindData(BaseViewHolder holder, final ViewCartItem viewCartItem, int layoutId) {

        // Holders are recycled, so both sections are shown or hidden on every bind rather than
        // only when needed.
        holder.setVisible(R.id.cartItemTopLayout, viewCartItem.isShowTop());
        holder.setVisible(R.id.cartItemBottomLayout, viewCartItem.isShowBottom());

        //显示店铺信息
        if (viewCartItem.isShowTop()) {
            holder.setVisible(R.id.cartItemTopLayout, true);

            needIgnoreCheckAll = false;
            ((CheckBox) holder.getView(R.id.checkboxAll)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!needIgnoreCheckAll) {
                        updateProductSelectedStatusByAll(isChecked, viewCartItem);
                    }
                }
            });
            // setChecked can fire the listener attached just above; raising the flag around it
            // keeps a rebind from sending a request for a state that came from the cart data.
            needIgnoreCheckAll = true;
            L.e("viewCartItem.isCheckAll", viewCartItem.getShopName(), viewCartItem.isCheckAll());
            holder.setChecked(R.id.checkboxAll, viewCartItem.isCheckAll());
            needIgnoreCheckAll = false;

            holder.setText(R.id.shopNameView, viewCartItem.getShopName());
            holder.setOnClickListener(R.id.shopNameView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the shop name opens that shop's home page by outlet id.
                    ActivityUtils.launch(context, IntentHelper.shopHome(context, viewCartItem.getOutletId()));

                }
            });
        } else {
            ((CheckBox) holder.getView(R.id.checkboxAll)).setOnCheckedChangeListener(null);
        }

        //显示图片
        Glide.with(context)
                .load(DJUtils.formatImageUrl(viewCartItem.getIconUrl()))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.<ImageView>getView(R.id.iconView));

        //名字
        holder.setText(R.id.productNameView, viewCartItem.getProductName());
        //单价
        holder.setText(R.id.pcsPriceView, DJUtils.formatMoney(viewCartItem.getPcsPrice()));

        //数量
        holder.setText(R.id.numView, String.valueOf(viewCartItem.getNum()));

        //优惠标签
        holder.setText(R.id.promotionTipView, viewCartItem.getPromotionTip());

        final String showBuyState = viewCartItem.getShowBuyState();
        // Status code "2" shows the selection checkbox and hides the status label; any other code
        // hides the checkbox and shows the status name instead.
        if (StringUtils.equals("2", showBuyState)) {
            holder.setVisible(R.id.saveCheckbox, true);
            holder.setVisible(R.id.buyStateLayout, false);
            holder.setText(R.id.buyStateView, "");
        } else {
            holder.setVisible(R.id.saveCheckbox, false);
            holder.setVisible(R.id.buyStateLayout, true);
            holder.setText(R.id.buyStateView, viewCartItem.getShowBuyStateName());
        }

        //不可购买&商品失效时变为半透明
        if (StringUtils.equals("1", showBuyState) || StringUtils.equals("3", showBuyState)
                || StringUtils.equals("6", showBuyState)) {
            // Codes 1, 3 and 6 dim the row content to 40% opacity; other codes reset it to full,
            // which a recycled holder needs after showing a dimmed row.
            holder.setAlpha(R.id.cartItemContentLayout, 0.4f);
        } else {
            holder.setAlpha(R.id.cartItemContentLayout, 1f);
        }

        //隐藏加减号
        if (StringUtils.equals("1", showBuyState) || StringUtils.equals("3", showBuyState)) {
            // Codes 1 and 3 also hide the quantity controls; code 6 keeps them visible, but the
            // handlers below ignore its taps.
            holder.setVisible(R.id.numberLayout, false);
        } else {
            holder.setVisible(R.id.numberLayout, true);
        }

        //背景颜色
        //超限购买
        if (StringUtils.equals("5", showBuyState)) {
            // Code 5 replaces the status name set above with a fixed label.
            holder.setBackgroundRes(R.id.buyStateLayout, R.drawable.bg_rect_disable);
            holder.setText(R.id.buyStateView, "超限");
            holder.setTextColorRes(R.id.buyStateView, R.color.white);
        } else {
            holder.setBackgroundRes(R.id.buyStateLayout, R.drawable.bg_rect_disable);
            holder.setTextColorRes(R.id.buyStateView, R.color.white);
        }

        //抢光
        if (StringUtils.equals("6", showBuyState)) {
            // Code 6 likewise replaces the status label text with its own fixed label.
            holder.setBackgroundRes(R.id.buyStateLayout, R.drawable.bg_rect_disable);
            holder.setText(R.id.buyStateView, "已抢光");
            holder.setTextColorRes(R.id.buyStateView, R.color.white);
        } else {
            holder.setBackgroundRes(R.id.buyStateLayout, R.drawable.bg_rect_disable);
            holder.setTextColorRes(R.id.buyStateView, R.color.white);
        }

        Tag tag = viewCartItem.getTag();
        TextView tv = holder.getView(R.id.productNameView);
        if (tag != null) {
            if (tag != null && CodeMap.PromotionTag.get(tag.getType()) != null) {
                // A mapped tag prefixes the product name with the tag's type name, joined by a
                // backspace character, and formatActivityTitle adds a badge drawable chosen per
                // type. A missing or unmapped tag, or an enum value without a case, leaves the
                // plain name.
                String sf = String.format("%s\b%s", tag.getTypeName(), viewCartItem.getProductName());
                SpannableString spannableString = null;

                switch (CodeMap.PromotionTag.get(tag.getType())) {
                    case SecondKill:
                        // 秒杀SecondKill
                        spannableString = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_second_kill);
                        tv.setText(spannableString);
                        break;
                    case LimitedBuy:
                        // 限购LimitedBuy
                        spannableString = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_limited_buy);
                        tv.setText(spannableString);
                        break;
                    case FullToReduce:
                        // 满减FullToReduce
                        spannableString = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_full_to_reduce);
                        tv.setText(spannableString);
                        break;
                    case FreeMail:
                        // 包邮FreeMail
                        spannableString = DJUtils.formatActivityTitle(sf, context, R.drawable.ic_bg_free_mail);
                        tv.setText(spannableString);
                        break;
                }
            } else {
                tv.setText(viewCartItem.getProductName());
            }
        } else {
            tv.setText(viewCartItem.getProductName());
        }

        ((CheckBox) holder.getView(R.id.saveCheckbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!needIgnoreCheckItem) {
                    updateProductSelectedStatus(isChecked, viewCartItem);
                }
            }
        });
        // Same guard as the shop checkbox, so binding the stored checked state sends no request.
        needIgnoreCheckItem = true;
        holder.setChecked(R.id.saveCheckbox, viewCartItem.isCheckItem());
        needIgnoreCheckItem = false;

        //减号按钮
        holder.setOnClickListener(R.id.minusView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of 1 gives 0, and no request is sent; a count of 3 requests 2. Code 6
                // rows send nothing.
                int num = viewCartItem.getNum() - 1;
                if (!StringUtils.equals("6", showBuyState) && num != 0) {
                    updateCartProductNum(num, viewCartItem);
                }
            }
        });
        //加号按钮
        holder.setOnClickListener(R.id.plusView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.equals("6", showBuyState)) {
                    // A count of 3 requests 4; code 6 rows send nothing.
                    int num = viewCartItem.getNum() + 1;
                    updateCartProductNum(num, viewCartItem);
                }
            }
        });
        //点击数量按钮
        holder.setOnClickListener(R.id.numView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.equals("6", showBuyState)) {

                    // The dialog starts from the current count and is wired after show, before the
                    // user can confirm.
                    final EditDialog editDialog = new EditDialog(context, viewCartItem.getNum());
                    editDialog.show();
                    editDialog.setClicklistener(new EditDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String no) {
                            editDialog.dismiss();
                            // Integer.valueOf throws NumberFormatException if the confirmed text
                            // is not a whole number.
                            updateCartProductNum(Integer.valueOf(no), viewCartItem);
                        }

                        @Override
                        public void doCancel() {
                            editDialog.dismiss();
                        }
                    });
                }
            }
        });

        //删除按钮
        holder.setOnClickListener(R.id.deleteBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProductInCart(viewCartItem);
            }
        });


        // Only footer rows set the total and the pay button. Enabling follows isCanSettle, and
        // settlement gets the shop's id, name, address and phone.
        if (viewCartItem.isShowBottom()) {
            holder.setText(R.id.totalPriceView, DJUtils.formatMoney(viewCartItem.getTotalPrice()));
            holder.getView(R.id.toPayBtn).setEnabled(viewCartItem.isCanSettle());
            holder.setOnClickListener(R.id.toPayBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.launch(context, IntentHelper.settlement(context, viewCartItem.getOutletId(),
                            viewCartItem.getShopName(), viewCartItem.getFullAddress(), viewCartItem.getShopTelephone()));
                }
            });
        }

        //跳转到商品详情页
        holder.setOnClickListener(R.id.cartItemContentLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row content opens the product detail page by product number.
                ActivityUtils.launch(context, IntentHelper.productDetail(context, viewCartItem.getProductNo()));
            }
        });
    }

    /**
     * Sends the shop's whole selection. When checked, it joins every code-2 item of the shop's
     * wrapper with a trailing comma, so P1(2), P2(1), P3(2) give "P1,P3,". When unchecked, it
     * sends an empty string. getOldObj must hold a CartItemWrapper, or the cast throws.
     */
    private void updateProductSelectedStatusByAll(boolean isChecked, ViewCartItem viewCartItem) {
        showProgress();

        OutUpdateCartProductChecked.Param param = new OutUpdateCartProductChecked.Param();
        param.setOutlet(viewCartItem.getOutletId());
        String productNos = "";
        if (isChecked) {
            CartItemWrapper cartItemWrapper = (CartItemWrapper) viewCartItem.getOldObj();
            List<CartItemWrapper.CartItemsModel> cartItems = cartItemWrapper.getCartItems();
            for (CartItemWrapper.CartItemsModel cartItem : cartItems) {

                final String showBuyState = cartItem.getShowBuyState();
                if (StringUtils.equals("2", showBuyState)) {
                    productNos = productNos + cartItem.getProdNo() + ",";
                }
            }
        }
        param.setProdNos(productNos);

        CartBusiness.updateProductSelectedStatus(context, param, new HandleResultCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel<ResponseModel> response) {
                hideProgress();
                if (mOnChange != null) {
                    mOnChange.onChange();
                }
            }

            @Override
            public boolean onHandleFailure(Exception ex, String msg) {
                hideProgress();
                return super.onHandleFailure(ex, msg);
            }
        });
    }

    /**
     * Each constructor sets only one of the two fields, so at most one of these checks can show
     * progress.
     */
    private void showProgress() {
        if (mFragment instanceof ProgressDelegate) {
            ((ProgressDelegate) mFragment).showProgress(null, false, true);
        }
        if (activity instanceof ProgressDelegate) {
            ((ProgressDelegate) activity).showProgress(null, false, true);
        }
    }

    private void hideProgress() {
        if (mFragment instanceof ProgressDelegate) {
            ((ProgressDelegate) mFragment).hideProgress();
        }
        if (activity instanceof ProgressDelegate) {
            ((ProgressDelegate) activity).hideProgress();
        }
    }

    private void deleteProductInCart(final ViewCartItem viewCartItem) {
        showProgress();

        // The same product number fills both the single and the list field of the delete request.
        OutDeleteProductInCart.Param param = new OutDeleteProductInCart.Param();
        param.setOutlet(viewCartItem.getOutletId());
        param.setProd(viewCartItem.getProductNo());
        param.setProds(viewCartItem.getProductNo());

        CartBusiness.deleteProductInCart(context, param, new HandleResultCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel<ResponseModel> response) {
                hideProgress();
                if (mOnChange != null) {
                    mOnChange.onChange();
                }
            }

            @Override
            public boolean onHandleFailure(Exception ex, String msg) {
                hideProgress();
                return super.onHandleFailure(ex, msg);
            }
        });
    }

    /**
     * Rebuilds the shop's full selection rather than toggling one item. Among code-2 items, the
     * tapped product is included only when isChecked, and every other item keeps its isBuyState.
     * With P1 selected and P2 not, turning P2 on sends "P1,P2,", and turning P1 off sends "".
     */
    private void updateProductSelectedStatus(boolean isChecked, final ViewCartItem viewCartItem) {
        showProgress();

        OutUpdateCartProductChecked.Param param = new OutUpdateCartProductChecked.Param();
        param.setOutlet(viewCartItem.getOutletId());

        String productNos = "";

        CartItemWrapper cartItemWrapper = (CartItemWrapper) viewCartItem.getOldObj();
        List<CartItemWrapper.CartItemsModel> cartItems = cartItemWrapper.getCartItems();

        for (CartItemWrapper.CartItemsModel cartItem : cartItems) {
            final String showBuyState = cartItem.getShowBuyState();
            if (StringUtils.equals("2", showBuyState)) {
                if (cartItem.getProdNo().equals(viewCartItem.getProductNo())) {
                    if (isChecked) {
                        productNos = productNos + cartItem.getProdNo() + ",";
                    }
                } else {
                    if (cartItem.isBuyState()) {
                        productNos = productNos + cartItem.getProdNo() + ",";
                    }
                }
            }
        }

        param.setProdNos(productNos);

        CartBusiness.updateProductSelectedStatus(context, param, new HandleResultCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel<ResponseModel> response) {
                hideProgress();
                if (mOnChange != null) {
                    mOnChange.onChange();
                }
            }

            @Override
            public boolean onHandleFailure(Exception ex, String msg) {
                hideProgress();
                return super.onHandleFailure(ex, msg);
            }
        });
    }


    /**
     * Sends the requested count for one product. Unlike the other requests, failure also calls
     * onChange, so the owner reloads and the row shows the stored count again.
     */
    private void updateCartProductNum(final int num, final ViewCartItem viewCartItem) {
        showProgress();

        OutUpdateCartProductNum.Param param = new OutUpdateCartProductNum.Param();
        param.setCheckprods("");
        param.setNum(String.valueOf(num));
        param.setProNo(viewCartItem.getProductNo());
        param.setOutlet(viewCartItem.getOutletId());
        param.setSellType("1");

        CartBusiness.updateCartProductNum(context, param, new HandleResultCallback<List<CartItemWrapper>>() {
            @Override
            public void onHandleResponse(ResponseModel<List<CartItemWrapper>> response) {
                hideProgress();
                if (mOnChange != null) {
                    mOnChange.onChange();
                }
            }

            @Override
            public boolean onHandleFailure(Exception ex, String msg) {
                hideProgress();
                if (mOnChange != null) {
                    mOnChange.onChange();
                }
                return super.onHandleFailure(ex, msg);
            }
        });
    }
}
