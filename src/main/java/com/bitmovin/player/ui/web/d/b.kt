/*
 * Wraps a SurfaceView so that setting a player moves the view's SurfaceHolder from the old player
 * to the new one, and every surface change is reported through onSurfaceSizeChanged.
 */
package com.bitmovin.player.ui.web.d

import android.graphics.Color
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.bitmovin.player.api.Player

/**
 * A [d] wrapping a [SurfaceView] for SurfaceView rendering.
 */
internal class b(
    private val surfaceView: SurfaceView,
    private val onSurfaceSizeChanged: (surfaceView: SurfaceView) -> Unit
) : d {

    override var player: Player? = null
        set(value) {
            // Assigning the same player returns early, so setSurface is not repeated.
            if (field == value) return

            // The old player is detached with a null holder before the new one is attached, so two
            // players never share the holder.
            field?.setSurface(null as SurfaceHolder?)
            value?.setSurface(surfaceView.holder)
            field = value
        }

    override val a = false

    override val b: View
        get() = surfaceView

    init {
        this.b.setBackgroundColor(Color.TRANSPARENT)
        // Only surfaceChanged acts; Android calls it after creation and on each format or size
        // change.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {}

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                onSurfaceSizeChanged(surfaceView)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }
}
