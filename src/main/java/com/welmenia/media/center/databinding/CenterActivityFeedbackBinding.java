/*
 * Gives typed access to the views of R.layout.center_activity_feedback, whose root is a
 * LinearLayout. inflate creates the views, and bind collects seven of them by id: a button, the
 * title bar, an EditText, a TextView and three AppCompatTextView instances. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; bind casts the inflated root to that type after all
   * lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The only editable view in this binding, despite the tv prefix it shares with the text views.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvMailbox;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvWeb;

  /**
   * Private; bind calls it only after all seven lookups succeed, so no field is ever null.
   */
  private CenterActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFeedback, @NonNull TitleBar titleBar,
      @NonNull EditText tvContent, @NonNull TextView tvLength, @NonNull AppCompatTextView tvMailbox,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvWeb) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvLength = tvLength;
    this.tvMailbox = tvMailbox;
    this.tvPhone = tvPhone;
    this.tvWeb = tvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, so bind searches and casts that root
    // and not the parent.
    View root = inflater.inflate(R.layout.center_activity_feedback, parent, false);
    // Attaching is done here; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out. Example: with tv_phone and tv_web
    // both missing, five lookups pass and tv_phone is the one reported.
    missingId: {
      id = R.id.btn_feedback;
      AppCompatButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_mailbox;
      AppCompatTextView tvMailbox = ViewBindings.findChildViewById(rootView, id);
      if (tvMailbox == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_web;
      AppCompatTextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even when every
      // id was found.
      return new CenterActivityFeedbackBinding((LinearLayout) rootView, btnFeedback, titleBar,
          tvContent, tvLength, tvMailbox, tvPhone, tvWeb);
    }
    // Builds the message from the id left by the failing lookup, so it names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
