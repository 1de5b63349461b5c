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

    /**
     * Always returns null; a renderer passed to setRenderer is never stored here, so none can be
     * read back.
     */
    fun getRenderer() : GLSurfaceView.Renderer? = null

    // The renderer is ignored and never passed to GLSurfaceView
    override fun setRenderer(renderer: Renderer?) {
    }
}
