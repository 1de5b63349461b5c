/*
 * Adds no views or behaviour of its own over SixCardBinding and only gives the packs instruction
 * screen its own base type, which FragmentPacksInstrBinding extends.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding of a six-card instruction screen; the cards, images and titles are SixCardBinding's.
 */
public abstract class PacksInstructionBinding extends SixCardBinding {

  /**
   * Takes the six cards, then the six images, then the root layout, then the six titles, each
   * group ordered first to sixth.
   */
  protected PacksInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard,
      CardView fifthCard, CardView sixthCard, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
      ConstraintLayout rootLayout, TextView firstTitle, TextView secondTitle, TextView thirdTitle,
      TextView fourthTitle, TextView fifthTitle, TextView sixthTitle) {
    // Every argument is handed on unchanged and in the order received, so the two parameter lists
    // must stay aligned.
    super(_bindingComponent, _root, _localFieldCount, firstCard, secondCard, thirdCard, fourthCard,
        fifthCard, sixthCard, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
        sixthImage, rootLayout, firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTitle,
        sixthTitle);
  }
}
