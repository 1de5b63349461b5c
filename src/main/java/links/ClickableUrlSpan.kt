package links

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.draleza.project.util.UrlOpener

/** A link in a text: a tap opens [url]; [underline] draws the text underlined. */
class ClickableUrlSpan(private val url: String, private val underline: Boolean) : ClickableSpan() {

    override fun onClick(widget: View) {
        UrlOpener.openUrl(widget.context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
    }
}
