/*
 * Binds the search screen layout to typed view references. inflate builds the news_activity_search
 * tree, bind finds each required child under the ConstraintLayout root by id, and the private
 * constructor stores them in final public fields. Lookups run in a fixed order, and the first
 * missing child aborts the bind with a NullPointerException naming its resource, so no partially
 * filled binding is returned.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view found under rootView and is never reassigned.
 */
public final class NewsActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView deleteRecordView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final AppCompatTextView hotTitleView;

  @NonNull
  public final ClearEditText input;

  @NonNull
  public final AppCompatTextView lastRecordView;

  @NonNull
  public final ConstraintLayout lastSearchRoot;

  @NonNull
  public final AppCompatTextView recommendTitleView;

  @NonNull
  public final RecyclerView recommendWordRecyclerView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final LinearLayoutCompat searchListRoot;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final View tabLayoutDivider;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Plain field copies. The parameter order must mirror the call in bind, where several adjacent
   * arguments share a type such as View or RecyclerView and would still compile if swapped.
   */
  private NewsActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView deleteRecordView,
      @NonNull View divider, @NonNull View divider2, @NonNull RecyclerView hotRecyclerView,
      @NonNull AppCompatTextView hotTitleView, @NonNull ClearEditText input,
      @NonNull AppCompatTextView lastRecordView, @NonNull ConstraintLayout lastSearchRoot,
      @NonNull AppCompatTextView recommendTitleView,
      @NonNull RecyclerView recommendWordRecyclerView, @NonNull RecyclerView recordRecyclerView,
      @NonNull AppCompatTextView search, @NonNull LinearLayoutCompat searchListRoot,
      @NonNull ViewPager2TabLayout tabLayout, @NonNull View tabLayoutDivider,
      @NonNull ConstraintLayout titleBar, @NonNull View titleLine, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.deleteRecordView = deleteRecordView;
    this.divider = divider;
    this.divider2 = divider2;
    this.hotRecyclerView = hotRecyclerView;
    this.hotTitleView = hotTitleView;
    this.input = input;
    this.lastRecordView = lastRecordView;
    this.lastSearchRoot = lastSearchRoot;
    this.recommendTitleView = recommendTitleView;
    this.recommendWordRecyclerView = recommendWordRecyclerView;
    this.recordRecyclerView = recordRecyclerView;
    this.search = search;
    this.searchListRoot = searchListRoot;
    this.tabLayout = tabLayout;
    this.tabLayoutDivider = tabLayoutDivider;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root that all the fields were resolved under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the caller places getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root. The parent, when
    // present, only provides layout parameters, and the root is added to it afterwards if
    // requested.
    View root = inflater.inflate(R.layout.news_activity_search, parent, false);
    // With attachToParent true the parent is dereferenced directly, so a null parent is valid only
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not just one built by inflate. Ids are tried
   * in the fixed order from back through viewPager, and the scan stops at the first miss.
   */
  @NonNull
  public static NewsActivitySearchBinding bind(@NonNull View rootView) {
    // Kept outside the block so that its last value, the id whose lookup failed, is still
    // available on the error path.
    int id;
    // A break from this block skips the return and lands on the exception code; reaching the end
    // of the block means every lookup succeeded.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_record_view;
      AppCompatImageView deleteRecordView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id is divider_2 while the field is divider2; the failure message uses the
      // resource name, not the field name.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hot_recyclerView;
      RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_title_view;
      AppCompatTextView hotTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleView == null) {
        break missingId;
      }

      id = R.id.input;
      ClearEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.last_record_view;
      AppCompatTextView lastRecordView = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordView == null) {
        break missingId;
      }

      id = R.id.last_search_root;
      ConstraintLayout lastSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchRoot == null) {
        break missingId;
      }

      id = R.id.recommend_title_view;
      AppCompatTextView recommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      id = R.id.recommend_word_recyclerView;
      RecyclerView recommendWordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendWordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_recyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_list_root;
      LinearLayoutCompat searchListRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchListRoot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_divider;
      View tabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point instead of the missing-id error.
      return new NewsActivitySearchBinding((ConstraintLayout) rootView, back, deleteRecordView,
          divider, divider2, hotRecyclerView, hotTitleView, input, lastRecordView, lastSearchRoot,
          recommendTitleView, recommendWordRecyclerView, recordRecyclerView, search, searchListRoot,
          tabLayout, tabLayoutDivider, titleBar, titleLine, tvTitle, viewPager);
    }
    // id still holds the value set just before the failing lookup. For example, it holds
    // R.id.input when back through hot_title_view were found but input was not, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing child by its resource name, so a layout that lost an id fails as soon as
    // bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
