/*
 * Abstract holder for a layout of five cards, each paired by position with an image and a text,
 * plus the ConstraintLayout that contains them. Subclasses locate the views and pass them to the
 * constructor. The constructor forwards component, root and localFieldCount to ViewDataBinding and
 * stores the rest in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardsBinding extends ViewDataBinding {
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final CardView fourthCard;
    @NonNull
    public final CardView fifthCard;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    /**
     * Arguments are positional and many share a type, so swapping two cards, images or texts still
     * compiles and only shows up as the wrong card being updated. Callers must keep each group in
     * first-through-fifth order.
     */
    protected BaseCardsBinding(Object component, View root, int localFieldCount, CardView firstCard, CardView secondCard,
                               CardView thirdCard, CardView fourthCard, CardView fifthCard,
                               ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                               ImageView fourthImage, ImageView fifthImage,
                               ConstraintLayout contentLayout,
                               TextView firstText, TextView secondText, TextView thirdText,
                               TextView fourthText, TextView fifthText) {
        super(component, root, localFieldCount);

        // Nothing here checks for null, so the @NonNull on each field holds only if every subclass
        // passes a real view.
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;

        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.contentLayout = contentLayout;

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
