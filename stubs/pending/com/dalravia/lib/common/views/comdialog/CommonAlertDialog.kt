// Stand-in (stubs/pending) while the project's CommonAlertDialog is not in the build; see pending/Pending.kt.
package com.dalravia.lib.common.views.comdialog

import com.dalravia.lib.common.routebase.bean.RouteActionEntity

class CommonAlertDialog(val builder: AlertBuilder = AlertBuilder()) : pending.PendingDialog() {
    class AlertBuilder {
        var title: String = ""
        var message: String = ""
        var content: String = ""
        var cancelText: String = ""
        var confirmText: String = ""
        var cancelable = true
        var showCancelButton = false
        var primaryRoute: RouteActionEntity? = null
        var secondaryRoute: RouteActionEntity? = null
    }
}
