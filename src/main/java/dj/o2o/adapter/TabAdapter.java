/*
 * Serves a ViewPager and its tab strip from a fragment list and a parallel title list, both kept
 * by reference. The page count follows the fragment list only, and each page id is tied to its
 * fragment object.
 */
package dj.o2o.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment分页适配器，标题供TabLayout / PagerSlidingTabStrip显示。
 */
public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 以Fragment实例区分页面，新建的适配器使用新的Fragment，而不是按位置复用旧的。
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(list.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
