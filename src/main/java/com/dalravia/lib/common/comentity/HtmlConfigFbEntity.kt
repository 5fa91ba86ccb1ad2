/*
 * Serializable terms and privacy URLs that hold fixed defaults until they are overwritten.
 */
package com.dalravia.lib.common.comentity

import java.io.Serializable

class HtmlConfigFbEntity : Serializable {
    var terms: String = "https://www.app.example/terms-of-service"
    var privacy: String = "https://www.app.example/privacy-policy"
}
