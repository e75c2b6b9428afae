/*
 * Shows after-sale orders as rows with the shop name, apply time, order number and return number.
 * The status label comes only from the operateType passed to the constructor, so every row of one
 * adapter shows the same status.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.AftersaleOrderItem;

import java.util.List;

public class RefundAdapter extends CommonAdapter<AftersaleOrderItem.DataListEntity>{

    /**
     * Fixed for the adapter's lifetime. The value "1" gives the in-progress label (处理中), and any
     * other value gives the completed label (已完成).
     */
    private String operateType;

    public RefundAdapter(Context context,List<AftersaleOrderItem.DataListEntity> list,String operateType) {
        super(context, list);
        this.operateType=operateType;
    }

    @Override
    public void convert(ViewHolder holder, AftersaleOrderItem.DataListEntity orderItem) {

        holder.setText(R.id.tv_shopName,orderItem.getOutletName());
        holder.setText(R.id.tv_time,orderItem.getApplyTime());
        holder.setText(R.id.tv_orderNo,"订单号:"+orderItem.getOrderNo());
        holder.setText(R.id.tv_refundNo,"退货号:"+orderItem.getAftersaleNo());

        if(StringUtils.equals(operateType,"1")){
            holder.setText(R.id.tv_status,"处理中");
        }else {
            holder.setText(R.id.tv_status,"已完成");
        }
    }

    @Override
    public int getLayoutId(int position, AftersaleOrderItem.DataListEntity item) {

        return R.layout.list_item_refund;
    }
}
