/*
 * Binds floor cells into the inner channel item layout. The image is loaded by Glide with the
 * channel default placeholder and source disk caching. Title and word text follow, then a cover
 * view whose visibility follows the state string.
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

public class InnerChannelAdapter extends CommonAdapter<FloorCellData> {



    public InnerChannelAdapter(Context context, List<FloorCellData> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, FloorCellData floorCellData) {

        // The placeholder here is home_channel_item_default, not the generic loading drawable used
        // by the other floor adapters.
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                .placeholder(R.drawable.home_channel_item_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.titleView,floorCellData.getTitle());
        // getWord fills a second text line, titleWord, which the plain channel item layout does
        // not set.
        holder.setText(R.id.titleWord,floorCellData.getWord());

        String state = floorCellData.getState();
        // State "2" shows the cover. Any other state hides it, so a recycled view does not keep
        // an old cover.
        if(!StringUtils.equals("2",state)){
            holder.setVisible(R.id.coverView,false);
        }else if(StringUtils.equals("2",state)){
            holder.setVisible(R.id.coverView,true);
        }

    }

    @Override
    public int getLayoutId(int position, FloorCellData item) {
        return R.layout.view_inner_channel_item;
    }



}
