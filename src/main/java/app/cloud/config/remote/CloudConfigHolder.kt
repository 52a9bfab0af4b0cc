/*
 * Keeps the Application passed to init and forwards load to CloudFacade. Until init has run, load
 * returns without fetching and done is never called.
 */
package app.cloud.config.remote

import android.app.Application
import app.cloud.config.CloudFacade

/** Loads the cloud config once the app asks for it (after consent). */
object CloudConfigHolder {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun load(done: () -> Unit) {
        if (application == null) return
        CloudFacade.client.load { done() }
    }
}
