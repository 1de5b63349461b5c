/*
 * Moves a progress bar into a ConstraintLayout and pins all four of its edges to an icon, so the
 * wrap-content bar sits centred over the icon.
 */
package ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout

object ViewAnimator {

    /** Puts [progressBar] into [container] over [icon], centred on it. */
    fun showLoader(container: ConstraintLayout, progressBar: ProgressBar, icon: ImageView) {
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            startToStart = icon.id
            endToEnd = icon.id
            topToTop = icon.id
            bottomToBottom = icon.id
        }
        (progressBar.parent as? android.view.ViewGroup)?.removeView(progressBar)
        container.addView(progressBar, params)
        progressBar.visibility = View.VISIBLE
    }
}
