/*
 * Passes the name of each fragment lifecycle callback, from onAttach to onDetach, to L.v after
 * calling super. Subclasses that override these methods must call super to keep those calls. The
 * tag is the runtime class's simple name, so each concrete fragment uses its own name.
 */
package com.drabera.dj.libs.base.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drabera.dj.libs.base.utils.L;

/**
 * Log fragment 的生命周期 (onCreateView is logged by AbsBaseFragment)
 */
public abstract class AbsLogFragment extends Fragment {

    protected final String TAG_FRAGMENT = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.v(TAG_FRAGMENT, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.v(TAG_FRAGMENT, "onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.v(TAG_FRAGMENT, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        L.v(TAG_FRAGMENT, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.v(TAG_FRAGMENT, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        L.v(TAG_FRAGMENT, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        L.v(TAG_FRAGMENT, "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Kept apart from onDestroy because the view can be destroyed while the fragment itself
        // stays alive, e.g. on the back stack.
        L.v(TAG_FRAGMENT, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.v(TAG_FRAGMENT, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.v(TAG_FRAGMENT, "onDetach");
    }
}
