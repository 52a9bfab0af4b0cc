package sdk.common.vip.data.base

/** The server's answer to a refund request. */
data class UserAccount(val status: String, val success: Boolean, val timestamp: Long, val sign: String)
