/*
 * Shows a screen of scan tools and turns each tapped view into the launch of one tool. Three
 * launch paths are used. Spirit opens directly through ToolsBoxManage. Protractor and gua hua open
 * only after a permission request reports that every permission was granted. The remaining scans
 * fetch the ResultNavigator service and launch it with a config built for one ResultType.
 * Listeners are attached in onViewCreated, after the view tree exists, and each listener passes
 * the clicked view along so its context drives the launch.
 */
package com.weldeza.stepcount.wp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.autostart.settings.ScanHomeIds
import app.core.autostart.settings.ScanHomeLayouts
import app.ui.base.LazyLoadFragment
import app.autostart.util.Strings
import app.bridge.api.image.ResultConfigProvider
import app.bridge.api.image.ResultNavigator
import app.bridge.api.image.launch
import app.bridge.api.registry.ServiceManager
import app.permission.request.PermissionRequest
import com.weldeza.bridge.home.ResultType
import org.brilaria.template.tools.ToolsBoxManage

class ScanHomeFragment : LazyLoadFragment() {

    /**
     * Every ScanHomeIds entry looked up in bindClickListeners must exist in this layout.
     */
    override fun getLayoutId(): Int = ScanHomeLayouts.SCAN_HOME

    /**
     * Left empty; all view setup happens in onViewCreated through bindClickListeners.
     */
    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call comes after super so the view exists; requireView inside bindClickListeners
        // throws if no view has been created yet.
        bindClickListeners()
    }

    private fun openSpiritScan(anchor: View) {
        // Opens the tool at once with no permission step, using the clicked view's context.
        ToolsBoxManage.goSpiritActivity(anchor.context)
    }

    private fun openProtractorWithPermission(anchor: View) {
        // The activity starts only from the grant callback; if any permission is denied the tap
        // does nothing.
        requestPermissions(arrayOf(Strings.decode(""))) {
            ToolsBoxManage.goProtractorActivity(anchor.context)
        }
    }

    private fun openGuaHuaWithPermission(anchor: View) {
        requestPermissions(arrayOf(Strings.decode(""))) {
            ToolsBoxManage.goGuaHuaActivity(anchor.context)
        }
    }

    private fun openLogoScan(anchor: View) {
        // Each ResultNavigator launcher looks up the service at tap time and passes a config made
        // for a single ResultType; only that type differs between these methods.
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_LOGO)
        )
    }

    private fun openAnimalScan(anchor: View) {
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_ANIMAL)
        )
    }


    private fun openCommonScan(anchor: View) {
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_COMMON)
        )
    }

    private fun openCommonScanB(anchor: View) {
        // Builds the same TYPE_COMMON config as openCommonScan, so both views open the same flow.
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_COMMON)
        )
    }

    private fun openQrCodeScan(anchor: View) {
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_QR_CODE)
        )
    }

    private fun openVegetablesScan(anchor: View) {
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_VEGETABLES)
        )
    }

    private fun openRedWineScan(anchor: View) {
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_RED_WINE)
        )
    }

    private fun openMultipleBodyScan(anchor: View) {
        ServiceManager.getService(ResultNavigator::class.java).launch(
            anchor.context,
            ResultConfigProvider.createConfig(ResultType.TYPE_MULTIPLE_BODY)
        )
    }

    // Runs the block only once every requested permission has been granted.
    fun requestPermissions(
        permissions: Array<String>,
        block: () -> Unit
    ) {
        // The request is tied to this fragment; permissions are set before the callback is
        // registered.
        val request = PermissionRequest.from(this)
        request.permissions(permissions)
        // The first callback argument is ignored; only the all-granted flag decides whether the
        // block runs.
        request.callback { _, allGranted ->
            if (allGranted) block()
        }
    }


    private fun bindClickListeners() {
        // The type given to each findViewById call must match the view's class in the layout,
        // ImageView or TextView, or the cast fails while binding; each listener forwards the
        // clicked view as the anchor.
        requireView().findViewById<ImageView>(ScanHomeIds.spiritScan).setOnClickListener {
            openSpiritScan(it)
        }

        requireView().findViewById<ImageView>(ScanHomeIds.protractorScan).setOnClickListener {
            openProtractorWithPermission(it)
        }

        requireView().findViewById<ImageView>(ScanHomeIds.guaHuaScan).setOnClickListener {
            openGuaHuaWithPermission(it)
        }

        requireView().findViewById<ImageView>(ScanHomeIds.commonScan).setOnClickListener {
            openCommonScan(it)
        }

        requireView().findViewById<TextView>(ScanHomeIds.vegetablesScan).setOnClickListener {
            openVegetablesScan(it)
        }

        requireView().findViewById<TextView>(ScanHomeIds.redWineScan).setOnClickListener {
            openRedWineScan(it)
        }

        requireView().findViewById<TextView>(ScanHomeIds.qrCodeScan).setOnClickListener {
            openQrCodeScan(it)
        }

        requireView().findViewById<TextView>(ScanHomeIds.commonScanB).setOnClickListener {
            openCommonScanB(it)
        }

        requireView().findViewById<TextView>(ScanHomeIds.logoText).setOnClickListener {
            openLogoScan(it)
        }
        requireView().findViewById<TextView>(ScanHomeIds.multipleBodyScan).setOnClickListener {
            openMultipleBodyScan(it)
        }

        requireView().findViewById<ImageView>(ScanHomeIds.animalScan).setOnClickListener {
            openAnimalScan(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
