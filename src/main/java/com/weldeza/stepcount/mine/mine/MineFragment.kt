/*
 * Runs the account page: on view creation it wires tap handlers that open web, record, VIP,
 * settings and agreement screens, fills a grid with five result types, then renders the user's
 * status. updateUserInfo reads SessionManager on each call, and runs after view creation, on every
 * resume, after a successful sign-in and whenever the view model reports a successful WeChat bind.
 * Grid taps go through navigateTo, which runs the launch only for logged-in users and otherwise
 * opens the bind screen. Several handlers also log analytics events keyed by pageId.
 */
package com.weldeza.stepcount.mine.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.result.CachedViewActivity
import app.result.GridMenuView
import app.result.IapH5Activity
import app.result.MineRecordActivity
import app.result.VipActivity
import app.tasks.di.TasksInjection
import app.source.live.LiveDataBridge
import app.core.bridge.registry.ModuleRegistry
import app.bridge.api.registry.ServiceManager
import app.bridge.api.sdk.LaunchModule
import app.core.bridge.logEvent
import app.core.bridge.logDetailedEvent
import app.bridge.api.user.UserModule
import app.bridge.api.image.ResultConfigProvider
import app.bridge.api.image.ResultLaunchInfo
import app.bridge.api.image.ResultNavigator
import app.bridge.api.image.ResultTextUtil.getPageText
import app.user.session.SessionManager
import app.user.session.SessionListener
import app.ui.common.DrawableResIds
import app.ui.common.LayoutResIds
import app.ui.common.ColorResIds
import app.ui.common.StringResIds
import app.ui.common.ViewIds
import app.ui.common.SettingsHolder
import app.vip.dialog.CopyDialog
import app.autostart.util.Strings
import app.ui.base.LazyLoadFragment
import app.util.ToastUtils
import app.extensions.hideKeyboard
import device.info.AppInfo
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MineFragment : LazyLoadFragment() {

    /**
     * The delegate builds the view model lazily on first access, scoped to this fragment, with a
     * factory from TasksInjection that needs an attached context.
     */
    private val viewModel: MineViewModel by viewModels {
        TasksInjection.provideFactory(requireContext())
    }

    /**
     * Shared event key for every logEvent and logDetailedEvent call in this fragment.
     */
    private val pageId = Strings.decode("")
    override fun getLayoutId(): Int = LayoutResIds.mineFragment

    override fun initViews(savedInstanceState: Bundle?) {
    }

    private fun observeLoginState() {
        // The fragment is the lifecycle owner, so updates stop when it stops; a false result is
        // ignored and leaves the status as drawn.
        LiveDataBridge.observe(this, viewModel.wechatBindResult) { success ->
            if (success) {
                updateUserInfo()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, so a view rebuilt from the back stack logs the page again.
        logEvent(pageId)
        // 点击用户名区域
        view.findViewById<TextView>(ViewIds.tvUserName).setOnClickListener {
            context?.let { startActivity(Intent(it, IapH5Activity::class.java)) }
            logDetailedEvent(pageId,extra = Strings.decode(""))
        }

        // 点击余额区域

        view.findViewById<RelativeLayout>(ViewIds.layoutWallet)?.setOnClickListener {
            context?.let { ctx ->
                startActivity(MineRecordActivity.newIntent(ctx))
            }
        }


        view.findViewById<ImageView>(ViewIds.ivService)?.setOnClickListener {
            if (!SessionManager.INSTANCE.isExpired()) { // isExpired 为 false（即未过期）时
                // When the session is expired the tap does nothing.
                VipActivity.start(it.context, Strings.decode(""))
            }
        }

        // 点击登录按钮
        view.findViewById<TextView>(ViewIds.tvLoginTip)?.setOnClickListener {
            onLoginClick()
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutPrivacy)?.setOnClickListener {
            openPrivacyAgreement(it.context)
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutUserAgreement)?.setOnClickListener {
            openUserAgreement(it.context)
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutTask)?.setOnClickListener {
            // This row only hides the soft keyboard; it opens no page.
            hostActivity.hideKeyboard()
        }

        view.findViewById<RelativeLayout>(ViewIds.layoutSettings).setOnClickListener {
            context?.let { startActivity(Intent(it, CachedViewActivity::class.java)) }
        }

        view.findViewById<TextView>(ViewIds.tvVersion)?.apply {
            text = AppInfo.versionName()
        }

        view.findViewById<TextView>(ViewIds.tvCopy)?.setOnClickListener {
            showDialog()
        }

        // Pairs each result type with its icon, then wraps a freshly created config and the icon
        // into a launch entry for the grid.
        val iconList = listOf(
            ResultType.TYPE_GANGGUAN to DrawableResIds.iconGangguan,
            ResultType.TYEP_FANGMU to DrawableResIds.iconFangmu,
            ResultType.TYEP_YUANMU to DrawableResIds.iconYuanmu,
            ResultType.TYEP_YAOWAN_KELI to DrawableResIds.iconYaowanKeli,
            ResultType.TYEP_GANGJIN to DrawableResIds.iconGangjin
        ).map { (type, icon) ->
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(type),
                icon
            )
        }

        // The grid receives a new ArrayList copy of the mapped list.
        view.findViewById<GridMenuView>(ViewIds.gridMenu)?.setNewDataList(ArrayList(iconList))


        // The tapped entry's type decides the bind extra if logged out; the lambda below runs only
        // when logged in.
        view.findViewById<GridMenuView>(ViewIds.gridMenu)?.setOnItemClickListener { config ->
            navigateTo(config.resultPage.type){
                // If the host activity is gone, destroyed or finishing, neither the event nor the
                // launch happens; the launch builds a new config from the type rather than reusing
                // the tapped one.
                activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.apply {
                    logDetailedEvent(pageId, extra = getPageText(config.resultPage))
                    ServiceManager.getService(ResultNavigator::class.java).launch(
                        requireActivity(), ResultConfigProvider.createConfig(config.resultPage.type), Strings.decode("")
                    )
                }
            }
        }


        view.findViewById<TextView>(ViewIds.tvSignIn)?.setOnClickListener {
            onSignInClick(it.context)
        }

        // The first render comes before observation starts, so the page is filled even if no bind
        // result ever arrives.
        updateUserInfo()       // 初始展示
        observeLoginState()    // 开始观察状态
    }


    private fun showDialog() {
        // The dialog shows only while attached, but the event below is logged either way.
        context?.let {
            CopyDialog(it).apply {
                show()
            }
        }
        logDetailedEvent(pageId,extra = Strings.decode(""))
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up session or VIP changes made while another screen was in front.
        updateUserInfo()
    }

    private fun onLoginClick() {
        val hostActivity = activity
        // Binding starts only with an attached activity and while the stored VIP flag reads false.
        if (hostActivity != null && !SessionManager.INSTANCE.readVipFlag()) {
            viewModel.bindWechat(hostActivity)
        }
    }

    private fun onSignInClick(loginContext: Context) {

        // The event after this call is logged at tap time, before the login outcome is known.
        SessionManager.INSTANCE.login(loginContext, object : SessionListener{
            override fun onStart() {

            }

            override fun onSuccess(token: String) {
                // Uses the fragment's current context, so if it has detached by the time login
                // succeeds, the toast and refresh are skipped.
                context?.apply {
                    ToastUtils.showToast(this, Strings.decode(""))
                    updateUserInfo()
                }
            }

            override fun onError(code: Int?, msg: String) {

            }

            override fun onFinish() {
            }

        })
        logDetailedEvent(pageId,extra = Strings.decode(""))
    }

    private fun updateUserInfo() {
        // Three states are checked in order: expired session, active VIP, then any other session;
        // expiry wins, so an expired session shows the login prompt even if VIP is active.
        if (SessionManager.INSTANCE.isExpired()) {

            view?.findViewById<TextView>(ViewIds.tvLoginTip)?.text = Strings.decode("")

            view?.findViewById<TextView>(ViewIds.tvLoginTip)?.setTextColor(
                ContextCompat.getColor(requireContext(), ColorResIds.mineTip)
            )

            view?.findViewById<TextView>(ViewIds.tvSubTitle)?.text =
                Strings.decode("")
            view?.findViewById<ImageView>(ViewIds.ivService)?.visibility = View.GONE
            // requireView needs the fragment's view to exist whenever this method runs.
            requireView().findViewById<TextView>(ViewIds.tvSubTitle).visibility = View.GONE
        } else if (SessionManager.INSTANCE.isVipActive()) {
            val vipExpireTime = SettingsHolder.instance.vipExpireTime()
            // A stored time of 0 skips the texts, so they keep their previous values while the
            // subtitle and service icon are still hidden below.
            if (vipExpireTime != 0L) {
                val dateFormat = SimpleDateFormat(Strings.decode(""), Locale.CHINA)
                // Date(long) reads the stored value as epoch milliseconds, formatted with the
                // decoded pattern in Locale.CHINA.
                val formattedDate = dateFormat.format(Date(vipExpireTime))
                view?.findViewById<TextView>(ViewIds.tvLoginTip)?.text =
                    Strings.decode("") + formattedDate
                view?.findViewById<TextView>(ViewIds.tvSubTitle)?.text =
                    Strings.decode("")
                view?.findViewById<TextView>(ViewIds.tvLoginTip)?.setTextColor(
                    ContextCompat.getColor(requireContext(), ColorResIds.mineTip)
                )
            }

            requireView().findViewById<TextView>(ViewIds.tvSubTitle).visibility = View.GONE
            view?.findViewById<ImageView>(ViewIds.ivService)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(ViewIds.tvLoginTip).text = ""
            view?.findViewById<TextView>(ViewIds.tvSubTitle)?.text = Strings.decode("")
        }
    }

    private fun navigateTo(resultType: ResultType, onLogin: (() -> Unit)? = null) {
        // Both lookups run on every call, though the bind class is used only when logged out.
        val loggedIn = ServiceManager.getService(UserModule::class.java).isLoggedIn()
        val bindClass = ServiceManager.getService(UserModule::class.java).getBindClass()
        if (loggedIn) {
            onLogin?.invoke()
        } else {
            // The tapped type travels to the bind screen as an intent extra.
            val intent = Intent(context, bindClass).apply {
                putExtra(Strings.decode(""), resultType)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * 打开隐私协议
     */
    private fun openPrivacyAgreement(context: Context) {
        // Resolves LaunchModule through ModuleRegistry, not ServiceManager, passing the localized
        // title and PasteManager's privacyAgreement value.
        ModuleRegistry.getService(LaunchModule::class.java)
            .launch(context, getString(StringResIds.privacyAgreement), PasteManager.privacyAgreement)
    }

    /**
     * 打开用户协议
     */
    private fun openUserAgreement(context: Context) {
        // Same launch path as the privacy page, with the user agreement title and value.
        ModuleRegistry.getService(LaunchModule::class.java)
            .launch(context, getString(StringResIds.userAgreement), PasteManager.userAgreement)
    }

}
