/*
 * Stores a lifecycle owner on a View under the view-tree lifecycle-owner tag id; a null owner is
 * stored as null under that tag.
 */
@file:JvmName("CqAcjsHuNASBzpaXQWgBVcIaHwlHfgIk_2")

package androidx.lifecycle

import android.view.View

@JvmName(name = "set")
fun View.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(lifecycleOwner: LifecycleOwner?) {
    setTag(zciBeFrFDhAGGmzWzYfIWPCSwwUvwyku.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2.view_tree_lifecycle_owner, lifecycleOwner)
}
