/*
 * Drives the banner's view manager as React would, feeding adInfo props through updateProperties
 * and checking what the stub ad view was asked to load and which events reached the emitter. Since
 * Mockito allows only one active static mock of a class per thread, the Arguments mock opened in
 * setUp is closed in tearDown.
 */
package com.talronia.GadBanner

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.MockedStatic
import org.mockito.Mockito.RETURNS_DEEP_STUBS
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Stands in for React Native's native JS bridge, which can't load on a JVM: Arguments.createMap()
 * gives a JavaOnlyMap and events reach a mock emitter through the context's CatalystInstance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class GadBannerTest {
    private val emitter = mock(RCTEventEmitter::class.java)
    private lateinit var arguments: MockedStatic<Arguments>
    private lateinit var manager: GadBannerManager
    private lateinit var context: ThemedReactContext

    @Before
    fun setUp() {
        // Every Arguments.createMap call gets a new JavaOnlyMap, so event payloads can be compared
        // by value in verify.
        arguments = mockStatic(Arguments::class.java)
        arguments.`when`<WritableMap> { Arguments.createMap() }.thenAnswer { JavaOnlyMap() }
        // Deep stubs make other calls on the catalyst return mocks instead of null; only the event
        // emitter module is fixed.
        val catalyst = mock(CatalystInstance::class.java, RETURNS_DEEP_STUBS)
        doReturn(emitter).`when`(catalyst).getJSModule(RCTEventEmitter::class.java)
        val app = RuntimeEnvironment.getApplication()
        val reactContext = ReactApplicationContext(app).apply { initializeWithInstance(catalyst) }
        manager = (app as ReactApplication).reactNativeHost.reactInstanceManager
            .getOrCreateViewManagers(reactContext).single { it.name == "GadBanner" } as GadBannerManager
        context = ThemedReactContext(reactContext, app)
    }

    @After
    fun tearDown() = arguments.close()

    private fun banner(vararg adInfos: JavaOnlyMap): GadBannerView {
        // Tag 7 is the id every expected event below is sent to.
        val view = manager.createView(7, context, null, null, null)
        adInfos.forEach { manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("adInfo", it))) }
        return view
    }

    private val GadBannerView.ad get() = getChildAt(0) as AdManagerAdView

    private fun adInfo(adUnitId: String?, width: Int, vararg targeting: Any?) = JavaOnlyMap.of(
        "adUnitId", adUnitId, "width", width, "targeting", JavaOnlyMap.of(*targeting))

    @Test
    fun adInfoLoadsABannerWithItsTargeting() {
        // Keys must come back lower-cased, true as "true" and 2.7 as "2", with the null, map and
        // array values left out.
        val view = banner(adInfo("/1/home", 320, "Team", "Eels", "Live", true, "Round", 2.7,
            "Venue", null, "Meta", JavaOnlyMap(), "Tags", JavaOnlyArray()))
        assertEquals(mapOf("team" to "Eels", "live" to "true", "round" to "2"), view.ad.lastRequest.customTargeting)

        // A later adInfo keeps the ad unit id from the first but sends its own targeting,
        // replacing the earlier keys.
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("adInfo", adInfo("/1/away", 320, "Team", "Storm"))))
        assertEquals("/1/home", view.ad.adUnitId)
        assertEquals(mapOf("team" to "Storm"), view.ad.lastRequest.customTargeting)
    }

    @Test
    fun widthChoosesTheAdSizeAndNoTargetingLoadsNothing() {
        // Width picks the size: 300 gives MEDIUM_RECTANGLE, 320 BANNER, and 728 the full-width
        // SMART_BANNER.
        for ((width, size) in mapOf(300 to AdSize.MEDIUM_RECTANGLE, 320 to AdSize.BANNER, 728 to AdSize.SMART_BANNER)) {
            assertSame(size, banner(adInfo("/1/home", width, "team", "Eels")).ad.adSize)
        }
        // Without a targeting key no request is loaded at all.
        assertNull(banner(JavaOnlyMap.of("adUnitId", "/1/home", "width", 320)).ad.lastRequest)
    }

    @Test
    fun loadedAdIsLaidOutAtItsSizeInPixels() {
        val view = banner()
        // The ad starts at 5,7 with zero size; after loading, BANNER's 320 by 50 dp at xhdpi's
        // density of 2 is 640 by 100 px, so the bounds must end at 645 and 107.
        view.ad.layout(5, 7, 5, 7)
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("adInfo", adInfo("/1/home", 320, "team", "Eels"))))
        assertEquals(listOf(5, 7, 645, 107), listOf(view.ad.left, view.ad.top, view.ad.right, view.ad.bottom))
    }

    @Test
    fun droppingTheBannerDestroysItsAd() {
        val view = banner(adInfo("/1/home", 320, "team", "Eels"))
        // The stub's destroy clears the listener, so a null listener shows the manager destroyed
        // the ad.
        manager.onDropViewInstance(view)
        assertNull(view.ad.adListener)
    }

    @Test
    fun missingAdUnitIdSendsTheInvalidRequestEvent() {
        // Without an ad unit id the stub reports an invalid request, which must reach tag 7 as the
        // onAdFailedToLoad direct event; no size is served.
        val view = banner(adInfo(null, 320, "team", "Eels"))
        verify(emitter).receiveEvent(7, "onAdFailedToLoad",
            JavaOnlyMap.of("message", "Invalid request, possibly an incorrect ad unit ID was given."))
        assertEquals(mapOf("registrationName" to "onAdFailedToLoad"),
            manager.exportedCustomDirectEventTypeConstants!!["onAdFailedToLoad"])
        assertNull(view.ad.adSize)
    }

    @Test
    fun eachErrorCodeSendsItsMessage() {
        // The listener is set before any adInfo; codes 0, 2, 3 and 8 get their own messages, and
        // 5, matching no named code, gets the generic one.
        val listener = banner().ad.adListener
        mapOf(
            0 to "Internal error, an invalid response was received from the ad server.",
            2 to "Network error.",
            3 to "No ad was returned due to lack of ad inventory.",
            8 to "No App ID was returned for the app.",
            5 to "Unknown error"
        ).forEach { (code, message) ->
            listener.onAdFailedToLoad(LoadAdError(code))
            verify(emitter).receiveEvent(7, "onAdFailedToLoad", JavaOnlyMap.of("message", message))
        }
    }
}
