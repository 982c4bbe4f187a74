/*
 * Binds the _xpopup_partshadow_popup_view layout, whose root is a PartShadowContainer. Callers can
 * inflate it, optionally adding it to a parent, or wrap an existing view with bind. bind checks
 * for null and casts once. The one root object is then held as rootView and as
 * attachPopupContainer, so getRoot and the field are interchangeable.
 */
package com.lxj.xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.R;
import com.lxj.xpopup.widget.PartShadowContainer;

public final class XpopupPartshadowPopupViewBinding implements ViewBinding {

    @NonNull
    private final PartShadowContainer rootView;

    /**
     * Same PartShadowContainer instance as rootView; the layout has no inner container to look up.
     */
    @NonNull
    public final PartShadowContainer attachPopupContainer;

    private XpopupPartshadowPopupViewBinding(@NonNull PartShadowContainer rootView, @NonNull PartShadowContainer attachPopupContainer) {
        this.rootView = rootView;
        this.attachPopupContainer = attachPopupContainer;
    }

    @Override
    @NonNull
    public PartShadowContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static XpopupPartshadowPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the caller must attach the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XpopupPartshadowPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a non-null parent only shapes layout params, and attaching is
        // done below.
        View root = inflater.inflate(R.layout._xpopup_partshadow_popup_view, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XpopupPartshadowPopupViewBinding bind(@NonNull View rootView) {
        // Null input fails fast with a NullPointerException naming the argument, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException for a root that is not a PartShadowContainer.
        PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

        return new XpopupPartshadowPopupViewBinding((PartShadowContainer) rootView, attachPopupContainer);
    }
}
