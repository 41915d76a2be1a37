/*
 * Switches the visible fragment in one container view by class. The class name is used as the tag,
 * and each class is shown by reusing a single instance. State lives in a name-to-fragment map that
 * survives across calls. setContainerId has to be called before showTabFragment, because the id is
 * used both to filter existing fragments and as the add target.
 */
package com.zensatec.win.alliance.mgr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one tab fragment at a time in a container: each class is created once, the others are hidden.
 */
public class FragmentMgr {
    private final FragmentManager mManager;
    /**
     * Keyed by fully qualified class name. It holds every fragment this instance has created or
     * found, including ones whose add has not been executed yet.
     */
    private final Map<String, Fragment> mFragments = new HashMap<>();
    /**
     * Defaults to 0 until setContainerId runs.
     */
    private int mContainerId;

    public FragmentMgr(FragmentActivity activity) {
        mManager = activity.getSupportFragmentManager();
    }

    public void setContainerId(int containerViewId) {
        mContainerId = containerViewId;
    }

    public void showTabFragment(Class<? extends Fragment> clazz) {
        String tag = clazz.getName();
        FragmentTransaction ft = mManager.beginTransaction();
        // Hides fragments the manager already holds in this container under another tag, such as
        // ones restored after the activity was recreated. The null check skips empty slots in the
        // list.
        for (Fragment f : mManager.getFragments()) {
            if (f != null && f.getId() == mContainerId && !tag.equals(f.getTag())) {
                ft.hide(f);
            }
        }
        // The second pass covers fragments added earlier by this instance that the manager may not
        // list yet.
        for (Map.Entry<String, Fragment> e : mFragments.entrySet()) {
            if (!e.getKey().equals(tag)) {
                ft.hide(e.getValue());
            }
        }
        // Pending adds are not yet found by tag, so the fragments made here are kept as well.
        Fragment fragment = mFragments.get(tag);
        if (fragment == null) {
            // Falls back to a fragment restored by the system, so recreation does not add a second
            // copy under the same tag.
            fragment = mManager.findFragmentByTag(tag);
        }
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor. Any failure is rethrown as
                // IllegalStateException naming the class.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + tag, e);
            }
            ft.add(mContainerId, fragment, tag);
        } else {
            ft.show(fragment);
        }
        mFragments.put(tag, fragment);
        // Commits even after state has been saved, which avoids an exception at that point. A
        // change made then can be lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
