/*
 * Lists saved search terms. Tapping a term first runs the search through the host screen and then
 * saves the term again through DJUtils. The host is either a fragment or an activity, and which
 * one depends on the constructor used.
 */
package dj.o2o.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import dj.o2o.main.HomeFloorFragment;
import dj.o2o.shop.ShopHomeSearchProductActivity;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryListAdapter extends CommonAdapter<String> {

    /**
     * Only one of these two fields is set per instance and the other stays null. Because
     * instanceof is false for null, toSearchActivity reaches at most one host.
     */
    private Fragment fragment;
    private Activity activity;

    public SearchHistoryListAdapter(Context context, Fragment fragment, List<String> str) {
        super(context, str);
        this.fragment = fragment;
    }
    public SearchHistoryListAdapter(Context context, Activity activity, List<String> str){
        super(context, str);
        this.activity=activity;
    }

    @Override
    public void convert(ViewHolder holder, final String str) {

        holder.setText(R.id.historyData, str);
        holder.setOnClickListener(R.id.historyData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search is started before the term is stored again.
                toSearchActivity(str);
                saveSearchHistory(str);
            }
        });

    }

    @Override
    public int getLayoutId(int position, String item) {
        return R.layout.list_search_history_item;
    }

    private void saveSearchHistory(String str){
        DJUtils.saveSearchHistory(str);
    }

    /**
     * A fragment that is not a HomeFloorFragment, or an activity that is not a
     * ShopHomeSearchProductActivity, gets no call, so the tap only saves the term.
     */
    private void toSearchActivity(String str){
        if(fragment instanceof HomeFloorFragment){
            ((HomeFloorFragment) fragment).toSearchActivity(str);
        }

        if(activity instanceof ShopHomeSearchProductActivity){
            ((ShopHomeSearchProductActivity) activity).queryData(str);
        }

    }
}
