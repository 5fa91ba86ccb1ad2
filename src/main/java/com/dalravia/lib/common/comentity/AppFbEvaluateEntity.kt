/*
 * Plain holder of two mutable strings, title and content, both empty by default.
 */
package com.dalravia.lib.common.comentity

class AppFbEvaluateEntity {
    var title: String = ""
    var content: String = ""
}
