/*
 * Shows a list of plain strings, one per row, each in the tip text view of a single shared layout.
 */
package dj.o2o.adapter;

import android.content.Context;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class ExplanationAdapter extends CommonAdapter<String> {


    public ExplanationAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    /**
     * All rows share one layout, so the adapter has a single view type.
     */
    @Override
    public int getLayoutId(int position, String item) {
        return R.layout.viw_tip_item;
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        holder.setText(R.id.tip, s);
    }

}
