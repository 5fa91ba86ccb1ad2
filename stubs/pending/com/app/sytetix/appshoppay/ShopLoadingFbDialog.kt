// Stand-in (stubs/pending) while the project's ShopLoadingFbDialog is not in the build; see pending/Pending.kt.
package com.app.sytetix.appshoppay

class ShopLoadingFbDialog(val type: Int, val from: Int) : pending.PendingDialog()
