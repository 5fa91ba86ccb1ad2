/*
 * Backs an ArraySet with two arrays that share indexes: a sorted array of hashes and an array of
 * elements. A lookup runs a binary search over the hashes and then scans neighbouring entries that
 * have the same hash. allocateArrays must give both arrays the same size, because indexOfHashed
 * reads them at the same index. The object also holds a shared state field and a helper that
 * rethrows severe JVM errors.
 */
package app.collections

import app.search.SortedHashes
import app.sets.ArraySet
import app.view.util.ListStore
import app.view.util.LoopLayoutStrategy
import app.view.util.SharedState
import com.google.android.gms.internal.measurement.zznv
import java.util.ConcurrentModificationException

        object ArrayOps : LoopLayoutStrategy {
            @JvmField
            var sharedState: SharedState? = null

            @JvmStatic
            fun allocateArrays(set: ArraySet<*>, size: Int) {
                set.`hashes` = IntArray(size)
                set.`array` = arrayOfNulls(size)
            }

            /**
             * Rethrows VirtualMachineError, ThreadDeath and LinkageError, and returns normally for
             * any other throwable.
             */
            @JvmStatic
            fun rethrowIfFatal(t: Throwable) {
                when {
                     t is VirtualMachineError -> throw t
                     t is ThreadDeath -> throw t
                     t is LinkageError -> throw t
                }

            }

            @JvmStatic
            fun indexOfHashed(set: ArraySet<*>, element: Any?, hash: Int): Int {
                val N = set.`size`
                if (N == 0) return -1
                var index: Int
                try {
                    // An index failure here means the size and the hashes array no longer agree,
                    // so it is reported as a concurrent modification.
                    index = SortedHashes.binarySearch(set.`size`, hash, set.`hashes`)
                } catch (e: IndexOutOfBoundsException) {
                       throw ConcurrentModificationException()
                }

                if (index < 0) return index
                if (element == set.`array`[index]) return index

                // entries with the same hash sit next to each other: look after, then before the match
                var end = index + 1
                while (end < N && set.`hashes`[end] == hash) {
                    if (element == set.`array`[end]) return end
                    end++
                }

                var i = index - 1
                while (i >= 0 && set.`hashes`[i] == hash) {
                    if (element == set.`array`[i]) return i
                    i--
                }

                // The bitwise complement keeps the result negative for a missing element and still
                // encodes where the run of equal hashes ends. For example, end 5 gives -6.
                return end.inv()
            }

            override fun get(): Any {
                // reads ListStore.values; the result is not used
                val values = ListStore.values
                return zznv.zzb()
            }



        }
