package bytestream

/** A piece of a BufferedSource: data[pos until limit] are its unread bytes; segments form a ring through next/prev. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField
    var next: Segment? = null

    @JvmField
    var prev: Segment? = null
}
