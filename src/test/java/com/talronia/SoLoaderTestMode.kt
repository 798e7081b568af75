/*
 * Robolectric runs this hook while setting up each test's application, so every test, not only the
 * first, gets SoLoader in test mode.
 */
package com.talronia

import com.facebook.soloader.SoLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * React Native's native libraries can't load on a JVM: SoLoader is put in test mode before
 * Robolectric creates MainApplication, whose onCreate calls SoLoader.init.
 */
class SoLoaderTestMode : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = SoLoader.setInTestMode()
}
