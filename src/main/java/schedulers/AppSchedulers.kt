package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The app's two Rx schedulers: io for blocking work, main for the Android main thread. */
object AppSchedulers {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val main: Scheduler = AndroidSchedulers.mainThread()
}
