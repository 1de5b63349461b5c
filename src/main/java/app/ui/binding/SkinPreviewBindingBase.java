/*
 * Holds direct references to 23 views of one screen, handed over once through the constructor and
 * exposed as public final fields. The views are a SkinGLSurfaceView, push buttons, a floating like
 * button, progress bars, image buttons, text and image views, layouts and a BannerView. The fields
 * never change after construction. The class adds no binding behaviour beyond ViewDataBinding, so
 * every view lookup happens in subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.BannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draleza.project.core.skinsRender.SkinGLSurfaceView;
import com.draleza.project.view.DefaultPushButton;

public abstract class SkinPreviewBindingBase extends ViewDataBinding {
    public final DefaultPushButton additionalButton;
    public final BannerView bannerView;
    public final LinearLayout completeButtonLayout;
    public final DefaultPushButton deleteButton;
    public final TextView downloadedText;
    public final ImageView imageView15;
    public final ImageView imageView16;
    public final DefaultPushButton importButton;
    public final ConstraintLayout layout;
    public final FloatingActionButton likeButton;
    public final TextView likedText;
    public final RelativeLayout lnrrLayout;
    public final DefaultPushButton mainButton;
    public final ImageView nextButton;
    public final ImageView nextImage;
    public final TextView orTextView;
    public final ImageButton previousButton;
    public final ImageButton previousImage;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarOverAdditionalButton;
    public final ProgressBar progressBarOverMainButton;
    public final RelativeLayout rootLayout;
    public final SkinGLSurfaceView surfaceView;

    /**
     * Parameters are in alphabetical field order from additionalButton to surfaceView, not in
     * layout order. Several share a type: four DefaultPushButtons, three ProgressBars, three
     * TextViews and four ImageViews. Swapping two views of the same type still compiles but
     * attaches a field to the wrong view.
     */
    protected SkinPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , DefaultPushButton additionalButton
        , BannerView bannerView
        , LinearLayout completeButtonLayout
        , DefaultPushButton deleteButton
        , TextView downloadedText
        , ImageView imageView15
        , ImageView imageView16
        , DefaultPushButton importButton
        , ConstraintLayout layout
        , FloatingActionButton likeButton
        , TextView likedText
        , RelativeLayout lnrrLayout
        , DefaultPushButton mainButton
        , ImageView nextButton
        , ImageView nextImage
        , TextView orTextView
        , ImageButton previousButton
        , ImageButton previousImage
        , ProgressBar progressBar
        , ProgressBar progressBarOverAdditionalButton
        , ProgressBar progressBarOverMainButton
        , RelativeLayout rootLayout
        , SkinGLSurfaceView surfaceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalButton = additionalButton;
        this.bannerView = bannerView;
        this.completeButtonLayout = completeButtonLayout;
        this.deleteButton = deleteButton;
        this.downloadedText = downloadedText;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.importButton = importButton;
        this.layout = layout;
        this.likeButton = likeButton;
        this.likedText = likedText;
        this.lnrrLayout = lnrrLayout;
        this.mainButton = mainButton;
        this.nextButton = nextButton;
        this.nextImage = nextImage;
        this.orTextView = orTextView;
        this.previousButton = previousButton;
        this.previousImage = previousImage;
        this.progressBar = progressBar;
        this.progressBarOverAdditionalButton = progressBarOverAdditionalButton;
        this.progressBarOverMainButton = progressBarOverMainButton;
        this.rootLayout = rootLayout;
        this.surfaceView = surfaceView;
    }

}
