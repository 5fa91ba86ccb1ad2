/*
 * Holds a single lazily built Room database named fb_google_pay_database, reached through the
 * shared instance.
 */
package com.app.sytetix.appshoppay.googlebilling.paydb

import androidx.room.Room
import com.dalravia.lib.common.AppFbContext

class PayFbDbHelper {

    companion object {
        /**
         * SYNCHRONIZED lazy: the helper is built once, on the first read of instance.value.
         */
        val instance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PayFbDbHelper() }
    }

    var database: FbGooglePayDatabase? = null
        get() {
            if (field == null) {
                // Built on the first read of the property, and allowMainThreadQueries lets DAO
                // calls run on the UI thread.
                field = Room.databaseBuilder(AppFbContext.context, FbGooglePayDatabase::class.java, "fb_google_pay_database")
                    .allowMainThreadQueries()
                    .build()
            }
            return field
        }

}
