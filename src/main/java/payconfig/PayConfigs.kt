package payconfig

/**
 * Pay settings shared by the shop dialogs.
 */
object PayConfigs {
    /** pay mode of the shop: 0 = Google Play (PayFbDialog.payMode) */
    const val PAY_TYPE = 0
}
