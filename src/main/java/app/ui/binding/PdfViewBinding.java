/*
 * Inflates or binds the layout of a PDF view screen and exposes its progress bar and recycler
 * view. The inflate overloads build the view tree and hand it to bind, which finds both children
 * by id and throws an exception naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;

public final class PdfViewBinding {

    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;


    private PdfViewBinding(@NonNull ConstraintLayout rootView
                           , @NonNull ProgressBar progressBar
                           , @NonNull RecyclerView recyclerView
    ) {
        this.rootConstraintLayout = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }




    @NonNull
    public ConstraintLayout getRoot() {
        return rootConstraintLayout;
    }





    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }





    @NonNull
    public static PdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated unattached; addView attaches it when asked, and it throws NullPointerException
        // if parent is null.
        View root = inflater.inflate(com.draleza.addonsforminecraftpe.R.layout.activity_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }








    @NonNull
    public static PdfViewBinding bind(@NonNull View rootView) {
        // id of the first required view that could not be found
        int id;
        // progressBar is checked before recycler_view, so if both are absent the message names
        // progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new PdfViewBinding((ConstraintLayout) rootView, progressBar, recyclerView
            );
        }
        // id holds the id that ended the block; getResourceName gives its readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
