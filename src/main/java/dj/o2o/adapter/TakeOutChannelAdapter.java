/*
 * Fills each take-out channel cell of a list adapter. It loads the image with a placeholder, sets
 * the title, and colours one specific title yellow and every other title with the normal text
 * colour. It shows a cover overlay only when the cell state is "2".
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
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.FloorCellData;

import java.util.List;

public class TakeOutChannelAdapter extends CommonAdapter<FloorCellData> {
    public TakeOutChannelAdapter(Context context, List<FloorCellData> data) {
        super(context, data);
    }

    @Override
    public void convert(ViewHolder holder, FloorCellData floorCellData) {

        // The placeholder shows while the image loads, and the SOURCE strategy caches the
        // downloaded original on disk.
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                .placeholder(R.drawable.home_channel_item_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.<ImageView>getView(R.id.imageView));

        holder.setText(R.id.titleView, floorCellData.getTitle());

        String state = floorCellData.getState();

        // Both branches set a colour, so a recycled view never keeps the highlight from an earlier
        // cell.
        if ("大集外卖".equals(floorCellData.getTitle())) {
            holder.setTextColor(R.id.titleView, Utils.getColor(R.color.text_yellow));
        } else {
            holder.setTextColor(R.id.titleView, Utils.getColor(R.color.text_color));
        }

        //状态为2时显示遮罩
        if (!StringUtils.equals("2", state)) {
            // State "2" shows the cover. Any other state, including "1" and null,
            // hides coverView so a recycled view does not keep an old cover.
            holder.setVisible(R.id.coverView, false);
        } else if (StringUtils.equals("2", state)) {
            holder.setVisible(R.id.coverView, true);
        }
    }

    @Override
    public int getLayoutId(int position, FloorCellData item) {
        // Every cell uses the same layout whatever its position or data.
        return R.layout.view_take_out_channel_item;
    }
}
