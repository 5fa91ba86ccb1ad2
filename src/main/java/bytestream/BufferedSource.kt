package bytestream

import java.io.EOFException

/** Bytes read from the front, held in a ring of segments that starts at head (app.buffer's select and readLine). */
open class BufferedSource {
    @JvmField
    var head: Segment? = null

    /** The unread byte at pos, counted from the front. */
    fun getByte(pos: Long): Byte {
        var seg = head ?: throw IndexOutOfBoundsException("pos=$pos")
        var offset = pos
        while (offset >= seg.limit - seg.pos) {
            offset -= seg.limit - seg.pos
            seg = seg.next!!
            if (seg === head) throw IndexOutOfBoundsException("pos=$pos")
        }
        return seg.data[seg.pos + offset.toInt()]
    }

    /** Consumes byteCount bytes and decodes them as UTF-8. */
    @Throws(EOFException::class)
    fun readUtf8(byteCount: Long): String {
        val out = ByteArray(byteCount.toInt())
        consume(byteCount) { seg, n, done -> System.arraycopy(seg.data, seg.pos, out, done, n) }
        return String(out, Charsets.UTF_8)
    }

    /** Consumes byteCount bytes unread. */
    @Throws(EOFException::class)
    fun skip(byteCount: Long) {
        consume(byteCount) { _, _, _ -> }
    }

    private inline fun consume(byteCount: Long, take: (Segment, Int, Int) -> Unit) {
        var done = 0L
        while (done < byteCount) {
            val seg = head ?: throw EOFException()
            val n = minOf(byteCount - done, (seg.limit - seg.pos).toLong()).toInt()
            take(seg, n, done.toInt())
            seg.pos += n
            done += n
            if (seg.pos == seg.limit) {
                // The emptied segment leaves the ring.
                val next = seg.next
                head = if (next === seg) null else next
                next?.prev = seg.prev
                seg.prev?.next = next
                seg.next = null
                seg.prev = null
            }
        }
    }
}
