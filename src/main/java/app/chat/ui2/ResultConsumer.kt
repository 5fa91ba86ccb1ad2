package app.chat.ui2

import io.reactivex.functions.Consumer
import com.dalravia.lib.common.comrepository.CommonRepository

class ResultConsumer<T>(@JvmField val kind: Int, @JvmField val function: (T?) -> Unit) :
    Consumer<T> {

    /**
     * A null value is never filtered here; it reaches either path unchanged.
     */
    override fun accept(t: T?) {
        when (kind) {

            // Kind 0 hands the value straight to the function; any other kind goes through the repository.
            0 -> function.invoke(t)
            else -> {
                CommonRepository.acceptReportUserError(t, function);
            }

        }

    }

}
