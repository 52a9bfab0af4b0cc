/*
 * Bundles the VIP goods of one equity, with its id and name, so the group can travel in a Parcel.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class VipGoodsGroup(
    val equityId: String,
    val equityName: String,
    val goods: List<VipGoods>
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Written in declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(equityId, equityName, goods).forEach(dest::writeValue)
}
