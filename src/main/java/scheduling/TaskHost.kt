package scheduling

import com.google.android.datatransport.runtime.TransportContext

/** Start-up pass of the event transport: every stored context is handed to the scheduler (ListDispatchTask). */
interface TaskHost {
    val profileViewModel: ContextStore
    val dispatcher: ContextDispatcher

    interface ContextStore {
        fun mineProfile(): Iterable<TransportContext>
    }

    interface ContextDispatcher {
        fun dispatch(context: TransportContext, attempt: Int)
    }
}
