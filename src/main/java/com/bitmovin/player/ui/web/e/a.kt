/*
 * Renders VR output through a GLSurfaceView driven by GlVrRenderer, which also stores the player.
 * The renderer's listener hands each SurfaceTexture to a(texture), which wraps it in a new Surface
 * and passes it with the player to b.a. Setting a player runs the one-argument b.a on the outgoing
 * player, then c() attaches the renderer once and resumes drawing. onStop pauses drawing, and
 * onDestroy releases the renderer and the Surface.
 */
package com.bitmovin.player.ui.web.e

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.view.Surface
import android.view.View
import com.bitmovin.player.api.Player
import com.bitmovin.player.core.internal.vr.GlVrRenderer
import com.bitmovin.player.ui.web.d.d

/**
 * A [d] using [GlVrRenderer] for VR rendering based on OpenGL.
 */
internal class a(
    private val glSurfaceView: GLSurfaceView,
    private val glVrRenderer: GlVrRenderer
) : d {

    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Surface currently handed to the player; replaced on each new texture and released in
     * onDestroy.
     */
    private var surface: Surface? = null
    /**
     * GLSurfaceView accepts setRenderer only once per view, so this flag keeps c() from calling it
     * twice.
     */
    private var rendererAttached = false

    override val a = true

    override var player: Player?
        get() = glVrRenderer.player
        set(value) {
            // The player read here and on the next line is still the old one, because
            // glVrRenderer.player changes only further down.
            if (player == value) return

            player?.let { com.bitmovin.player.ui.web.e.b.a(it) }

            // With no player, drawing is paused, and c() then returns early without resuming.
            if (value == null) {
                glSurfaceView.onPause()
            }

            glVrRenderer.player = value

            // surface is still null until the renderer reports a texture; a(texture) then passes
            // the new Surface.
            value?.let { com.bitmovin.player.ui.web.e.b.a(it, glVrRenderer, surface) }
            c()
        }

    override val b: View
        get() = glSurfaceView

    init {
        glSurfaceView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setEGLContextClientVersion(2)
            // Asks GLSurfaceView to keep the EGL context across onPause, so a pause from onStop
            // need not rebuild GL state.
            preserveEGLContextOnPause = true
        }
        // Each SurfaceTexture the renderer reports is routed to a(texture).
        glVrRenderer.setRenderListener { a(it) }
    }

    /**
     * setRenderer must precede onResume; when no player is set, neither runs.
     */
    private fun c() {
        if (player == null) return

        if (!rendererAttached) {
            glSurfaceView.setRenderer(glVrRenderer)
            rendererAttached = true
        }

        glSurfaceView.onResume()
    }

    override fun onDestroy() {
        // Detaches the player before pausing and releasing, so it does not keep using a Surface
        // about to be freed.
        player?.let { com.bitmovin.player.ui.web.e.b.a(it) }
        glSurfaceView.onPause()
        glVrRenderer.release()
        surface?.release()
        surface = null
    }

    override fun onStart() {
        c()
    }

    override fun onStop() {
        glSurfaceView.onPause()
    }

    /**
     * Each new SurfaceTexture gets a fresh Surface, which is handed to the current player; the
     * previous Surface is released then.
     */
    private fun a(surfaceTexture: SurfaceTexture) {
        this.surfaceTexture = surfaceTexture
        val previous = surface
        surface = Surface(surfaceTexture)
        player?.let { com.bitmovin.player.ui.web.e.b.a(it, glVrRenderer, surface) }
        previous?.release()
    }
}
