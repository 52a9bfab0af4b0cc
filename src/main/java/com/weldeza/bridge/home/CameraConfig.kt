/*
 * Mutable, Serializable camera setup: a title, a QR-scan flag defaulting to false, and its
 * ResultPage.
 */
package com.weldeza.bridge.home

import java.io.Serializable

data class CameraConfig(var title: String,
                   var isScanQrCodeMode: Boolean = false,
                   var resultPage: ResultPage) : Serializable
