/*
 * Resolves host names for OkHttp through the platform resolver, and supplies a value read only
 * after ListStore's class is initialized.
 */
package app.view.util

import com.google.android.gms.internal.measurement.zzne
import okhttp3.Dns as HostLookup
import java.net.InetAddress
import java.net.UnknownHostException

object  DnsResolver : ValueSupplier, HostLookup  {
    override val value: Any
        get() {
            // Reading the list makes sure its class is initialized.
            ListStore.items
            return zzne.zzaa().toInt()
        }

    override fun lookup(hostname: String): List<InetAddress> {
        val allByName = try {
            InetAddress.getAllByName(hostname)
        } catch (exception: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").also {
                it.initCause(exception)
            }
        }
        return allByName.toList()
    }
}
