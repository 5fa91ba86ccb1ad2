/*
 * Serializable route-action holder carrying a url, id, trace_id, requestCode and an arbitrary
 * param payload, with constructors for common combinations.
 */
package com.dalravia.lib.common.routebase.bean

import java.io.Serializable

class RouteActionEntity : Serializable {

    var url = ""

    var id = 0

    var trace_id = 0

    var requestCode = 0


    var param: Any = Any()

    constructor()

    constructor(id: Int){
        this.id = id
    }

    constructor(id:Int, param: Any){
        this.id = id
        this.param = param
    }

}
