package com.dalravia.lib.common.utils.exts

import java.io.File
import java.io.InputStream

/** Writes the stream into the file (replacing what it held) and closes the stream. */
fun inputStreamToFile(file: File, input: InputStream) {
    input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
}

@JvmName("writeInputStream")
fun File.inputStreamToFile(input: InputStream) = inputStreamToFile(this, input)
