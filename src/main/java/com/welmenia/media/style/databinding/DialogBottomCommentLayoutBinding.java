/*
 * Binds the dialog_bottom_comment_layout: a submit button, a CommentInputView with its container,
 * a length label, an AI assistant text pair with a Group, and a rule label, all under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which resolves eight
 * children by ID in order. The root itself is exposed twice: once through getRoot and once through
 * the public rootView field. If any child is missing, bind throws with the missing ID's resource
 * name.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.CommentInputView;

/**
 * Instances come only from bind, so all nine view fields plus the root are set and non-null.
 */
public final class DialogBottomCommentLayoutBinding implements ViewBinding {
  /**
   * This field is what getRoot returns; the public rootView field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnCommit;

  /**
   * This is a ConstraintLayout Group, so visibility set on it carries over to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupAiAssistant;

  @NonNull
  public final CommentInputView input;

  @NonNull
  public final LinearLayout inputRoot;

  /**
   * This refers to the same ConstraintLayout as root because bind fills both from the root view
   * itself; it is not found by a child lookup and can never be missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textLength;

  @NonNull
  public final AppCompatTextView tvAiAssistant;

  @NonNull
  public final AppCompatTextView tvAiDesc;

  @NonNull
  public final TextView tvRule;

  private DialogBottomCommentLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView btnCommit, @NonNull Group groupAiAssistant,
      @NonNull CommentInputView input, @NonNull LinearLayout inputRoot,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textLength,
      @NonNull AppCompatTextView tvAiAssistant, @NonNull AppCompatTextView tvAiDesc,
      @NonNull TextView tvRule) {
    this.root = root;
    this.btnCommit = btnCommit;
    this.groupAiAssistant = groupAiAssistant;
    this.input = input;
    this.inputRoot = inputRoot;
    this.rootView = rootView;
    this.textLength = textLength;
    this.tvAiAssistant = tvAiAssistant;
    this.tvAiDesc = tvAiDesc;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the layout with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root, and then it is added
    // manually when requested. Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: btn_commit, group_ai_assistant, input, input_root,
    // text_length, tv_ai_assistant, tv_ai_desc, tv_rule. The first one that returns null ends the
    // search.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.group_ai_assistant;
      Group groupAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (groupAiAssistant == null) {
        break missingId;
      }

      id = R.id.input;
      // The result is typed as CommentInputView, so the view with ID input must be that class or a
      // subclass.
      CommentInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_root;
      LinearLayout inputRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputRoot == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown after the first four children were found and before the rest
      // are searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text_length;
      AppCompatTextView textLength = ViewBindings.findChildViewById(rootView, id);
      if (textLength == null) {
        break missingId;
      }

      id = R.id.tv_ai_assistant;
      AppCompatTextView tvAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistant == null) {
        break missingId;
      }

      id = R.id.tv_ai_desc;
      AppCompatTextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The first and sixth arguments are the same object, which is why root and rootView are
      // interchangeable on any instance.
      return new DialogBottomCommentLayoutBinding((ConstraintLayout) rootView, btnCommit,
          groupAiAssistant, input, inputRoot, rootView_, textLength, tvAiAssistant, tvAiDesc,
          tvRule);
    }
    // For example, if tv_ai_desc is missing, id still equals R.id.tv_ai_desc, tv_rule is never
    // searched, and the exception message ends with that ID's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
