/*
 * Binds a list to a RecyclerView, using each item's layout resource id as its view type.
 * getItemViewType asks bindLayout, RecyclerView passes that id to onCreateViewHolder to inflate,
 * and onBindViewHolder hands it back to bindData. Items with the same layout therefore share
 * recycled holders. The list is held by reference, so changes made from outside need a notify
 * call.
 */
package com.drabera.dj.libs.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabera.dj.libs.base.utils.CollectUtils;

import java.util.List;

/**
 * RecyclerView adapter: the item's layout id (bindLayout) is its view type; bindData fills it.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<T> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerViewAdapter(Context context, List<T> dataList) {
        this.context = context;
        mDataList = dataList;
    }

    public abstract int bindLayout(T item);

    public abstract void bindData(BaseViewHolder holder, T item, int layoutId);

    /** Takes the item out of the list and its row off the screen */
    public void removeItem(T item) {
        // indexOf uses equals and finds the first match; an item not in the list is ignored.
        int position = mDataList.indexOf(item);
        if (position >= 0) {
            mDataList.remove(position);
            // notifyItemRemoved, rather than a full refresh, keeps the other rows and animates the
            // gap closing.
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectUtils.getSize(mDataList);
    }

    @Override
    public int getItemViewType(int position) {
        return bindLayout(mDataList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        bindData(holder, mDataList.get(position), holder.getItemViewType());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // applies.
                if (mOnItemClickListener != null) {
                    // The position is read at click time because removals shift rows after
                    // binding. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
