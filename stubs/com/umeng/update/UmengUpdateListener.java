// Stand-in for Umeng update's UmengUpdateListener: receives the outcome of an update check (0 = update, 1 = none).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus);
}
