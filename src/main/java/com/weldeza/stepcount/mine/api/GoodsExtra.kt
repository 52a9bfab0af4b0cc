/*
 * A Parcelable holder of goods display and pricing strings, kept by @Keep from shrinker removal or
 * renaming.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?,
    val everyPrice: String?,
    val oriPriceDesc: String?,
    val minorTitle: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes all 15 fields in declaration order with writeValue, which also accepts nulls. A
     * reader must call readValue in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(position, tag, bottom, unitPrice, newUnitPrice, underLine, leftPrice, rightPrice, unitSuffix, isHidden, payMode, bindGoodsId, everyPrice, oriPriceDesc, minorTitle).forEach(dest::writeValue)
}
