/*
 * A Fragment that passes its onResume, onPause and onDestroy callbacks on to every
 * LifecycleListener in a weakly held set, after running the Fragment's own handling. Nothing here
 * adds to the set.
 */
package com.dalravia.base.core.lifecycle;

import lifecycle.LifecycleListener;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ActivityFragmentLifecycle extends Fragment {
    /**
     * Backed by a WeakHashMap, so a listener that nothing else holds can be collected and drops
     * out without being removed.
     */
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Iterates over Glide's snapshot copy, so a listener may add or remove listeners during
        // its callback without breaking the loop.
        for (final LifecycleListener listener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) listener.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (final LifecycleListener listener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) listener.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        for (final LifecycleListener listener : (ArrayList<LifecycleListener>) Util.getSnapshot(listeners)) listener.onResume();
    }
}
