/*
 * Sets the shared NavControllerFinder.flagOne to true, then forwards the entity unchanged to the
 * callback, even when it is null.
 */
package com.app.sytetix.main.me

import app.main.tabs.NavControllerFinder
import com.app.sytetix.appbeans.PrivacyLookFbEntity

internal class PrivacyMessageSuccess(val callback: (PrivacyLookFbEntity?) -> Unit) : (PrivacyLookFbEntity?) -> Unit {

    override fun invoke(  it: PrivacyLookFbEntity?) {
        NavControllerFinder.flagOne = true
        callback(it)
    }
}
