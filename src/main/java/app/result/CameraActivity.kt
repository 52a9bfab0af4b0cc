/*
 * Shows the camera fragment for a CameraConfig passed as a serializable extra, saving pictures in
 * scan under the app's files dir. It registers itself with CameraPageHolder on create, and resets
 * that holder only when finishing, not on a configuration change. Launcher builds the intent and
 * adds a new-task flag when started from a context that is not an activity.
 */
package app.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.autostart.util.Strings
import app.feature.core.home.CameraPageHolder
import com.hxandroid.scanaccts.R
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.camera.CameraFragment
import java.io.File

/** Hosts the camera page for the config that CameraLauncher or the home grid hands on. */
class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_activity_camera)
        CameraPageHolder.openPage.set(this)
        // A missing extra, or one of another type, finishes the activity right away.
        val config = intent.getSerializableExtra(Strings.decode("")) as? CameraConfig ?: return finish()
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one.
        if (savedInstanceState == null) {
            val savePath = File(filesDir, "scan").absolutePath
            supportFragmentManager.beginTransaction()
                .replace(R.id.scan_container, CameraFragment.newInstance(config, savePath)).commitNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) CameraPageHolder.reset()
    }

    object Launcher {
        fun start(context: Context, config: CameraConfig, tag: String) {
            val intent = Intent(context, CameraActivity::class.java).putExtra(Strings.decode(""), config)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher
    }
}
