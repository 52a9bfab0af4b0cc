/*
 * Holds one purchasable VIP goods entry and puts it into a Parcel by passing each value in turn to
 * writeValue, which tags every value with its type.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val isTrial: Int = 0,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?,
    val unitSuffix: String = "",
    val everyPrice: String?,
    val tag: String?
) : Parcelable {
    /**
     * Returns 0, so no file descriptors are flagged in the contents.
     */
    override fun describeContents() = 0
    /**
     * Any reader of this Parcel must read values back in this list order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(equityId, goodsId, goodsName, price, oriPrice, disPrice, days, isTrial, flags, images, extra, unitSuffix, everyPrice, tag).forEach(dest::writeValue)
}
