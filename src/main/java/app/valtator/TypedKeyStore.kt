package app.valtator

/**
 * A heterogeneous container that stores and retrieves values through typed keys.
 */
abstract class TypedKeyStore {
    /**
     * Returns the value stored according to the specified key.
     */

    abstract fun <T> get(key: Key<T>): T

    /**
     * Returns all stored values by their keys.
     */
    abstract fun getValues(): Map<Key<*>, Any?>

    /**
     * A key that is identified by its name only.
     */
    class Key<T> (val name: String) {
        // Keys are equal when their names match, whatever their type arguments, so two keys with
        // one name but different T address the same entry.
        override fun equals(other: Any?): Boolean {
            if (other is Key<*>) {
                return name == other.name
            } else {
                return false
            }
        }

        // Hashes only the name, matching equals.
        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    /**
     * Marker that carries a type argument only.
     */
    class TypeToken<T>
}
