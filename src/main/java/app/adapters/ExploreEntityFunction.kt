package app.adapters

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.dalravia.lib.common.comentity.ExploreFbEntity
import com.dalravia.lib.common.utils.`FbAnimationUtil$Companion$startPopoverAnimation$2`

/** Mode 1 invokes the callback directly; any other mode hands the value to the popover animation class. */
class ExploreEntityFunction(val mode: Int, val callback: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(o: Any?) {
        when (mode) {
            // Here mode 1, not 0, is the direct branch, so mode 0 goes to the popover class.
            1 -> callback(o)
            else -> `FbAnimationUtil$Companion$startPopoverAnimation$2`.invokeCallback(o, callback)
        }
    }
    /**
     * apply ignores mode, and a result that is not an ExploreFbEntity or null throws.
     */
    override fun apply(o: Any?): Any? = callback(o) as ExploreFbEntity?
}
