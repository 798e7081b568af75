/*
 * Both helpers go through Player.setSurface: one detaches the player with a null Surface, the
 * other passes on the given Surface, null included.
 */
package com.bitmovin.player.ui.web.e

import android.view.Surface
import com.bitmovin.player.api.Player
import com.bitmovin.player.core.internal.vr.GlVrRenderer

/**
 * Connects a player to the VR surface's output.
 */
internal object b {
    /**
     * Takes the player off the VR surface.
     */
    fun a(player: Player) {
        // The cast picks the setSurface overload that takes a Surface.
        player.setSurface(null as Surface?)
    }

    /**
     * Gives the player the Surface made from [glVrRenderer]'s SurfaceTexture; it is null until the
     * renderer has reported one.
     */
    fun a(player: Player, glVrRenderer: GlVrRenderer, surface: Surface?) {
        player.setSurface(surface)
    }
}
