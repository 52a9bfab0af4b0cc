/*
 * Mutable pair of two required strings, a name and a country, neither with a default.
 */
package com.weldeza.stepcount.home.data

data class Wine(var wineNameCn: String, var countryCn: String)
