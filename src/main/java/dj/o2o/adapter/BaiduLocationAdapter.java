/*
 * Lists map POI results by name and address; when no search text is set, the first row is shown as
 * the current location in red.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;

import java.util.List;

public class BaiduLocationAdapter extends CommonAdapter<PoiInfo> {
    private String search;
    private Context context;

    public BaiduLocationAdapter(Context context, List<PoiInfo> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, PoiInfo poiInfo) {
        // StringUtils.isBlank treats null, empty and whitespace-only text as no search; e.g. with
        // search null, row 0 named "Park" reads "[当前]Park" in red while later rows stay black.
        if (holder.getPosition() == 0 && StringUtils.isBlank(search)) {
            holder.setText(R.id.tv_name, "[当前]" + poiInfo.name.toString());
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.red));
        } else {//应该改为通过holder获取id而不是position！！！
            holder.setText(R.id.tv_name, poiInfo.name.toString());
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.black));
        }
        holder.setText(R.id.tv_address, poiInfo.address.toString());
    }

    @Override
    public int getLayoutId(int position, PoiInfo item) {
        return R.layout.list_item_baidulocation;
    }

    /**
     * Returns this for chaining; the new value only shows on the next redraw.
     */
    public BaiduLocationAdapter setSearch(String search) {
        this.search = search;
        return this;
    }
}
