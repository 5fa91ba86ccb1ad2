package app.buffer

import bytestream.BufferedSource
import bytestream.Options
import java.io.EOFException

@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Walks the trie of [options] over the bytes of this buffer without consuming them.
 *
 * Returns the index of the matching option. If the buffer ends before the trie does, returns -2
 * when [toSelect] is set; otherwise returns the index of the longest option matched as a prefix,
 * or -1 if there is none.
 */

fun BufferedSource.select(options: Options, toSelect: Boolean): Int {
    var seg = this.head
    if (seg == null) return if (toSelect) -2 else -1

    var data = seg.data
    var pos = seg.pos
    var limit = seg.limit

    val trie = options.trie
    var trieIndex: Int = 0

    // The index of the longest option matched so far as a prefix, or -1 if none has matched yet.
    var possiblePrefixMatch: Int = -1

    loop@ while (true) {
        // A negative count is the number of bytes to scan; otherwise it is the number of choices
        // to select from.
        val scanByteCount = trie[trieIndex++]
        val valuesIndex = trieIndex++
        if (trie[valuesIndex] != -1) {
            possiblePrefixMatch = trie[valuesIndex]
        }

        // Stop once the buffer is exhausted.
        if (seg == null) {
            break@loop
        }

        if (scanByteCount < 0) { // Scan: every byte must match the trie.
            // The scan bytes follow in the trie; e.g. a count of -3 with trieIndex 5 makes them
            // indices 5 to 7, and the limit 8.
            val scanByteLimit = trieIndex + (scanByteCount * -1)
            while (true) {
                val byte = data[pos++].toInt() and 0xff

                if (byte != trie[trieIndex++]) return possiblePrefixMatch

                val scanComplete = (trieIndex == scanByteLimit)

                // Advance to the next buffer segment if this one is exhausted.
                if (pos == limit) {
                    seg = seg!!.next

                    pos = seg!!.pos
                    limit = seg!!.limit
                    data = seg!!.data

                    // Segments form a ring, so coming back to head means every byte has been read.
                    if (seg === head) {
                        if (scanComplete) {
                            // Clearing seg lets the next pass record this node's value before the
                            // loop stops.
                            seg = null // We were exhausted!
                        } else {
                            break@loop // Exhausted before the scan completed.
                        }
                    }
                }

                if (scanComplete) {
                    trieIndex = trie[trieIndex]
                    break
                }
            }
        } else { // Select: find the next byte among the trie's choices.
            var selectChoiceCount = scanByteCount
            val selectByte = data[pos++].toInt() and 0xff
            val valuesIndex = trieIndex + scanByteCount

            while (true) {
                if (trieIndex == valuesIndex) return possiblePrefixMatch

                if (selectByte == trie[trieIndex]) {
                    break
                }

                trieIndex++
            }
            // Each choice's next-node entry sits selectChoiceCount entries after its byte.
            trieIndex = trie[trieIndex + selectChoiceCount]

            // Advance to the next buffer segment if this one is exhausted.
            if (pos == limit) {
                seg = seg!!.next
                pos = seg!!.pos
                limit = seg!!.limit
                data = seg!!.data

                if (seg === head) {
                    seg = null // We were exhausted!
                }
            }
        }

        // A non-negative value is the matching option; a negative one leads to the next node.
        if (trieIndex >= 0) return trieIndex
        // A negative entry is the negated index of the next node.
        trieIndex = -trieIndex
    }

    return if (toSelect) -2 else possiblePrefixMatch
}

/**
 * Reads the line whose '\n' is at index [newline] as UTF-8, without a trailing "\r\n" or "\n",
 * and consumes the line end.
 */
@Throws(EOFException::class)
fun BufferedSource.readLine(newline: Long): String {
    // The newline > 0 check keeps an empty line from reading index -1.
    return if (newline > 0 && getByte(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(newline - 1L)
        skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(newline)
        skip(1L)
        result
    }
}
