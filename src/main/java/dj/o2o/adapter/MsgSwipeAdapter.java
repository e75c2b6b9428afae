/*
 * Lists message items as swipeable rows whose revealed action deletes the message. generateView
 * inflates the row and attaches a listener that plays a Tada animation on the delete button each
 * time the swipe opens. fillValues binds title, icon and swipe permission for a position. Pressing
 * delete removes the item from the list, refreshes, closes the row and sends the delete request by
 * message id through UserBusiness.delXNChat. The list given to the constructor is the one changed,
 * so the caller's reference sees the removal.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.DelXNChart;
import com.drabera.dj.libs.data.response.MsgItem;

import java.util.List;

public class MsgSwipeAdapter extends BaseSwipeAdapter {
    private Context mContext;
    private List<MsgItem> list;

    public MsgSwipeAdapter(Context mContext, List<MsgItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.msg_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflating with a null parent means the root's XML layout params are not applied against
        // the list. The SwipeLayout is then found by the same id that getSwipeLayoutResourceId
        // returns.
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_swipe_msg, null);
        final SwipeLayout swipeLayout=(SwipeLayout)v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                YoYo.with(Techniques.Tada)
                        .duration(500)
                        .delay(100)
                        .playOn(layout.findViewById(R.id.btn_msg_del));
            }
        });
        swipeLayout.setClickToClose(true);
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final MsgItem msgItem = list.get(position);
        final SwipeLayout sl=(SwipeLayout)convertView.findViewById(R.id.msg_swipe);
        ((TextView) convertView.findViewById(R.id.msgTitle)).setText(msgItem.getTitle());
        Glide.with(mContext)
                .load(DJUtils.formatImageUrl(msgItem.getImgUrl()))
                .placeholder(R.drawable.ic_msg_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) convertView.findViewById(R.id.iconMsg));
        // Messages that are not clearable cannot be swiped open, so the delete button cannot be
        // reached. Set at every bind, since a recycled row may have held the other kind.
        if(!msgItem.isClearable()){
            sl.setSwipeEnabled(false);
        }else {
            sl.setSwipeEnabled(true);
        }
        final View btn_del=convertView.findViewById(R.id.btn_msg_del);
        // The position is stored on the button at every bind and read back on click, so a recycled
        // button removes the row it now shows. The message id comes from the msgItem captured in
        // this bind.
        btn_del.setTag(position);
        btn_del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos=(Integer)btn_del.getTag();
                // The list is changed before the request is sent, and neither callback acts on the
                // reply.
                list.remove(pos);
                notifyDataSetChanged();
                sl.close();
                delMsg(msgItem.getId());
            }
        });

    }

    @Override
    public int getCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void delMsg(String id) {
        DelXNChart.Param param = new DelXNChart.Param();
        param.setId(id);
        UserBusiness.delXNChat(mContext, param, new HandleResultCallback() {
            @Override
            public void onResponse(Object o) {

            }

            @Override
            public void onHandleResponse(ResponseModel response) {

            }
        });
    }

}
