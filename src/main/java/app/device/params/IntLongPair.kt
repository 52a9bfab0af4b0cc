/*
 * Pairs an int key with a long value; SessionToken stores a level as the key and a VIP expiry time
 * as the value.
 */
package app.device.params

/** A level and a time: the VIP rights the server answered. */
open class IntLongPair(val key: Int, val value: Long)

class SessionToken(level: Int, vipExpired: Long) : IntLongPair(level, vipExpired)
