/*
 * Inflates the official-profile screen layout and keeps direct references to its ConstraintLayout
 * root and four children: an image view, two text views and a TitleBar. Both inflate overloads end
 * in bind, which finds each child by resource ID in a fixed order and stops at the first one it
 * cannot find. Callers read the public fields instead of searching the hierarchy themselves, and
 * use getRoot for the view to install on screen.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityOfficalProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Private, so the only way to get an instance is through bind, after every child has been
     * found.
     */
    private NewsActivityOfficalProfileBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView contentView,
        @NonNull TitleBar titleBar, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contentView = contentView;
        this.titleBar = titleBar;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityOfficalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere. This suits a call that passes the root to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityOfficalProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, and the root is attached by hand below. This way the
        // returned view is the inflated layout root rather than the parent that inflate returns
        // when it attaches. A parent passed here still supplies layout params.
        View root = inflater.inflate(R.layout.news_activity_offical_profile, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException. The one-argument overload passes false, so it never reaches
            // this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityOfficalProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id holding the
        // view that is missing. For example, if content_view is absent, avatar has already been
        // found and id equals R.id.content_view when control leaves the block.
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content_view;
            AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The inflated layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new NewsActivityOfficalProfileBinding((ConstraintLayout) rootView, avatar,
                contentView, titleBar, titleView);
        }
        // This is reached only through a break. It turns the numeric id into its full resource
        // name so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
