/*
 * Binds each saved address into a list row: name, phone and address text, a selected mark for the
 * row whose number matches addressNo, a default checkbox, and an unavailable mark when status is
 * "0". The edit controls and divider show only while ifEdit is true. Taps on a row either call
 * AddressBusiness to delete the address or make it the default, or open AddAddressActivity in edit
 * mode with the item attached. The set-default callback rewrites the default flags in the list
 * handed to the constructor and then notifies the adapter so every row rebinds.
 */
package dj.o2o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.drabera.dj.libs.base.adapter.recyclerview.BaseViewHolder;
import com.drabera.dj.libs.base.adapter.recyclerview.RecyclerViewAdapter;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.response.AddressItem;

import dj.o2o.user.AddAddressActivity;
import dj.o2o.user.AddressListActivity;

import java.util.List;

public class UserAddressListAdapter extends RecyclerViewAdapter<AddressItem> {
    /**
     * Defaults to true, so rows show edit controls unless setIfEdit(false) is called; a change
     * only shows on the next bind.
     */
    private boolean ifEdit = true;
    //选中的id
    private String addressNo;

    public void setIfEdit(boolean ifEdit) {
        this.ifEdit = ifEdit;
    }

    /**
     * Takes effect when rows are next bound; a null or empty number leaves every row unmarked.
     */
    public void setSelectedAddNo(String addressNo) {
        this.addressNo = addressNo;
    }

    /**
     * Kept as an Activity because the edit tap needs startActivityForResult, and its resources
     * supply the row colours.
     */
    private Activity mContext;
    /**
     * The set-default callback walks this list to update every row's default flag.
     */
    private List<AddressItem> list;

    /**
     * items is a raw List; it goes to the base class and into list, and it must hold AddressItem
     * objects because the set-default loop reads them as AddressItem.
     */
    public UserAddressListAdapter(Activity context, List items) {
        super(context, items);
        this.mContext = context;
        this.list = items;
    }

    @Override
    public int bindLayout(AddressItem item) {
        return R.layout.list_item_addresslist_redo;
    }

    @Override
    public void bindData(final BaseViewHolder holder, final AddressItem item, int layoutId) {

        // String.valueOf writes the text "null" for a missing field instead of throwing.
        holder.setText(R.id.tv_name, String.valueOf(item.getRealName()));
        holder.setText(R.id.tv_phone, String.valueOf(item.getCellphone()));
        holder.setText(R.id.tv_address, String.valueOf(item.getAddress()));

        //设置当前选中状态
        if (!TextUtils.isEmpty(addressNo)) {
            // Calling equals on addressNo, known non-empty here, means a null item number simply
            // counts as not selected. The selected row gets the mark and badge_bg text; the others
            // get tv_grid_bg.
            if (addressNo.equals(item.getAddressNo())) {//是选中状态
                holder.setVisible(R.id.iv_selected,true);
                holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.badge_bg));
                holder.setTextColor(R.id.tv_phone,mContext.getResources().getColor(R.color.badge_bg));
            } else {
                holder.setVisible(R.id.iv_selected,false);
                holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.tv_grid_bg));
                holder.setTextColor(R.id.tv_phone,mContext.getResources().getColor(R.color.tv_grid_bg));
            }
        } else {
            // With no selected number the mark is hidden and the text colours are left as they
            // are.
            holder.setVisible(R.id.iv_selected,false);
        }

        if (ifEdit) {
            holder.setVisible(R.id.ll_edit,true);
            holder.setVisible(R.id.line,true);

        } else {
            holder.setVisible(R.id.ll_edit ,false);
            holder.setVisible(R.id.line ,false);
        }

        // Only the exact string "1" checks the box; "0", empty or null all show the unchecked
        // icon.
        if (!TextUtils.isEmpty(item.getIsdefault()) && "1".equals(item.getIsdefault())) {
            holder.setImageDrawable(R.id.im_bg, context.getResources().getDrawable(R.drawable.ic_checkbox_checked));
        } else {
            holder.setImageDrawable(R.id.im_bg, context.getResources().getDrawable(R.drawable.ic_checkbox_normal));
        }

        // Any status other than "0", null included, shows the row as available on a white
        // background.
        if ("0".equals(item.getStatus()))//状态为0时显示不可用标记
        {
            holder.setVisible(R.id.tv_unpace ,true);
            holder.setBackgroundColor(R.id.ll_address ,mContext.getResources().getColor(R.color.lightgrey));
        } else {
            holder.setVisible(R.id.tv_unpace ,false);
            holder.setBackgroundColor(R.id.ll_address ,mContext.getResources().getColor(R.color.white));

        }

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server delete comes first; the row is removed locally only in the success
                // callback, and on failure the base callback handles the error while the list
                // stays as it was.
                AddressBusiness.deleteAddress(context, item.getAddressNo(), new HandleResultCallback<AddressItem>() {
                    @Override
                    public void onHandleResponse(ResponseModel<AddressItem> response) {
                        // item is the object captured when this row was bound, so the removal
                        // targets that address even if positions have shifted since.
                        removeItem(item);
                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {
                        return super.onHandleFailure(e, errorInfo);
                    }
                });

            }
        });
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag extra marks edit mode, and the address travels as a Serializable under
                // KEY_EDIT_ADDRESS_ADDRESSITEM.
                Intent intent = new Intent(context, AddAddressActivity.class);
                Bundle mBundle = new Bundle();
                intent.putExtra("KEY_EDIT_ADDRESS_FLAG", "VALUE_EDIT_ADDRESS_FLAG");
                mBundle.putSerializable("KEY_EDIT_ADDRESS_ADDRESSITEM", item);
                intent.putExtras(mBundle);
                // The result goes to the hosting Activity's onActivityResult.
                mContext.startActivityForResult(intent, AddressListActivity.REQUEST_CODE_FROM_ADDRESS);

            }
        });
        holder.setOnClickListener(R.id.ll_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No local flag changes until the server accepts; on failure a toast is shown and
                // every row keeps its old flag.
                AddressBusiness.setDefaultAddress(context, item.getAddressNo(), new HandleResultCallback<AddressItem>() {
                    @Override
                    public void onHandleResponse(ResponseModel<AddressItem> response) {
                        // Once the server accepts, the tapped address becomes the only local
                        // default and every other row is set to "0". All rows then rebind so the
                        // checkboxes agree.
                        int count = list.size();
                        // Example: rows A, B, C with B tapped end as "0", "1", "0".
                        // TextUtils.equals tolerates null numbers, and any other row that shares
                        // B's number also becomes "1".
                        for (int i = 0; i < count; i++) {
                            AddressItem address = list.get(i);
                            if (!TextUtils.equals(address.getAddressNo(), item.getAddressNo())) {
                                address.setIsdefault("0");
                            } else {
                                address.setIsdefault("1");
                            }
                        }
                        notifyDataSetChanged();
                        Utils.showToast("设置默认地址成功");


                    }

                    @Override
                    public boolean onHandleFailure(Exception e, String errorInfo) {
                        Utils.showToast("设置默认地址失败");

                        return super.onHandleFailure(e, errorInfo);
                    }
                });

            }
        });
    }


}
