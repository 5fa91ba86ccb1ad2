package com.android.billingclient.api

import androidx.annotation.RecentlyNonNull

/**
 * A data class holding a billing result and a list of purchases.
 */
data class PurchasesResult(
        /** Gets the `BillingResult`.  */
        @RecentlyNonNull val billingResult: BillingResult,

        /** Gets the list of [Purchase]s.  */
        @RecentlyNonNull val purchasesList: List<Purchase>
)
