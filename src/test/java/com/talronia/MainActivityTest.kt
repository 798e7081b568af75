/*
 * Launches MainActivity under Robolectric and checks the React root it shows and how it handles
 * rotation. The first test pins the launch props to resources of the same names; the second
 * expects a configuration change to be broadcast instead of recreating the activity.
 */
package com.talronia

import android.content.Intent
import android.content.res.Configuration
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, using the app's own launch
     * intent.
     */
    private fun launch() = Robolectric.buildActivity(
        MainActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup()

    @Test
    fun launchRunsTheMainComponentWithTheLaunchOptions() {
        val activity = launch().get()
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView
        val props = rootView.appProperties!!
        println("Opened ${activity.javaClass.name} in ${activity.application.javaClass.name}: " +
            "component ${rootView.jsModuleName}, initial props $props")

        assertSame(MainApplication::class.java, activity.application.javaClass)
        assertEquals("nrlMobileApp", rootView.jsModuleName)
        assertEquals(app.getString(R.string.NRL_APP_TYPE), props.getString("NRL_APP_TYPE_KEY"))
        assertEquals(app.resources.getBoolean(R.bool.has_firebase), props.get("NRL_ENABLE_FIREBASE"))
        for (key in listOf("NRL_AD_URL", "NRL_API_BASE_URL", "NRL_API_ENDPOINT", "NRL_APP_AUTH_ID",
                "NRL_APP_BUNDLE_ID", "NRL_APP_SHORT_NAME", "NRL_APP_STORE_URL", "NRL_CACHE_BURST",
                "NRL_NATIVE_VERSION", "NRL_VERSION", "NRL_ONESIGNAL_APP_SECRET")) {
            // Reads the resource id by reflection on R.string, so each key must also exist as a
            // string resource of that name.
            val id = R.string::class.java.getField(key).getInt(null)
            assertEquals(key, app.getString(id), props.getString(key))
        }
        // Eleven strings plus the app type and the Firebase flag make thirteen props, so any extra
        // prop fails the count.
        assertEquals(13, props.size())
    }

    @Test
    fun rotationBroadcastsTheNewConfigurationWithoutRecreating() {
        val controller = launch()
        val activity = controller.get()
        val rotated = Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            screenWidthDp = activity.resources.configuration.screenHeightDp
            screenHeightDp = activity.resources.configuration.screenWidthDp
        }

        // Robolectric recreates an activity that doesn't handle the change itself, so getting the
        // same instance back shows it was handled in place.
        controller.configurationChange(rotated)

        assertSame(activity, controller.get())
        // single requires exactly one broadcast with this action.
        val sent: Intent = shadowOf(app).broadcastIntents.single { it.action == "onConfigurationChanged" }
        val newConfig = sent.getParcelableExtra("newConfig", Configuration::class.java)!!
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, newConfig.orientation)
    }
}
