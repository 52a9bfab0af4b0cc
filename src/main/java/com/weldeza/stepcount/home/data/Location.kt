/*
 * A mutable integer box given by its left-top corner plus width and height.
 */
package com.weldeza.stepcount.home.data

data class Location(var left: Int, var top: Int, var width: Int, var height: Int)
