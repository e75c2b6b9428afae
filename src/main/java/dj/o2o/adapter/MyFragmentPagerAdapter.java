/*
 * Serves a ViewPager from a fragment list that the caller owns and refills. The adapter reads that
 * same list on every call, and ties each page's id and position to the fragment object rather than
 * to its slot.
 */
package dj.o2o.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment分页适配器。调用方清空并重新填充同一个列表后调用notifyDataSetChanged。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * 以Fragment实例区分页面，列表重新填充后显示新的Fragment。
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments are matched by identity here. For example, after [A,B] is refilled as [C,D], A
        // is not found and gets POSITION_NONE, so the pager removes its page.
        int index = fragmentList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
