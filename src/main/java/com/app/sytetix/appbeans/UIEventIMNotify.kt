/*
 * Wraps one IMNotifyEntity whose payload type is Any in a single object.
 */
package com.app.sytetix.appbeans

class UIEventIMNotify(
    var data : IMNotifyEntity<Any>
)
