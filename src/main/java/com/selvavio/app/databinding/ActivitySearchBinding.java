/*
 * Binds the search screen's layout to typed view references so callers can reach its 28 child
 * views without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which finds
 * every child by id and constructs the binding only when all of them are present. Otherwise it
 * throws, so an instance never holds a null view. All fields are final and set once in the private
 * constructor, so a binding always describes the one view tree it was built from.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.selvavio.app.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from the static factories, because the constructor is private.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ConstraintLayout type. bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind returns only after
   * each lookup has succeeded.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final Chip chipFilterAll;

  @NonNull
  public final Chip chipFilterAssets;

  @NonNull
  public final Chip chipFilterDocuments;

  @NonNull
  public final Chip chipFilterLocations;

  @NonNull
  public final ChipGroup chipGroupFilters;

  @NonNull
  public final ChipGroup chipGroupPopular;

  @NonNull
  public final ChipGroup chipGroupRecent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progressSearching;

  @NonNull
  public final RecyclerView rvAssetResults;

  @NonNull
  public final RecyclerView rvDocumentResults;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final RecyclerView rvLocationResults;

  @NonNull
  public final NestedScrollView scrollDefaultContent;

  @NonNull
  public final HorizontalScrollView scrollFilters;

  @NonNull
  public final NestedScrollView scrollResultContent;

  @NonNull
  public final FrameLayout searchFieldWrap;

  @NonNull
  public final TextView tvAssetsSectionTitle;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvDocumentsSectionTitle;

  @NonNull
  public final TextView tvExploreTitle;

  @NonNull
  public final TextView tvLocationsSectionTitle;

  @NonNull
  public final TextView tvMinCharsHint;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvRecentTitle;

  @NonNull
  public final TextView tvResultEmpty;

  /**
   * Parameters arrive in the same order as the field assignments and as the argument list in bind.
   * Several share a type: four RecyclerView, nine TextView, four Chip and three ChipGroup.
   * Swapping two of the same type would still compile but would wire the wrong view to a field, so
   * any reordering must keep bind and this constructor in step.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFilter, @NonNull Chip chipFilterAll, @NonNull Chip chipFilterAssets,
      @NonNull Chip chipFilterDocuments, @NonNull Chip chipFilterLocations,
      @NonNull ChipGroup chipGroupFilters, @NonNull ChipGroup chipGroupPopular,
      @NonNull ChipGroup chipGroupRecent, @NonNull EditText etSearch,
      @NonNull ProgressBar progressSearching, @NonNull RecyclerView rvAssetResults,
      @NonNull RecyclerView rvDocumentResults, @NonNull RecyclerView rvExplore,
      @NonNull RecyclerView rvLocationResults, @NonNull NestedScrollView scrollDefaultContent,
      @NonNull HorizontalScrollView scrollFilters, @NonNull NestedScrollView scrollResultContent,
      @NonNull FrameLayout searchFieldWrap, @NonNull TextView tvAssetsSectionTitle,
      @NonNull TextView tvClearHistory, @NonNull TextView tvDocumentsSectionTitle,
      @NonNull TextView tvExploreTitle, @NonNull TextView tvLocationsSectionTitle,
      @NonNull TextView tvMinCharsHint, @NonNull TextView tvPopularTitle,
      @NonNull TextView tvRecentTitle, @NonNull TextView tvResultEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.chipFilterAll = chipFilterAll;
    this.chipFilterAssets = chipFilterAssets;
    this.chipFilterDocuments = chipFilterDocuments;
    this.chipFilterLocations = chipFilterLocations;
    this.chipGroupFilters = chipGroupFilters;
    this.chipGroupPopular = chipGroupPopular;
    this.chipGroupRecent = chipGroupRecent;
    this.etSearch = etSearch;
    this.progressSearching = progressSearching;
    this.rvAssetResults = rvAssetResults;
    this.rvDocumentResults = rvDocumentResults;
    this.rvExplore = rvExplore;
    this.rvLocationResults = rvLocationResults;
    this.scrollDefaultContent = scrollDefaultContent;
    this.scrollFilters = scrollFilters;
    this.scrollResultContent = scrollResultContent;
    this.searchFieldWrap = searchFieldWrap;
    this.tvAssetsSectionTitle = tvAssetsSectionTitle;
    this.tvClearHistory = tvClearHistory;
    this.tvDocumentsSectionTitle = tvDocumentsSectionTitle;
    this.tvExploreTitle = tvExploreTitle;
    this.tvLocationsSectionTitle = tvLocationsSectionTitle;
    this.tvMinCharsHint = tvMinCharsHint;
    this.tvPopularTitle = tvPopularTitle;
    this.tvRecentTitle = tvRecentTitle;
    this.tvResultEmpty = tvResultEmpty;
  }

  /**
   * Returns the ConstraintLayout stored by bind, the same object an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach. The root therefore gets no layout params from a parent, which
   * suits a view that becomes an activity's whole content.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout params are built for that parent's
   * type. The inflater's own attach flag is false, and attaching happens by hand before binding.
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // The add happens before bind runs. If bind then throws for a missing view, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding here means inflate and bind share one lookup path and one failure message.
    return bind(root);
  }

  /**
   * Looks up the 28 children in a fixed order and stops at the first one not found. The root's own
   * id is never checked. Only its type matters, at the final cast.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view just searched for. For
      // example, if btnBack is found and btnFilter is not, the second check breaks with id equal
      // to R.id.btnFilter, and the later lookups never run.
      id = R.id.btnBack;
      // findChildViewById is generic, so the result type comes from the variable it is assigned
      // to. A view with this id but of another class fails with ClassCastException here, rather
      // than giving null and taking the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.chipFilterAll;
      Chip chipFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAll == null) {
        break missingId;
      }

      id = R.id.chipFilterAssets;
      Chip chipFilterAssets = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterAssets == null) {
        break missingId;
      }

      id = R.id.chipFilterDocuments;
      Chip chipFilterDocuments = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterDocuments == null) {
        break missingId;
      }

      id = R.id.chipFilterLocations;
      Chip chipFilterLocations = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterLocations == null) {
        break missingId;
      }

      id = R.id.chipGroupFilters;
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      id = R.id.chipGroupPopular;
      ChipGroup chipGroupPopular = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPopular == null) {
        break missingId;
      }

      id = R.id.chipGroupRecent;
      ChipGroup chipGroupRecent = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupRecent == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progressSearching;
      ProgressBar progressSearching = ViewBindings.findChildViewById(rootView, id);
      if (progressSearching == null) {
        break missingId;
      }

      id = R.id.rvAssetResults;
      RecyclerView rvAssetResults = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetResults == null) {
        break missingId;
      }

      id = R.id.rvDocumentResults;
      RecyclerView rvDocumentResults = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentResults == null) {
        break missingId;
      }

      id = R.id.rvExplore;
      RecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.rvLocationResults;
      RecyclerView rvLocationResults = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationResults == null) {
        break missingId;
      }

      id = R.id.scrollDefaultContent;
      NestedScrollView scrollDefaultContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollDefaultContent == null) {
        break missingId;
      }

      id = R.id.scrollFilters;
      HorizontalScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilters == null) {
        break missingId;
      }

      id = R.id.scrollResultContent;
      NestedScrollView scrollResultContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollResultContent == null) {
        break missingId;
      }

      id = R.id.searchFieldWrap;
      FrameLayout searchFieldWrap = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldWrap == null) {
        break missingId;
      }

      id = R.id.tvAssetsSectionTitle;
      TextView tvAssetsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvDocumentsSectionTitle;
      TextView tvDocumentsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvExploreTitle;
      TextView tvExploreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationsSectionTitle;
      TextView tvLocationsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationsSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvMinCharsHint;
      TextView tvMinCharsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCharsHint == null) {
        break missingId;
      }

      id = R.id.tvPopularTitle;
      TextView tvPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      id = R.id.tvRecentTitle;
      TextView tvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTitle == null) {
        break missingId;
      }

      id = R.id.tvResultEmpty;
      TextView tvResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEmpty == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout. That failure can only show after every child
      // has been found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnBack, btnFilter,
          chipFilterAll, chipFilterAssets, chipFilterDocuments, chipFilterLocations,
          chipGroupFilters, chipGroupPopular, chipGroupRecent, etSearch, progressSearching,
          rvAssetResults, rvDocumentResults, rvExplore, rvLocationResults, scrollDefaultContent,
          scrollFilters, scrollResultContent, searchFieldWrap, tvAssetsSectionTitle, tvClearHistory,
          tvDocumentsSectionTitle, tvExploreTitle, tvLocationsSectionTitle, tvMinCharsHint,
          tvPopularTitle, tvRecentTitle, tvResultEmpty);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns it into the package:type/entry form so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a null return, so callers can use every field without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
