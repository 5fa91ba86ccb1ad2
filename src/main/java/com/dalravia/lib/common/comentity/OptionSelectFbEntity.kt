/*
 * Option model pairing a title with a type code, styling fields, an optional subtitle or data, and
 * an optional callback block.
 */
package com.dalravia.lib.common.comentity

class OptionSelectFbEntity {
    var type: Int = 0
    var title: String? = null
    var data: Any? = null
    var titleColorId: Int = 0
    var subtitle: String? = null
    var menuBlock: (() -> Any?)? = null

    constructor(type: Int, title: String?, menuBlock: (() -> Any?)? = null) {
        this.type = type
        this.title = title
        this.menuBlock = menuBlock
    }

    /**
     * Delegates with type 0, then sets title and menuBlock again; only titleColorId is new here.
     */
    constructor(
        title: String,
        titleColorId: Int = 0,
        menuBlock: (() -> Any?)? = null
    ) : this(0, title, menuBlock) {
        this.title = title
        this.titleColorId = titleColorId
        this.menuBlock = menuBlock
    }
}
