/*
 * Holds final, typed references to the views of a four-step instruction layout, so subclasses and
 * callers read them as fields instead of searching the view tree. The protected constructor is the
 * only place they are set: it hands the binding component, root and local field count to
 * ViewDataBinding first, then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with four card/image/text groups, numbered 1 to 4, plus a ConstraintLayout root
 * layout.
 */
public abstract class TexturesInstructionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;
  @NonNull
  public final CardView cardView2;
  @NonNull
  public final CardView cardView3;
  @NonNull
  public final CardView cardView4;
  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final ImageView imageView4;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;

  /**
   * Arguments come grouped by kind: cards 1 to 4, images 1 to 4, the root layout, then texts 1 to
   * 4; a subclass that swaps two arguments of the same type still compiles but wires the wrong
   * view.
   */
  protected TexturesInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    // Java requires the super call before any field is assigned, so ViewDataBinding is set up
    // first.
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
