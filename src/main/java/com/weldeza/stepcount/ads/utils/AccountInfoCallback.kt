/*
 * Wraps an optional string callback as an AccountInfo handler forwarding supaNo.
 */
package com.weldeza.stepcount.ads.utils

import com.weldeza.bridge.mine.bean.AccountInfo
import org.bun.mittmdid.help.MiitHelper

class AccountInfoCallback(private val callback: ((String) -> Unit)?) :
    (AccountInfo?) -> Unit {
    override fun invoke(accountInfo: AccountInfo?) {
        // With a null callback nothing runs; otherwise MiitHelper.getOAID() replaces a missing
        // supaNo.
        callback?.let {
            it(
                accountInfo?.supaNo ?: MiitHelper.getOAID()
            )
        }
    }
}
