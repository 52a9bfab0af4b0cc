/*
 * Shows the outcome of a scan and lets the user save the banner image or retry. The base class
 * hands over result text through reportResultText, with null meaning failure. That text is parsed
 * according to cameraConfig's result page type, sorted by descending score, mapped to Common rows
 * and passed to the lazy adapter. A loading dialog created in showLoading is dismissed in
 * onDataLoaded or onDestroy. The back button and view59 both open either LaunchModule's target
 * class or MainActivity, depending on whether ObservableModule reports itself visible.
 */
package app.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.api.image.ImageHolder
import app.bridge.api.observer.ObservableModule
import app.bridge.api.registry.ServiceLocator
import app.bridge.api.sdk.LaunchModule
import app.bridge.common.text.decode
import app.bridge.common.ui.R
import app.web.http.GsonUtils
import app.bridge.common.ui.main.ResultAdapter
import ui.dialog2.Prefs
import app.util.ToastUtils
import com.weldeza.bridge.home.ResultType
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.Common
import com.weldeza.stepcount.home.data.ImageResult
import com.weldeza.stepcount.home.data.MultiResult
import com.weldeza.stepcount.home.data.WineResult
import java.util.Collections
import kotlinx.android.synthetic.main.activity_scan_result.*

class ScanResultActivity : CommonResultActivity() {
    // The flag is true only when the value read through Prefs.get equals 1. The adapter is built
    // on first access, which happens in onCreate when it is attached to the RecyclerView.
    val adapter by lazy {
        ResultAdapter(Prefs.get(this, "".decode(), "".decode()) == 1)
    }
    // Set in showLoading and cleared back to null by onDataLoaded or onDestroy.
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_result
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After super.onBackPressed, the next screen is chosen from ObservableModule's visibility,
        // and finish then closes this one.
        val      observable = ServiceLocator.instance.getService(ObservableModule::class.java)
        startActivity(if (observable.isVisible()) Intent(
            this,
            ServiceLocator.instance.getService(LaunchModule::class.java).targetClass
        )
        else Intent(
            this, MainActivity::
            class.java
        ))
        finish()
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        // The dialog is touched only while the activity is still alive; otherwise onDestroy clears
        // it.
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside apply, the name adapter means RecyclerView's own property, so the activity's lazy
        // adapter has to be reached through this@ScanResultActivity.
        findViewById<RecyclerView>(R.id.view04)?.apply {
            layoutManager = LinearLayoutManager(this@ScanResultActivity)
            adapter = this@ScanResultActivity.adapter
        }
        // If cameraConfig is null, the title is set to null.
        view62.text = cameraConfig?.title
        // The banner bitmap comes from the shared ImageHolder instance and may be null.
        findViewById<ImageView>(R.id.view07)?.setImageBitmap(ImageHolder.instance.banner)
        view59?.setOnClickListener {
            val      observable = ServiceLocator.instance.getService(ObservableModule::class.java)
            startActivity(if (observable.isVisible()) Intent(
                this,
                ServiceLocator.instance.getService(LaunchModule::class.java).targetClass
            ) else Intent(this, MainActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.view06)?.setOnClickListener {
            finish()
        }
        view56.setOnClickListener {
            // The button's current label decides its role. When it equals the decoded save label,
            // the banner is saved if one is present; any other label makes the button retry.
            // reportResultText rewrites this label on failure.
            if (view56.text.toString() == "".decode()) {
                val bitmap = ImageHolder.instance.banner
                if (null != bitmap) {
                    saveWithPermission(bitmap)
                }
            } else {
                // retryCount starts at 0 and is increased before each initData call, so presses at
                // counts 0, 1 and 2 retry, and the fourth press only shows a toast.
                if (retryCount > 2) {
                    ToastUtils.showToast(this, "".decode())
                } else {
                    retryCount++
                    super.initData()
                }
            }
        }
    }

    // Counts retries made through view56 for the life of this activity instance.
    private var retryCount = 0


    // Sorts data.result in place, highest score first.
    fun sortImageResults(data: ImageResult) {
        Collections.sort(data.result, CommonScoreComparator())
    }

    // Sorts in place by Multi.score, highest first; later mapping keeps this order.
    fun sortMultiResults(data: MultiResult) {
        Collections.sort(data.result, MultiScoreComparator())
    }

    // Called by the base class with the raw result text. It is also re-entered with null from
    // onFailure, so a parse error ends in the same failure view.
    override fun reportResultText(result: String?) {
        super.reportResultText(result)
        if (isFinishing || isDestroyed) {
            return
        }
        // Failure view: view56 and the list are hidden and view09 is shown. view56's label is also
        // set, and the click handler compares that label to choose between saving and retrying.
        if (result == null) {
            val failed = findViewById<TextView>(R.id.view56)
            if (failed != null) {
                failed.visibility = View.GONE
            }
            findViewById<TextView>(R.id.view09).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.view04).visibility = View.GONE
            view56.text = "".decode()
        } else {
            // Any exception thrown while parsing or mapping is caught here and routed to
            // onFailure.
            runCatching {
                // A null config, a null result page or an unlisted type falls through to else,
                // leaving the list as it was.
                when (cameraConfig?.resultPage?.type) {
                    ResultType.TYPE_COMMON -> {
                        var data = GsonUtils.fromJson(result, ImageResult::class.java)
                        sortImageResults(data)
                        adapter.setNewInstance(data.result)
                    }

                    ResultType.TYPE_LOGO -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        // LOGO and FOOD put probability into Common, while the other Multi types
                        // use score. Order still comes from score, because the sort runs before
                        // the mapping.
                        var commons = data.result.map { Common(it.probability, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    ResultType.TYPE_PLANT -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        val commons = data.result.map { Common(it.score, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    ResultType.TYPE_ANIMAL -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        val commons = data.result.map { Common(it.score, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    ResultType.TYPE_FOOD -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        val commons = data.result.map { Common(it.probability, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    ResultType.TYPE_MULTIPLE_BODY -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        // An empty or missing list switches to the same view as the null-result
                        // path. The code then goes on to sort and map what was parsed.
                        if (data.result.isNullOrEmpty()) {
                            findViewById<TextView>(R.id.view09).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.view04).visibility = View.GONE
                            view56.text = "".decode()
                        }
                        sortMultiResults(data)
                        var commons = data.result.map { Common(it.score, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    ResultType.TYPE_CAR -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        var commons = data.result.map { Common(it.score, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    ResultType.TYPE_VEGETABLES -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        val commons = data.result.map { Common(it.score, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    // Wine results become one row holding the fixed value 0.8f and wineNameCn,
                    // with no sorting.
                    ResultType.TYPE_RED_WINE -> {
                        val data = GsonUtils.fromJson(result, WineResult::class.java)
                        adapter.setNewInstance(
                            mutableListOf(Common(0.8f, keyword = data.result.wineNameCn))
                        )
                    }

                    ResultType.TYPE_FRUIT -> {
                        val data = GsonUtils.fromJson(result, MultiResult::class.java)
                        sortMultiResults(data)
                        var commons = data.result.map { Common(it.score, keyword = it.name) }
                        adapter.setNewInstance(commons.toMutableList())
                    }

                    else -> Unit
                }
            }.onFailure {
                // The stack trace is printed, then the null path shows the failure view.
                it.printStackTrace()
                reportResultText(null)
            }
        }
    }

    // Each call creates a new dialog. The guard keeps one from being shown on an activity that is
    // finishing or destroyed.
    override fun showLoading() {
        super.showLoading()
        if (isFinishing || isDestroyed) {
            return
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    // Dismissing here keeps a dialog from outliving the activity when data never finished loading.
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded; the result is not used.
            "".decode()
        }
    }
}
