package bytestream

/** Byte strings to choose among, encoded as the trie that app.buffer's select walks. */
class Options(@JvmField val trie: IntArray)
