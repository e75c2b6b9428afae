/*
 * Fills a grid of supported cities, writing each SupportAddress's city name into the nameView of a
 * single item layout; no other field of the address is shown.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.data.response.SupportAddress;

import java.util.List;

public class OpenCityGridViewAdapter extends CommonAdapter<SupportAddress> {



    public OpenCityGridViewAdapter(Context context, List<SupportAddress> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, SupportAddress item) {
        holder.setText(R.id.nameView,item.getCityName());

    }

    @Override
    public int getLayoutId(int position, SupportAddress item) {
        return R.layout.view_grid_item_support_city;
    }
}
