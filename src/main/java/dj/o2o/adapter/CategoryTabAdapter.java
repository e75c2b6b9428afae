/*
 * Feeds a ViewPager one prebuilt CateProductFragment per second-level category and builds a custom
 * tab view showing each category's name. The page count comes from the category list while the
 * pages themselves come from the fragment list. The two lists must therefore be aligned by index,
 * and the fragment list must be at least as long.
 */
package dj.o2o.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.data.response.CategoryCollectProductResult;

import dj.o2o.main.CateProductFragment;

import java.util.List;

/**
 * 商品分类Tab对应的Fragment的列表适配器
 *
 */
public class CategoryTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only to inflate tab views in getTabView.
     */
    private Context mContext;
    //二级品类List
    private List<CategoryCollectProductResult.CategoryItem> list_cate;
    // Tab对应的Fragment列表
    private List<CateProductFragment> list_fragment;

    public CategoryTabAdapter(Context context, FragmentManager fm,
                              List<CategoryCollectProductResult.CategoryItem> list_cate,
                              List<CateProductFragment> list_fragment) {
        super(fm);
        this.mContext = context;
        this.list_cate = list_cate;
        this.list_fragment = list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's prebuilt fragment for this index instead of creating one.
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        // A null category list gives zero pages, so the pager requests no fragments or tabs.
        return list_cate != null ? list_cate.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No title text; the visible tab label comes from the view built by getTabView.
        return null;

    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);

    }

    public View getTabView(int position) {
        // Inflating with a null parent drops the root's XML layout parameters until the caller
        // attaches the view somewhere.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.view_category_tab, null);
        TextView cateTabName = (TextView) view.findViewById(R.id.cateTabName);
        cateTabName.setText(list_cate.get(position).getCategoryName());
        return view;
    }

}
