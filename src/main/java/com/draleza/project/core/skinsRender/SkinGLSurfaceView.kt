package com.draleza.project.core.skinsRender

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent

class SkinGLSurfaceView : GLSurfaceView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    // Touch events are consumed without any handling
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    private var skinRenderer: GLSurfaceView.Renderer? = null

    /**
     * The renderer passed to setRenderer, or null before it was set.
     */
    fun getRenderer() : GLSurfaceView.Renderer? = skinRenderer

    // The renderer is kept so it can be read back, and passed to GLSurfaceView
    override fun setRenderer(renderer: Renderer?) {
        skinRenderer = renderer
        super.setRenderer(renderer)
    }
}
