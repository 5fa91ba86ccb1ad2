package app.login

import com.app.sytetix.FbAppModuleStartUserActive1
import io.reactivex.functions.Consumer

/**
 * Tick consumer of the user-active heartbeat (UserSessionManager.startUserActive). Kind 0: when the
 * predicate holds for a tick, the active step runs (send the active status unless backgrounded,
 * then stop the ticker once the deadline is past).
 */
class StartFunction(val kind: Int, val predicate: (Long) -> Boolean) : Consumer<Long> {
    override fun accept(tick: Long) {
        when (kind) {
            0 -> if (predicate(tick)) FbAppModuleStartUserActive1(tick)
        }
    }
}
