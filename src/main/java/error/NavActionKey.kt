/*
 * Holds a navigation target: a destination id plus optional argument bundle and nav options.
 * Equality and hashing look into the bundle's contents rather than its identity.
 */
package error

import android.os.Bundle
import androidx.navigation.NavOptions

public class NavActionKey {
    public val destinationId: Int
    public var args: Bundle? = null
    public var navOptions: NavOptions? = null

    public constructor(destinationId: Int) {
        this.destinationId = destinationId
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is NavActionKey) {
            return false
        }
        if (this.destinationId != obj.destinationId || this.navOptions != obj.navOptions) {
            return false
        }
        // This is true when both args are the same Bundle or both are null.
        if (this.args == obj.args) {
            return true
        }
        // A null bundle here against a non-null one in obj counts as unequal.
        val args = this.args ?: return false
        // Only keys from this bundle are checked. A key missing from obj.args reads as null there.
        for (key in args.keySet()) {
            if (args[key] != obj.args?.get(key)) {
                return false
            }
        }
        return true;
    }

    override fun hashCode(): Int {
        // For example, id 2 with no options and no args gives 62. Adding one arg whose value
        // hashes to 5 gives 62*31+5 = 1927.
        var h = this.destinationId * 31
        val navOptions = this.navOptions
        h = h + (navOptions?.hashCode() ?: 0)
        val args = this.args ?: return h
        for (key in args.keySet()) {
            h = h * 31
            val value = args[key]
            if (value != null) h = h + value.hashCode()
        }
        return h
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(NavActionKey::class.java.simpleName)
        builder.append("(0x")
        // For example, id 255 prints as "NavActionKey(0xff)". The args are never printed.
        builder.append(Integer.toHexString(this.destinationId))
        builder.append(")")
        if (this.navOptions != null) {
            builder.append(" navOptions=")
            builder.append(this.navOptions)
        }
        return builder.toString()
    }
}
