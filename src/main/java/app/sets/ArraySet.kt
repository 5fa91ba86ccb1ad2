package app.sets

/** A set kept in two parallel arrays: element hashes sorted, elements at the same index (app.collections.ArrayOps). */
class ArraySet<E> {
    @JvmField
    var hashes: IntArray = IntArray(0)

    @JvmField
    var array: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var size: Int = 0
}
