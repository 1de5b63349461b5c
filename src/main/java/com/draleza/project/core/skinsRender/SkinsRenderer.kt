/*
 * Renders a flat front view of a skin with OpenGL ES 2.0. Other threads hand in a bitmap and flags
 * through volatile fields. On its next frame, the GL thread uploads the newest bitmap into the
 * single texture and rebuilds the quad buffer. onSurfaceCreated has to run first, because it
 * creates the program and texture that onDrawFrame uses.
 */
package com.draleza.project.core.skinsRender

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the skin preview: the skin texture's front view of head, body, arms and legs, on a
 * background that follows the theme. Until a skin arrives, the placeholder is shown.
 */
class SkinsRenderer(
    context: Context,
    placeholder: Bitmap,
    private val isDarkMode: Boolean
) : GLSurfaceView.Renderer {
    /**
     * Starts as the placeholder, so the first frame uploads it. It is set back to null once
     * uploaded.
     */
    @Volatile private var pending: Bitmap? = placeholder
    /**
     * Read only when the quads are built, so a change shows only after the next updateSkin.
     */
    @Volatile private var blankPreview = false
    @Volatile private var active = true
    private var program = 0
    private var texture = 0
    /**
     * Interleaved x, y, u, v floats, with six vertices per body part. Null until the first bitmap
     * has been uploaded.
     */
    private var quads: FloatBuffer? = null

    fun setBlankPreview(blank: Boolean) {
        blankPreview = blank
    }

    fun updateSkin(bitmap: Bitmap) {
        pending = bitmap
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * The vertex shader passes positions straight to clip space and the fragment shader outputs
     * the texel, so all layout is done in buildQuads. Blending lets transparent skin pixels show
     * the background.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER,
            "attribute vec2 p;attribute vec2 t;varying vec2 v;void main(){v=t;gl_Position=vec4(p,0.0,1.0);}"))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER,
            "precision mediump float;varying vec2 v;uniform sampler2D s;void main(){gl_FragColor=texture2D(s,v);}"))
        GLES20.glLinkProgram(program)
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val shade = if (isDarkMode) 0.1f else 0.95f
        GLES20.glClearColor(shade, shade, shade, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        pending?.let { bitmap ->
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            // A texture twice as wide as it is high (64x32) uses the legacy layout.
            quads = buildQuads(bitmap.height * 2 == bitmap.width)
            pending = null
        }
        val buffer = quads ?: return
        if (!active) return
        GLES20.glUseProgram(program)
        val p = GLES20.glGetAttribLocation(program, "p")
        val t = GLES20.glGetAttribLocation(program, "t")
        buffer.position(0)
        // A stride of 16 bytes is four floats per vertex: the position starts at float 0 and the
        // texture coordinate at float 2.
        GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(p)
        buffer.position(2)
        GLES20.glVertexAttribPointer(t, 2, GLES20.GL_FLOAT, false, 16, buffer)
        GLES20.glEnableVertexAttribArray(t)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        // The vertex count is floats / 4. Six parts times six vertices gives 144 floats, which is
        // 36 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, buffer.capacity() / 4)
    }

    // Front faces in skin pixels: x, y, width, height in the texture, then x, y on a 16x32 figure.
    private fun buildQuads(legacy: Boolean): FloatBuffer {
        // A blank preview narrows the arms to 3 pixels. The right arm is placed at 4 - arm, so it
        // still meets the body at x = 4.
        val arm = if (blankPreview) 3 else 4
        val parts = mutableListOf(
            intArrayOf(8, 8, 8, 8, 4, 0), intArrayOf(20, 20, 8, 12, 4, 8),
            intArrayOf(44, 20, arm, 12, 4 - arm, 8), intArrayOf(4, 20, 4, 12, 4, 20)
        )
        // 64x32 skins mirror the right limbs for the left side.
        parts += if (legacy) intArrayOf(44, 20, arm, 12, 12, 8) else intArrayOf(36, 52, arm, 12, 12, 8)
        parts += if (legacy) intArrayOf(4, 20, 4, 12, 8, 20) else intArrayOf(20, 52, 4, 12, 8, 20)
        val texHeight = if (legacy) 32f else 64f
        val data = ArrayList<Float>()
        for (q in parts) {
            // Head example (8, 8, 8, 8, 4, 0): x runs from -0.3 to 0.3 and y from 0.9 down to
            // 0.45. u runs from 0.125 to 0.25, and v runs from 0.125 to 0.25 on a 64-high texture
            // or from 0.25 to 0.5 on a legacy one.
            val x0 = (q[4] - 8) / 16f * 1.2f; val x1 = (q[4] + q[2] - 8) / 16f * 1.2f
            val y0 = (16 - q[5]) / 16f * 0.9f; val y1 = (16 - q[5] - q[3]) / 16f * 0.9f
            val u0 = q[0] / 64f; val u1 = (q[0] + q[2]) / 64f
            val v0 = q[1] / texHeight; val v1 = (q[1] + q[3]) / texHeight
            // Two triangles per quad, sharing the diagonal from top-right to bottom-left.
            data += listOf(x0, y0, u0, v0, x1, y0, u1, v0, x0, y1, u0, v1,
                x1, y0, u1, v0, x1, y1, u1, v1, x0, y1, u0, v1)
        }
        return ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply { put(data.toFloatArray()) }
    }

    private fun shader(type: Int, code: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, code)
        GLES20.glCompileShader(shader)
        return shader
    }
}
