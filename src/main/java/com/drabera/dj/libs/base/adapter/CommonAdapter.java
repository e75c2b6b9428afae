/*
 * Base adapter for ListView and GridView that binds each list item to a row. getView takes the row
 * layout from getLayoutId, gets a reused or fresh ViewHolder and hands it with the item to the
 * subclass's convert. The list is held by reference, not copied.
 */
package com.drabera.dj.libs.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabera.dj.libs.base.utils.CollectUtils;

import java.util.List;

/**
 * ListView/GridView adapter: each row inflates getLayoutId(position, item) through a ViewHolder
 * and is filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0.
        return CollectUtils.getSize(mDatas);
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    /**
     * Types must stay within 0 to getViewTypeCount() - 1. getViewTypeCount is not overridden here,
     * so a subclass returning other types must override it too.
     */
    public int getItemViewType(int position, T item) {
        return 0;
    }

    /** 行布局; subclasses give theirs, 0 here means none */
    public int getLayoutId(int position, T item) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, getLayoutId(position, item), position);
        convert(holder, item);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
