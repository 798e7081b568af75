/*
 * Wraps a TextureView; setting a player detaches the previous player from the view and attaches
 * the new one.
 */
package com.bitmovin.player.ui.web.d

import android.view.TextureView
import android.view.View
import com.bitmovin.player.api.Player

/**
 * A [d] wrapping a [TextureView] for TextureView rendering.
 */
internal class c(private val textureView: TextureView) : d {

    override var player: Player? = null
        set(value) {
            // Skipped for the same player; otherwise the old player gets null before the new
            // player gets the view.
            if (field == value) return

            field?.setTextureView(null)
            value?.setTextureView(textureView)
            field = value
        }

    override val a: Boolean
        get() = false

    override val b: View
        get() = textureView
}
