/*
 * Switches the main content between four tab fragments, which are created lazily and shown or
 * hidden in one container instead of replaced. Each fragment is looked up first in the
 * FragmentManager by its tab's tag string and then in a local map, so fragments the system
 * recreated are reused. The owning activity forwards state restore and window attach, and this
 * class then removes or detaches the tab fragments that are not current. The current tab is kept
 * in mCurrentTabTag, which changeFragment updates and getCurrentTabTag exposes.
 */
package com.pritatec.o2o.mall.activity;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.CollectUtils;

import dj.o2o.cart.CartFragment;
import dj.o2o.main.HomeFloorFragment;
import dj.o2o.order.OrderFragment;
import dj.o2o.user.UserCentralFragment;

import java.util.HashMap;

public class MainTabController {
    /**
     * Fallback for fragments added by this instance; it is empty after recreation, when the
     * FragmentManager lookup finds the fragments instead.
     */
    private final HashMap<TabTag, Fragment> mFragmentMap = CollectUtils.newHashMap();
    private MainActivity mMainActivity;
    private TabTag mCurrentTabTag;
    private FragmentManager mFragmentManager;
    private Fragment mHomeFragment;
    private Fragment mCartFragment;
    private Fragment mUserCentralFragment;
    private Fragment mOrderFragment;


    public MainTabController(MainActivity act) {
        mMainActivity = act;
        mFragmentManager = mMainActivity.getSupportFragmentManager();
    }

    /**
     * The result is cast unchecked to the caller's target type, so a caller must assign it to the
     * fragment class that matches the tag.
     */
    private <T> T getFragmentFromCache(TabTag tag) {
        Object fa = mFragmentManager.findFragmentByTag(tag.tag);
        if (fa == null) {
            fa = mFragmentMap.get(tag);
        }
        return (T) fa;
    }

    /**
     * Returns a cached fragment when one exists, otherwise a new one of the tab's class. It adds
     * nothing to the FragmentManager or the map; changeFragment does that.
     */
    private Fragment setUpFragmentIfNeed(TabTag tag) {
        Fragment fragment = getFragmentFromCache(tag);

        if (fragment == null) {
            switch (tag) {
                case Home:
                    fragment = new HomeFloorFragment();
                    mHomeFragment = fragment;
                    break;
                case Cart:
                    fragment = new CartFragment();
                    mCartFragment = fragment;
                    break;
                case Me:
                    fragment = new UserCentralFragment();
                    mUserCentralFragment = fragment;
                    break;
                case Order:
                    fragment = new OrderFragment();
                    mOrderFragment = fragment;
                    break;
                default:
                    throw new IllegalStateException("tag:" + tag);
            }
        }
        return fragment;
    }

    public void changeFragment(TabTag tag, FragmentTransaction ft) {
        // A call for the tag already current skips hiding and showing.
        if (mCurrentTabTag != tag) {

            // A transaction passed in, such as the one from onAttachedToWindow, is reused so the
            // caller's queued work commits together with this switch.
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }

            if (mCurrentTabTag != null) {
                Fragment oldFg = getFragmentFromCache(mCurrentTabTag);
                if (oldFg != null) {
                    // The old fragment is hidden, not removed, so its state survives a switch
                    // back.
                    ft.hide(oldFg);
                }
            }

            if (tag != null) {
                Fragment newFg = getFragmentFromCache(tag);
                // On a first visit the fragment is created, added under the tab's tag so later tag
                // lookups find it, and recorded in the map.
                if (newFg == null) {
                    newFg = setUpFragmentIfNeed(tag);
                    ft.add(R.id.mainContentContainer, newFg, tag.tag);
                    mFragmentMap.put(tag, newFg);
                } else {
                    ft.show(newFg);
                }
            }

            mCurrentTabTag = tag;
            // Allowing state loss keeps a switch made after onSaveInstanceState from throwing.
            ft.commitAllowingStateLoss();

        } else {
            // A transaction supplied by the caller is still committed, so work queued on it is not
            // dropped.
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
            // Reselecting Home scrolls the Home fragment to the top. The cast assumes the Home tag
            // always holds a HomeFloorFragment.
            if (tag == TabTag.Home) {
                HomeFloorFragment oldFg = getFragmentFromCache(mCurrentTabTag);
                if (oldFg != null) {
                    oldFg.toTop();
                }
            }

        }
    }

    public void changeFragment(MainTabController.TabTag newTag) {
        changeFragment(newTag, null);
    }

    /**
     * Removes every attached tab fragment except the current tab's, and the Parcelable argument is
     * never read. If mCurrentTabTag is still null at this point, every attached tab fragment is
     * removed.
     */
    public void onRestoreInstanceState(Parcelable savedInstanceState) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < TabTag.values().length; i++) {
            TabTag tab = TabTag.values()[i];
            Fragment fragment = mFragmentManager.findFragmentByTag(tab.tag);

            if (fragment != null && !fragment.isDetached() && !tab.equals(mCurrentTabTag)) {
                transaction.remove(fragment);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    public void onAttachedToWindow() {
        //check all tags after recreate,to make sure there are no fragments attach,except current one;
        FragmentTransaction ft = null;
        // currentTab always equals mCurrentTabTag, so the changeFragment call below takes its
        // same-tag path. That path commits the queued detaches and, for Home, scrolls to the top,
        // but never shows a fragment itself. Example: with Cart current and both Home and Cart
        // attached, only Home is detached.
        TabTag currentTab = mCurrentTabTag;
        for (int i = 0; i < TabTag.values().length; i++) {
            TabTag tab = TabTag.values()[i];
            Fragment fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (fragment != null && !fragment.isDetached()) {
                if (tab.equals(currentTab)) {
                    mCurrentTabTag = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.detach(fragment);
                }
            }
        }
        changeFragment(currentTab, ft);

        if (ft != null) {
            // Runs the just-committed detaches at once instead of waiting for the main loop.
            mFragmentManager.executePendingTransactions();
        }
    }

    public void onDetachedFromWindow() {

    }

    public TabTag getCurrentTabTag() {
        return mCurrentTabTag;
    }

    /**
     * Each constant's string is the FragmentManager tag of its fragment; the Me tab uses
     * "MeFragment".
     */
    public enum TabTag {
        Home("HomeFloorFragment"),
        Cart("CartFragment"),
        Me("MeFragment"),
        Order("OrderFragment");
        
        public final String tag;
        
        TabTag(String tag) {
            this.tag = tag;
        }
        
        /**
         * Declared after the constants, so values() is ready when the static block fills this map.
         */
        private static final HashMap<String, TabTag> sTabTagMap = new HashMap<>();
        private static final TabTag[] sValues = TabTag.values();
        
        static {
            for (TabTag item : sValues) {
                sTabTagMap.put(item.tag, item);
            }
        }
        
        /**
         * Reverse lookup from a tag string, returning null for a string that matches no tab.
         */
        public static TabTag getTabTag(String key) {
            return sTabTagMap.get(key);
        }
    }
}
