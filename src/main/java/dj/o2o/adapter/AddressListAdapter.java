/*
 * Renders the user's address list with per-row delete, edit and set-default actions, and marks
 * which address is currently selected. Delete and set-default call AddressBusiness and, on
 * success, change the list in place and redraw; edit opens AddAddressActivity for a result. Rows
 * whose status is "0" are greyed, labelled and made unclickable through isEnabled. setIfEdit and
 * setSelectedAddNo only change fields, so the caller must refresh the adapter for them to show.
 */
package dj.o2o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.AddressItem;

import dj.o2o.user.AddAddressActivity;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<AddressItem> {


    /**
     * The list passed to the constructor, also handed to the superclass; the click callbacks
     * mutate it and isEnabled reads it by position.
     */
    private List<AddressItem> list;
    private Activity context;
    /**
     * True by default, so edit and delete controls show unless setIfEdit(false) is called.
     */
    private boolean ifEdit = true;

    /**
     * Address number of the highlighted row; null or empty means no row is highlighted.
     */
    private String addressNo;

    public void setIfEdit(boolean ifEdit) {
        this.ifEdit = ifEdit;
    }

    public void setSelectedAddNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public AddressListAdapter(Activity context, List<AddressItem> datas) {
        super(context, datas);
        this.context = context;
        this.list = datas;
    }


    @Override
    public void convert(final ViewHolder holder, final AddressItem addressItem) {
        holder.setText(R.id.tv_name, String.valueOf(addressItem.getRealName()));
        holder.setText(R.id.tv_phone, String.valueOf(addressItem.getCellphone()));
        holder.setText(R.id.tv_address, String.valueOf(addressItem.getAddress()));

        // A match shows the check icon and badge-coloured name and phone, and other rows get grid
        // colours. With no selection only the icon is hidden, and text colours are left as they
        // were.
        if (!TextUtils.isEmpty(addressNo)) {
            if (addressNo.equals(addressItem.getAddressNo())) {
                holder.setVisible(R.id.iv_selected, true);
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.badge_bg));
                holder.setTextColor(R.id.tv_phone, mContext.getResources().getColor(R.color.badge_bg));
            } else {
                holder.setVisible(R.id.iv_selected, false);
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tv_grid_bg));
                holder.setTextColor(R.id.tv_phone, mContext.getResources().getColor(R.color.tv_grid_bg));
            }
        } else {
            holder.setVisible(R.id.iv_selected, false);
        }


        if (ifEdit) {
            holder.setVisible(R.id.ll_edit, true);
            holder.setVisible(R.id.line, true);
        } else {
            holder.setVisible(R.id.ll_edit, false);
            holder.setVisible(R.id.line, false);
        }
        // Only the exact string "1" counts as default; null, empty or any other value shows the
        // unchecked box.
        if (!TextUtils.isEmpty(addressItem.getIsdefault()) && addressItem.getIsdefault().equals("1")) {
            holder.setImageDrawable(R.id.im_bg, context.getResources().getDrawable(R.drawable.ic_checkbox_checked));
        } else {
            holder.setImageDrawable(R.id.im_bg, context.getResources().getDrawable(R.drawable.ic_checkbox_normal));

        }

        // Status "0" shows the unavailable label on a light grey background; isEnabled below also
        // blocks clicks on such rows.
        if ("0".equals(addressItem.getStatus())) {
            holder.setVisible(R.id.tv_unpace, true);
            holder.setBackgroundColor(R.id.ll_address, mContext.getResources().getColor(R.color.lightgrey));
        } else {
            holder.setVisible(R.id.tv_unpace, false);
            holder.setBackgroundColor(R.id.ll_address, mContext.getResources().getColor(R.color.white));
        }
        //删除操作
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is removed only in the success callback, so a failed delete leaves
                // the row on screen.
                AddressBusiness.deleteAddress(context, addressItem.getAddressNo(), new HandleResultCallback<AddressItem>() {
                    @Override
                    public void onHandleResponse(ResponseModel<AddressItem> response) {
                        // Removes the deleted address's item from the list when the server reply
                        // arrives, then redraws the list.
                        list.remove(addressItem);
                        notifyDataSetChanged();
                        Utils.showToast("删除成功");
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {
                        // No local handling; the base callback decides how a failed delete is
                        // reported.
                        return super.onHandleFailure(e, errorInfo);
                    }
                });
            }
        });
        //编辑操作
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAddressActivity.class);
                Bundle mBundle = new Bundle();
                // The flag extra and the serialized item go with the intent; request code 4096
                // comes back to the hosting Activity's onActivityResult.
                intent.putExtra("KEY_EDIT_ADDRESS_FLAG", "VALUE_EDIT_ADDRESS_FLAG");
                mBundle.putSerializable("KEY_EDIT_ADDRESS_ADDRESSITEM", addressItem);
                intent.putExtras(mBundle);
                context.startActivityForResult(intent, 4096);
            }
        });

        //设置默认
        holder.setOnClickListener(R.id.ll_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressBusiness.setDefaultAddress(context, addressItem.getAddressNo(), new HandleResultCallback<AddressItem>() {
                    @Override
                    public void onHandleResponse(ResponseModel<AddressItem> response) {
                        // After the server accepts, the row of the clicked address is set to "1"
                        // and every other row to "0", so the local list keeps exactly one default.
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            AddressItem item = list.get(i);
                            // Rows are matched by object identity, not by address number; e.g. in
                            // a list of three with the second tapped, the flags become "0", "1",
                            // "0".
                            if (item != addressItem) {
                                item.setIsdefault("0");
                            } else {
                                item.setIsdefault("1");
                            }
                        }
                        notifyDataSetInvalidated();
                        Utils.showToast("设置默认地址成功");
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {
                        // Shows its own failure toast, then still lets the base callback handle
                        // the error.
                        Utils.showToast("设置默认地址失败");
                        return super.onHandleFailure(e, errorInfo);
                    }
                });
            }
        });


    }

    @Override
    public int getLayoutId(int position, AddressItem item) {
        return R.layout.list_item_addresslist_redo;
    }

    @Override
    public boolean isEnabled(int position) {
        // Example: a row with status "0" returns false and ignores taps, while status "1" or null
        // falls through to the base rule.
        return "0".equals(list.get(position).getStatus()) ? false : super.isEnabled(position);
    }
}
