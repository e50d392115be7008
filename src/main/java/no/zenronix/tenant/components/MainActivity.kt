/*
 * Hosts the app's web view and bottom navigation, connecting the injected reducer stores and web
 * bridge to the screen. onCreate injects dependencies, applies the provider's locale, subscribes
 * observers to the reducer's stores, picks the first URL from an optional link extra, then starts
 * watching cellular and Wi-Fi connectivity. Connectivity checks toggle an error view and cancel
 * the repeating networkCheckTask on networkHandler once a connection is found. onPause saves the
 * current URL when it is listed for restoring, and onResume reloads it once or, after 12 hours in
 * the background, falls back to the main application URL.
 */
package no.zenronix.tenant.components

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import app.AppConfig
import app.EmptyValueCallback
import app.HideErrorViewRunnable
import app.IgnoredValueCallback
import app.LanguageChangedObserver
import app.LoginSuccessObserver
import app.MainActivityHolder
import app.NavigationStateObserver
import app.NetworkStateCallback
import app.OpenWebViewRunnable
import app.PusherInitRunnable
import app.ShowErrorViewRunnable
import app.TabStateObserver
import app.ui.state.UserProfileAction
import app.bridge.LocaleProvider
import app.bridge.NavigationSection
import app.bridge.RequestFactory
import app.bridge.SignOutListener
import app.bridge.WebBridge
import app.di.holder.AppComponentHolder
import app.filechooser.FileChooserChromeClient
import app.pusher.InstanceIdProvider
import app.pusher.PusherComponentHolder
import app.redux.reducers.MainReducer
import com.zenronix.tenantconnect.lagunen.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import no.zenronix.tenant.components.views.CustomBottomNavigationView
import no.zenronix.tenant.components.views.CustomWebView
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Main activity which is entrypoint for the application. Rendering static views, customizing UI elements and
 * setting basic configuration for web view.
 */
class MainActivity : AppCompatActivity(), RequestFactory, SignOutListener {

    /**
     * Filled by the component injection at the start of onCreate; reading any of these before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainReducer: MainReducer
    lateinit var config: AppConfig
    lateinit var webAppInterface: WebBridge
    lateinit var instanceIdProvider: InstanceIdProvider
    lateinit var localeProvider: LocaleProvider

    @JvmField var shouldCheckNetwork: Boolean = true
    lateinit var networkHandler: Handler
    /**
     * Delay between loading the main URL for a link on the profile host and posting
     * OpenWebViewRunnable; 2000 ms unless changed.
     */
    var deepLinkDelayMillis = 2000L // Time in milliseconds
    /**
     * -1 means the activity has not been paused yet, which makes onResume skip the session timeout
     * check; otherwise it holds the wall-clock time of the last onPause.
     */
    private var pausedAtMillis: Long = -1 // we should track time that app spent in background
    /**
     * 12 hours, that is 43,200,000 ms; a background stay longer than this makes onResume discard
     * the saved URL and load the main URL.
     */
    private var sessionTimeoutMillis = TimeUnit.HOURS.toMillis(12)

    /**
     * Checks connectivity and reposts itself every 5 seconds on networkHandler; the loop ends when
     * updateNetworkStatus finds a connection or onPause removes the pending post.
     */
    @JvmField val networkCheckTask = object : Runnable {
        override fun run() {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            updateNetworkStatus(connectivityManager)
            networkHandler.postDelayed(
                this,
                5000,
            ) // Repeat every 5 seconds
        }
    }

    var isNavigationReady = false
    private lateinit var networkStateCallback: NetworkStateCallback

    /**
     * The device counts as online only when the active network offers cellular or Wi-Fi transport;
     * with no active network the capabilities are null, both checks fail and the error view is
     * shown. View changes go through runOnUiThread, so this can be called off the main thread.
     */
    fun updateNetworkStatus(connectivityManager: ConnectivityManager) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        ) {
            runOnUiThread(HideErrorViewRunnable(this))
            // Once online, any pending post of networkCheckTask is cancelled, which ends the
            // 5-second loop.
            networkHandler.removeCallbacks(networkCheckTask)
        } else {
            runOnUiThread(ShowErrorViewRunnable(this))
        }
    }

    /**
     * Applies localeProvider's language to the default Locale and to this activity's resources; it
     * runs in onCreate and again in onResume, so a language changed while the activity was away
     * takes effect on return.
     */
    fun applyLocale() {
        val locale = Locale(localeProvider.getLocale())
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(Locale(localeProvider.getLocale()))
        resources.updateConfiguration(
            configuration,
            resources.displayMetrics,
        )
        createConfigurationContext(configuration)
    }

    /**
     * Sends the web app a navigateToNavigationElement event; moduleId.code is concatenated
     * unquoted into the script as the key, and the script's result goes to EmptyValueCallback.
     */
    fun navigateToElement(moduleId: NavigationSection) {
        findViewById<CustomWebView>(R.id.web_view).evaluateJavascript(
            "window.boostcomMobileAppEventsReceiver(" + "{" +
            "type: 'navigateToNavigationElement', " +
            "key: " + moduleId.code +
            "})",
            EmptyValueCallback.INSTANCE,
        )
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Wraps the base context with ViewPump so that views inflated by this activity pass through
     * its interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Implements RequestFactory by registering the contract with this activity; AndroidX requires
     * this registration before the activity reaches STARTED and throws IllegalStateException
     * otherwise.
     */
    override fun <I : Any?, O : Any?> submit(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        return registerForActivityResult(contract, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before applyLocale and the store observers, because both read the
        // injected fields.
        AppComponentHolder.getAppComponent(application)?.inject(this)
        super.onCreate(savedInstanceState)
        applyLocale()

        // Created before anything can call updateNetworkStatus, which uses it to cancel
        // networkCheckTask.
        networkHandler = Handler(Looper.getMainLooper())

        setContentView(R.layout.activity_main)

        PusherComponentHolder.setPusherComponent(this)
        // Lets the bridge call onSignedOut on this activity.
        webAppInterface.signOutListener = this

        // region Store observers
        mainReducer.userStore.state.asLiveData().observe(this, LoginSuccessObserver(this))

        mainReducer.bottomNavigationVisibilityStore.state.asLiveData()
            .observe(this, NavigationStateObserver(this))

        mainReducer.profileStore.state.asLiveData().observe(this, TabStateObserver(this))

        mainReducer.languageChangedStore.state.asLiveData()
            .observe(this, LanguageChangedObserver(this))

        // endregion

        isNavigationReady = true

        // Can be used to set listener for app navigation button
        val bottomBar: CustomBottomNavigationView =
            findViewById<CustomBottomNavigationView>(R.id.bottom_navigation_bar)
        bottomBar.setupNavigation(this)
        bottomBar.setOnItemSelectedListener(MainActivityHolder(this))

        // Optional link passed by the launching intent; a null or empty value means a plain start
        // on the main application URL.
        val universalLink = intent.getStringExtra("UNIVERSAL_LINK_EXTRA")

        findViewById<CustomWebView>(R.id.web_view).apply {
            webChromeClient = FileChooserChromeClient(this@MainActivity, this@MainActivity)
        }

        Timber.d("OPENING_URI: %s", universalLink)

        if (universalLink != null && universalLink.isNotEmpty()) {
            // Example outcomes: a link on the profile host loads the main URL and posts
            // OpenWebViewRunnable after deepLinkDelayMillis; a link on another allowed host opens
            // with mobile_app=true appended as a query parameter; a link on an unlisted host loads
            // the main URL here and is also handed to an external ACTION_VIEW handler.
            if (config.allowedHostList.contains(Uri.parse(universalLink).host)) {
                if (Uri.parse(universalLink).host == config.profileHost) {
                    findViewById<CustomWebView>(R.id.web_view).loadUrl(config.mainApplicationUrl)
                    Handler(Looper.getMainLooper()).postDelayed(
                        OpenWebViewRunnable(this@MainActivity),
                        deepLinkDelayMillis,
                    )
                } else {
                    findViewById<CustomWebView>(R.id.web_view).loadUrl(Uri.parse(universalLink).buildUpon().appendQueryParameter("mobile_app", "true").toString())
                }
            } else {
                findViewById<CustomWebView>(R.id.web_view).loadUrl(config.mainApplicationUrl)

                val uri = Uri.parse(universalLink)
                Timber.d("Not supported - forwarding to URI to default browser")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } else {
            findViewById<CustomWebView>(R.id.web_view).loadUrl(config.mainApplicationUrl)
        }

        // Matches networks with cellular or Wi-Fi transport, the same two transports that
        // updateNetworkStatus accepts as online.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        networkStateCallback = NetworkStateCallback(this)
        // The same callback instance is unregistered in onDestroy.
        connectivityManager.registerNetworkCallback(networkRequest, networkStateCallback)
        // Sets the error view from the current state at startup rather than waiting for the first
        // callback.
        updateNetworkStatus(connectivityManager)
    }

    override fun onPause() {
        super.onPause()
        shouldCheckNetwork = false
        // Start of the background period that onResume measures against sessionTimeoutMillis.
        pausedAtMillis = System.currentTimeMillis()
        networkHandler.removeCallbacks(networkCheckTask)

        val currentUrl = findViewById<CustomWebView>(R.id.web_view).url
        // Only URLs in restoreUrlList are saved; for any other page nothing is written.
        if (config.restoreUrlList.contains(currentUrl)) {
            applicationContext.getSharedPreferences(packageName, MODE_PRIVATE).edit()
                .putString("lastWebViewUrl", currentUrl)
                .apply()
        }
    }

    override fun onResume() {
        super.onResume()
        applyLocale()
        shouldCheckNetwork = true
        if (findViewById<CustomWebView>(R.id.web_view) != null) {
            // Example: a pause at time T and a resume at T plus 13 hours exceed the 12-hour limit,
            // so the main URL loads, the saved URL is cleared and the method returns; a resume at
            // T plus 1 hour goes on to restore the saved page.
            val sharedPref = applicationContext.getSharedPreferences(packageName, MODE_PRIVATE)
            // Check if session timeout has passed
            if (pausedAtMillis != -1L && System.currentTimeMillis() - pausedAtMillis > sessionTimeoutMillis) {
                // Session expired, load default URL
                findViewById<CustomWebView>(R.id.web_view).loadUrl(config.mainApplicationUrl)
                // Passing null to putString removes the key, so a later getString returns its
                // default.
                sharedPref.edit().putString("lastWebViewUrl", null).apply()
                return
            }

            // A missing key yields the empty default, which below means there is nothing to
            // restore.
            val lastWebViewUrl = sharedPref.getString("lastWebViewUrl", "").toString()

            if (lastWebViewUrl != "") {
                // A saved value X is loaded as X/?mobile_app=true.
                findViewById<CustomWebView>(R.id.web_view).loadUrl("$lastWebViewUrl/?mobile_app=true")
            }

            // Clearing the last URL after restoring it once
            sharedPref.edit().putString("lastWebViewUrl", null).apply()
        }
    }

    /**
     * runOnUiThread runs PusherInitRunnable at once when already on the UI thread and posts it
     * otherwise.
     */
    override fun onSignedOut() {
        runOnUiThread(PusherInitRunnable(this))
    }

    /**
     * With fragments on the back stack, back sends CLOSE to the profile reducer; otherwise the web
     * app gets a navigateBack event. Neither branch calls super, so this method never finishes the
     * activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            mainReducer.updateUserProfile(UserProfileAction.CLOSE)
        } else {
            findViewById<CustomWebView>(R.id.web_view).evaluateJavascript(
                "window.boostcomMobileAppEventsReceiver(" +
                    "{" +
                    "type: 'navigateBack'" +
                    "}" +
                    ")",
                IgnoredValueCallback.INSTANCE,
            )
        }
    }

    /**
     * Clearing the saved URL means the next launch finds nothing to restore in onResume and stays
     * on the URL chosen in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkStateCallback)
        // Clear the last web view URL in onDestroy
        val sharedPref = applicationContext.getSharedPreferences(packageName, MODE_PRIVATE)
        sharedPref.edit().putString("lastWebViewUrl", null).apply()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
