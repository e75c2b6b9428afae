/*
 * Binds floor cells into a channel item layout: each cell's image is loaded by Glide with a
 * loading placeholder and source-level disk caching, its title is set, and a cover view is shown
 * or hidden from the cell's state string.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.FloorCellData;

import java.util.List;

public class FloorChannelAdapter extends CommonAdapter<FloorCellData> {



    public FloorChannelAdapter(Context context, List<FloorCellData> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, FloorCellData floorCellData) {

        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                .placeholder(R.drawable.ic_default_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.titleView,floorCellData.getTitle());

        // State "1" hides the cover and state "2" shows it. Any other value, null included, leaves
        // the cover as the reused view last had it.
        String state = floorCellData.getState();
        if(StringUtils.equals("1",state)){
            holder.setVisible(R.id.coverView,false);
        }else if(StringUtils.equals("2",state)){
            holder.setVisible(R.id.coverView,true);
        }

    }

    @Override
    public int getLayoutId(int position, FloorCellData item) {
        return R.layout.view_channel_item;
    }

}
