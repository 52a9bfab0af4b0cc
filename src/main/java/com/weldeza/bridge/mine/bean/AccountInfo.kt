/*
 * Holds a user account record, picks entries from its currency list by numeric type, and reports
 * WeChat binding when openId is non-empty.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep
import app.autostart.util.Strings

@Keep
data class AccountInfo(val uid: String?, val supaNo: String?, val nickName: String?,
    val mobile: String?, val openId: String?, val upic: String?,
    val isCheat: Boolean, val currencies: List<Currency>?) {
  fun getBalance(): Currency? {
    // Returns the first currency whose type is 3, or null when the list is null or has no such
    // entry.
    return currencies?.find { it.type == 3 }
  }

  fun getGold(): Currency? {
    return currencies?.find { it.type == 1 }
  }

  fun isBindWechat(): Boolean {
    return !openId.isNullOrEmpty()
  }

  override fun toString(): String {
    return Strings.decode("") + uid + Strings.decode("") + supaNo + Strings.decode("") + nickName + Strings.decode("") + mobile + Strings.decode("") + openId + Strings.decode("") + upic + Strings.decode("") + isCheat + Strings.decode("") + currencies + ")"
  }
}
