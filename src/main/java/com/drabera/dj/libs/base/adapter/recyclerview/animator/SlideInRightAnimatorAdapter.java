/*
 * Hands holder creation, binding, counts and view types to the wrapped adapter and adds only the
 * entry animation in onBindViewHolder. mLastPosition is the highest position animated so far and
 * is only ever raised, so scrolling back to earlier rows or rebinding them does not replay the
 * slide.
 */
package com.drabera.dj.libs.base.adapter.recyclerview.animator;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter: each item slides in from the right edge of the RecyclerView the first time
 * it is shown. Everything else is the wrapped adapter's.
 */
public class SlideInRightAnimatorAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int DURATION = 300;

    private final RecyclerView.Adapter<T> mAdapter;
    private final RecyclerView mRecyclerView;
    private int mLastPosition = -1;

    public SlideInRightAnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView) {
        mAdapter = adapter;
        mRecyclerView = recyclerView;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        if (position > mLastPosition) {
            // The start offset is the RecyclerView's width at bind time, e.g. 1080 pixels for a
            // list 1080 pixels wide, and it moves to 0 over DURATION ms.
            holder.itemView.setTranslationX(mRecyclerView.getWidth());
            holder.itemView.animate().translationX(0).setDuration(DURATION).start();
            mLastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    /** The wrapped adapter's change notices reach the RecyclerView too */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registering on both adapters lets notify calls made by the wrapped adapter reach the
        // RecyclerView, which observes only this wrapper.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mAdapter.unregisterAdapterDataObserver(observer);
    }
}
