/*
 * Keeps one rendering surface at a time inside a transparent RelativeLayout and forwards player
 * assignment and lifecycle calls to it. The private factory builds each surface through
 * dependencyCreator, choosing by VR flag and then by SurfaceType. Calling b(vrMode) replaces the
 * surface only when the mode differs: the old one is destroyed and its view removed, then the new
 * one receives the player and its view is added. Callers holding b keep the same container view
 * across every swap.
 */
package com.bitmovin.player.ui.web.d

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import android.widget.RelativeLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.SurfaceType

/**
 * Holds the active playback surface in a container view and swaps it when switching between VR and regular rendering.
 */
internal class a(
    context: Context,
    startInVrMode: Boolean,
    private val surfaceType: SurfaceType,
    private val dependencyCreator: com.bitmovin.player.ui.web.c.d,
    private val onSurfaceSizeChanged: (surfaceView: SurfaceView) -> Unit
): d {

    /**
     * The container must be declared before current, because the factory reads container.context
     * while current is being initialized.
     */
    private val container: RelativeLayout = RelativeLayout(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Swapped by the private a(surface), which keeps exactly one surface view inside the
     * container.
     */
    private var current: d = a(startInVrMode)

    init {
        container.addView(current.b)
    }

    override val a: Boolean
        get() = current.a

    /**
     * Both get and set go to whichever surface is current, so after a swap they reach the new one.
     */
    override var player: Player?
        get() = current.player
        set(value) {
            current.player = value
        }

    /**
     * Lifecycle calls reach only the current surface; a replaced surface was already destroyed
     * during the swap.
     */
    override fun onDestroy() {
        current.onDestroy()
    }

    override fun onPause() {
        current.onPause()
    }

    override fun onResume() {
        current.onResume()
    }

    override fun onStart() {
        current.onStart()
    }

    override fun onStop() {
        current.onStop()
    }

    override val b: View
        get() = container

    /**
     * Example: with a regular surface (a false), b(true) builds a VR surface and swaps it in,
     * while a second b(true) returns here and creates nothing.
     */
    fun b(vrMode: Boolean) {
        if (current.a == vrMode) {
            return
        }

        a(a(vrMode))
    }

    private fun a(surface: d) {
        if (current == surface) {
            return
        }

        current.onDestroy()
        container.removeView(current.b)
        // The player getter still reads the old surface, because current changes only on the next
        // lines, so the new surface inherits the old surface's player.
        surface.player = player
        container.addView(surface.b)
        current = surface
    }

    /**
     * In VR mode surfaceType is ignored; otherwise the when picks the TextureView or SurfaceView
     * variant.
     */
    private fun a(vrMode: Boolean): d {
        val context = container.context

        return if (vrMode) {
            dependencyCreator.a(context)
        } else {
            when (surfaceType) {
                SurfaceType.TextureView -> dependencyCreator.b(context)
                // Only the SurfaceView variant receives the size-change callback.
                SurfaceType.SurfaceView -> dependencyCreator.a(
                    context,
                    onSurfaceSizeChanged
                )
            }
        }
    }
}
