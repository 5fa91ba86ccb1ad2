/*
 * Holds static logging helpers: one formats nanosecond durations as a fixed-width string with a
 * unit, one writes a tagged, padded line to the shared logger, and one tests whether an iterable
 * is ordered by a given comparator; the object also acts as a ValueSupplier.
 */
package com.android.billingclient.api

import com.google.android.gms.internal.measurement.zznd
import com.google.common.collect.Ordering
import com.google.common.collect.SortedIterable
import logging.DismissClickListener
import logging.LoggingConfig
import logging.TagSource
import app.view.util.ListStore
import app.view.util.ValueSupplier
import java.util.SortedSet

object BillingLogUtils : ValueSupplier {
    @JvmStatic
    fun formatDuration(nanos: Long): String {
        // Rounds half away from zero to µs, ms or s and pads to six characters, so 1,500,000 ns
        // gives (1500000 + 500000) / 1000000 = 2, or "2 ms"; each unit's limit is 999500 times the
        // smaller unit, so 999,500 ns shows as "1 ms", not "1000 µs".
        return String.format(
            "%6s",
            (if (nanos <= -999500000) {
                "${(nanos - 500000000) / 1000000000L} s "
            } else if (nanos <= -999500) {
                "${(nanos - 500000) / 1000000L} ms"
            } else if (nanos <= 0) {
                "${(nanos - 500) / 1000 } µs"
            } else if (nanos < 999500) {
                "${(nanos + 500) / 1000} µs"
            } else if (nanos < 999500000) {
                "${(nanos + 500000) / 1000000L} ms"
            } else {
                "${(nanos + 500000000) / 1000000000L} s "
            })
        )
    }
    @JvmStatic
    fun logMessage(
        dismissClickListener: DismissClickListener,
        tagSource: TagSource,
        s: String
    ) {
        LoggingConfig.logger.fine(
            tagSource.tag + " " + String.format(
                "%-22s",
                s
            ) + ": " + dismissClickListener.message
        )
    }
    @JvmStatic fun hasComparator(iterable: Iterable<*>, comparator: Comparator<*>): Boolean {
        var comparator2: Comparator<*>?
        if (iterable is SortedSet<*>) {
            comparator2 = iterable.comparator()
            if (comparator2 == null) {
                // A SortedSet with no comparator is sorted by natural order, so it matches
                // Ordering.natural().
                comparator2 = Ordering.natural<Comparable<*>?>()
            }
        } else {
            if (iterable !is SortedIterable<*>) {
                return false
            }
            comparator2 = iterable.comparator()
        }
        return comparator == comparator2
    }

    override fun get(): Any? {
        // Touches ListStore before delegating.
        ListStore.items
        return zznd.zza()
    }
}
