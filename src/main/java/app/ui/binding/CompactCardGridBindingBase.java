/*
 * Holds direct references to one constraint layout and to four card views, four image views and
 * four text views. A subclass hands them over once through the constructor, and they are exposed
 * as public final fields that never change afterwards. There is no binding behaviour beyond what
 * ViewDataBinding provides.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CompactCardGridBindingBase extends ViewDataBinding {
    public final CardView cardView1;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ConstraintLayout rootLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * Arguments follow alphabetical field order: four cards, four images, rootLayout, then four
     * texts. Views of one type are interchangeable to the compiler, so a subclass that passes them
     * out of order still compiles but wires the wrong views.
     */
    protected CompactCardGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView1
        , CardView cardView2
        , CardView cardView3
        , CardView cardView4
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ConstraintLayout rootLayout
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

}
