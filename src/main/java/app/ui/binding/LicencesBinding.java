/*
 * Inflates or binds the licences screen layout and exposes its app bar and recycler view. Both
 * inflate overloads end in bind, which looks up each required child by id and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;

public final class LicencesBinding {

    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final RecyclerView recyclerViewLicences;


    private LicencesBinding(@NonNull ConstraintLayout rootView
                            , @NonNull AppBarBinding appBar
                            , @NonNull RecyclerView recyclerViewLicences
    ) {
        this.rootConstraintLayout = rootView;
        this.appBar = appBar;
        this.recyclerViewLicences = recyclerViewLicences;
    }




    @NonNull
    public ConstraintLayout getRoot() {
        return rootConstraintLayout;
    }





    @NonNull
    public static LicencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }





    @NonNull
    public static LicencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToParent false so the parent only lends layout params; addView does
        // the attaching, and it throws NullPointerException if parent is null while attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_licences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }








    @NonNull
    public static LicencesBinding bind(@NonNull View rootView) {
        // id of the first required view that could not be found
        int id;
        // Lookups run in a fixed order, app bar first, and each one sets id before searching, so a
        // break leaves the failing id behind.
        missingId: {
            id = R.id.appBarLayout;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar view is wrapped in its own binding before the recycler view is looked
            // up.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.recycler_view_licences;
            RecyclerView recyclerViewLicences = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLicences == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // both children are found.
            return new LicencesBinding((ConstraintLayout) rootView, binding_appBar
                    , recyclerViewLicences);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
