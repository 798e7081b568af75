/*
 * Hosts the React Native root component and passes it configuration read from Android resources.
 * The delegate supplies launch options as initial properties, each stored under a key from the
 * companion object and read from string resources, plus one boolean resource. Configuration
 * changes first run the base handling and are then broadcast as an Intent, so other components can
 * react to them.
 */
package com.talronia

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is not passed on, so after recreation the base class starts with no
        // saved state.
        super.onCreate(null)
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String = "nrlMobileApp"

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Implicit broadcast with action "onConfigurationChanged"; receivers read the
        // Configuration, a Parcelable, from the "newConfig" extra.
        val intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        this.sendBroadcast(intent)
    }
    /**
     * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
     * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
            object : DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled) {

        // Called by the delegate to build the root component's initial props; a missing resource
        // makes getString or getBoolean throw, not return null.
        override fun getLaunchOptions(): Bundle? {
            val initialProperties = Bundle()
            initialProperties.putString(NRL_AD_URL, getString(R.string.NRL_AD_URL))
            initialProperties.putString(NRL_API_BASE_URL, getString(R.string.NRL_API_BASE_URL))
            initialProperties.putString(NRL_API_ENDPOINT, getString(R.string.NRL_API_ENDPOINT))
            initialProperties.putString(NRL_APP_AUTH_ID, getString(R.string.NRL_APP_AUTH_ID))
            initialProperties.putString(NRL_APP_BUNDLE_ID, getString(R.string.NRL_APP_BUNDLE_ID))
            initialProperties.putString(NRL_APP_SHORT_NAME, getString(R.string.NRL_APP_SHORT_NAME))
            initialProperties.putString(NRL_APP_STORE_URL, getString(R.string.NRL_APP_STORE_URL))
            initialProperties.putString(NRL_APP_TYPE, getString(R.string.NRL_APP_TYPE))
            initialProperties.putString(NRL_CACHE_BURST, getString(R.string.NRL_CACHE_BURST))
            // The only non-string value, read from a boolean resource rather than a string.
            initialProperties.putBoolean(NRL_ENABLE_FIREBASE, resources.getBoolean(R.bool.has_firebase))
            initialProperties.putString(NRL_NATIVE_VERSION, getString(R.string.NRL_NATIVE_VERSION))
            initialProperties.putString(NRL_VERSION, getString(R.string.NRL_VERSION))
            // The secret is read from resources like the other values and reaches the JavaScript
            // side as a plain initial property.
            initialProperties.putString(NRL_ONESIGNAL_APP_SECRET, getString(R.string.NRL_ONESIGNAL_APP_SECRET))
            return initialProperties
        }

    }

    /**
     * Bundle keys for getLaunchOptions; each matches its constant's name except NRL_APP_TYPE.
     */
    companion object {
        private const val NRL_AD_URL = "NRL_AD_URL"
        private const val NRL_API_BASE_URL = "NRL_API_BASE_URL"
        private const val NRL_API_ENDPOINT = "NRL_API_ENDPOINT"
        private const val NRL_APP_AUTH_ID = "NRL_APP_AUTH_ID"
        private const val NRL_APP_BUNDLE_ID = "NRL_APP_BUNDLE_ID"
        private const val NRL_APP_SHORT_NAME = "NRL_APP_SHORT_NAME"
        private const val NRL_APP_STORE_URL = "NRL_APP_STORE_URL"
        /**
         * The bundle key is "NRL_APP_TYPE_KEY", so the JavaScript side must read that name and not
         * "NRL_APP_TYPE".
         */
        private const val NRL_APP_TYPE = "NRL_APP_TYPE_KEY"
        private const val NRL_CACHE_BURST = "NRL_CACHE_BURST"
        private const val NRL_ENABLE_FIREBASE = "NRL_ENABLE_FIREBASE"
        private const val NRL_NATIVE_VERSION = "NRL_NATIVE_VERSION"
        private const val NRL_VERSION = "NRL_VERSION"
        private const val NRL_ONESIGNAL_APP_SECRET = "NRL_ONESIGNAL_APP_SECRET"
    }
}
