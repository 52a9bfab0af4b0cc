package app.bridge.common.text

/** Decodes a hidden string: hidden strings stay hidden, so it is returned unchanged. */
fun String.decode(): String = this
