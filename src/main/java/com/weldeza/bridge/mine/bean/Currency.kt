/*
 * Holds one currency entry: a type code and its integer amounts.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep
import app.autostart.util.Strings

@Keep
data class Currency(val type: Int, val total: Int, val grandTotal: Int,
    val useful: Int, val frozen: Int) {
  override fun toString(): String {
    // Joins each field after decoded text, ending with ")".
    return Strings.decode("") + type + Strings.decode("") + total + Strings.decode("") + grandTotal + Strings.decode("") + useful + Strings.decode("") + frozen + ")"
  }
}
