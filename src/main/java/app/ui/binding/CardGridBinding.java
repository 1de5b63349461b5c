/*
 * Holds typed references to a grid of ten cards, each with an image and a title, inside a root
 * ConstraintLayout. A subclass finds these thirty-one views and passes them to the single
 * constructor, which stores each in a final field, so the set never changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
  /**
   * Card fields run in the order first, tenth, then second through ninth, the same order in which
   * the constructor takes them.
   */
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView tenthCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final CardView fifthCard;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final CardView seventhCard;

  @NonNull
  public final CardView eighthCard;

  @NonNull
  public final CardView ninthCard;

  /**
   * Images follow that same order: first, tenth, then second through ninth.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView tenthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Title fields start at the second and run to the tenth, with the first title last, so their
   * order differs from that of the cards and images.
   */
  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView fourthTitle;

  @NonNull
  public final TextView fifthTitle;

  @NonNull
  public final TextView sixthTitle;

  @NonNull
  public final TextView seventhTitle;

  @NonNull
  public final TextView eighthTitle;

  @NonNull
  public final TextView ninthTitle;

  @NonNull
  public final TextView tenthTitle;

  @NonNull
  public final TextView firstTitle;

  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView tenthCard, CardView secondCard, CardView thirdCard,
      CardView fourthCard, CardView fifthCard, CardView sixthCard, CardView seventhCard,
      CardView eighthCard, CardView ninthCard, ImageView firstImage, ImageView tenthImage,
      ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
      ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, ImageView ninthImage,
      ConstraintLayout rootLayout, TextView secondTitle, TextView thirdTitle, TextView fourthTitle,
      TextView fifthTitle, TextView sixthTitle, TextView seventhTitle, TextView eighthTitle,
      TextView ninthTitle, TextView tenthTitle, TextView firstTitle) {
    // _localFieldCount tells ViewDataBinding how many observed fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.tenthCard = tenthCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
    this.ninthCard = ninthCard;
    this.firstImage = firstImage;
    this.tenthImage = tenthImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.rootLayout = rootLayout;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
    this.fifthTitle = fifthTitle;
    this.sixthTitle = sixthTitle;
    this.seventhTitle = seventhTitle;
    this.eighthTitle = eighthTitle;
    this.ninthTitle = ninthTitle;
    this.tenthTitle = tenthTitle;
    this.firstTitle = firstTitle;
  }
}
