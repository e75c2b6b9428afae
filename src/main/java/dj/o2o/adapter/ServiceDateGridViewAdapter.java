/*
 * Binds each choice item of a selection grid: its text goes into one text view, and its selected
 * flag switches that view between a red background with red text and the other background with the
 * grid text color.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.response.DialogItem;

import java.util.List;

public class ServiceDateGridViewAdapter extends CommonAdapter<DialogItem> {

    public ServiceDateGridViewAdapter(Context context, List<DialogItem> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, DialogItem item) {

        holder.setText(R.id.tv_text, item.getText());
        // Both branches set the background and the color, so a view that showed a selected item
        // and is bound again to an unselected one is fully reset.
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.tv_text, R.drawable.grid_tv_bg_red);
            holder.setTextColor(R.id.tv_text, Utils.getColor(R.color.red));
        } else {
            holder.setBackgroundRes(R.id.tv_text, R.drawable.grid_tv_bg_gred);
            holder.setTextColor(R.id.tv_text, Utils.getColor(R.color.tv_grid_bg));
        }
    }

    @Override
    public int getLayoutId(int position, DialogItem item) {
        return R.layout.view_grid_item_choose_dialog;
    }
}
