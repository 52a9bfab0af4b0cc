package app.bridge.api.image

import android.content.Context
import com.weldeza.bridge.home.CameraConfig

/** The result navigator is the CameraModule under another name. */
typealias ResultNavigator = CameraModule

/** launch with the default tag, as CameraModule.Defaults does. */
fun CameraModule.launch(context: Context, config: CameraConfig) =
    CameraModule.Defaults.launch(this, context, config, null, 4, null)
