/*
 * Every playback surface meets this one contract; the lifecycle callbacks default to empty bodies,
 * so a surface overrides only the events it reacts to.
 */
package com.bitmovin.player.ui.web.d

import android.view.View
import com.bitmovin.player.api.Player

/**
 * A playback surface: the view that shows the video and the player that draws on it.
 */
internal interface d {
    /**
     * Whether this surface renders VR.
     */
    val a: Boolean

    var player: Player?

    /**
     * The view to show.
     */
    val b: View

    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}

    fun onStart() {}

    fun onStop() {}
}
