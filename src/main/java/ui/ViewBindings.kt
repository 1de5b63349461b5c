package ui

import ads.AdManager
import com.appodeal.ads.BannerView
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity

/** The main screen's ad views: [show] fills the banner under the screens (hidden while ads are off). */
class ViewBindings(private val activity: MainActivity) {

    fun show() {
        AdManager.showBanner(activity, activity.findViewById<BannerView>(R.id.banner_view))
    }
}
