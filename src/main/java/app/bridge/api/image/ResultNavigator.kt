package app.bridge.api.image

import android.content.Context
import com.weldeza.bridge.home.CameraConfig

/** The result navigator is the EventTracker module under another name. */
typealias ResultNavigator = EventTracker

/** launch with the default tag, as EventTracker.Defaults does. */
fun EventTracker.launch(context: Context, config: CameraConfig) =
    EventTracker.Defaults.launch(this, context, config, null, 4, null)
