/*
 * Inflates or binds the main screen layout and keeps typed references to its animation view,
 * banner, bottom navigation, fragment host and navigation drawer, plus two views that may be
 * absent. Both inflate overloads pass the new root to bind, which looks up the children by id. If
 * any of the five required views is missing, bind throws with that view's resource name; either
 * optional view that is not found is stored as null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appodeal.ads.BannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.draleza.addonsforminecraftpe.R;

public final class MainBinding {

    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final NavigationView navigationDrawer;
    /**
     * Null when the layout has no coordinator_child view, so callers must check before use.
     */
    @Nullable
    public final FrameLayout coordinatorChild;
    /**
     * Null when the layout has no progress view.
     */
    @Nullable
    public final ProgressBar progress;


    private MainBinding(@NonNull ConstraintLayout rootView
                        , @NonNull LottieAnimationView animationView
                        , @NonNull BannerView bannerView
                        , @NonNull BottomNavigationView bottomNavigationView
                        , @NonNull FragmentContainerView navHostFragment
                        , @NonNull NavigationView navigationDrawer
                        , @Nullable FrameLayout coordinatorChild
                        , @Nullable ProgressBar progress
    ) {
        this.rootConstraintLayout = rootView;
        this.animationView = animationView;
        this.bannerView = bannerView;
        this.bottomNavigationView = bottomNavigationView;
        this.navHostFragment = navHostFragment;
        this.navigationDrawer = navigationDrawer;
        this.coordinatorChild = coordinatorChild;
        this.progress = progress;
    }




    @NonNull
    public ConstraintLayout getRoot() {
        return rootConstraintLayout;
    }





    /**
     * Same as the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }





    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates unattached so the parent only lends layout params; addView then attaches when
        // asked, and it throws NullPointerException if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }








    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // id of the first required view that could not be found
        int id;
        // Required views are checked in a fixed order, and the first one not found ends the block
        // with its id left in id. For example, if banner_view is absent, animation_view is found
        // and the message names banner_view.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.banner_view;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            // The navHostFragment field is looked up under the module_nav_host_fragment id.
            id = R.id.module_nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.navigation_drawer;
            NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
            if (navigationDrawer == null) {
                break missingId;
            }

            // Optional views: no missing-view check.
            FrameLayout coordinatorChild = ViewBindings.findChildViewById(rootView, R.id.coordinator_child);
            ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new MainBinding((ConstraintLayout) rootView, animationView, bannerView
                    , bottomNavigationView, navHostFragment, navigationDrawer
                    , coordinatorChild, progress
            );
        }
        // Reached only after a break, so id is the first required id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
