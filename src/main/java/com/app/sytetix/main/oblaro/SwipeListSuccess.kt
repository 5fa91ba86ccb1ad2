/*
 * Publishes each loaded card batch to the view model's swipeList LiveData for observers.
 */
package com.app.sytetix.main.oblaro

import com.dalravia.lib.common.comentity.ExploreFbEntity

class SwipeListSuccess (private val model: OblaRoViewModel) : (ExploreFbEntity) -> Unit {

    override fun invoke(it: ExploreFbEntity) {
        model.swipeList.setValue(it)
    }

}
