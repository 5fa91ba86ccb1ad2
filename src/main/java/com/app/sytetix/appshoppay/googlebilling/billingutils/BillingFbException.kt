/*
 * Carries a billing error message, which toString shows on its own.
 */
package com.app.sytetix.appshoppay.googlebilling.billingutils

data class BillingFbException(val errorMessage: String) : Exception(errorMessage) {
    override fun toString() = "BillingFbException(errorMessage=$errorMessage)"
}
