/*
 * Holds direct references to nine linear layouts. A subclass that has found them in an inflated
 * tree passes them in once through the constructor, and afterwards they are exposed as public
 * final fields. No binding behaviour is added beyond what ViewDataBinding provides.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearListBindingBase extends ViewDataBinding {
    public final LinearLayout layoutAppTheme;
    public final LinearLayout layoutInstructions;
    public final LinearLayout layoutLicense;
    public final LinearLayout layoutPrivacyPolicy;
    public final LinearLayout layoutRateUs;
    public final LinearLayout layoutRestore;
    public final LinearLayout layoutShareApp;
    public final LinearLayout layoutSupport;
    public final LinearLayout layoutUserAgreement;

    /**
     * The nine layouts are taken in alphabetical order of their field names, which need not match
     * their order on screen. All nine share one type, so a call with the arguments out of order
     * still compiles but wires the wrong layouts.
     */
    protected LinearListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutAppTheme
        , LinearLayout layoutInstructions
        , LinearLayout layoutLicense
        , LinearLayout layoutPrivacyPolicy
        , LinearLayout layoutRateUs
        , LinearLayout layoutRestore
        , LinearLayout layoutShareApp
        , LinearLayout layoutSupport
        , LinearLayout layoutUserAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAppTheme = layoutAppTheme;
        this.layoutInstructions = layoutInstructions;
        this.layoutLicense = layoutLicense;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutRateUs = layoutRateUs;
        this.layoutRestore = layoutRestore;
        this.layoutShareApp = layoutShareApp;
        this.layoutSupport = layoutSupport;
        this.layoutUserAgreement = layoutUserAgreement;
    }

}
