/*
 * Wraps the view tree inflated from R.layout.activity_asset_detail and exposes its required
 * descendants as typed, final fields, so callers reach each view without repeated lookups. Control
 * runs from the one-argument inflate to the three-argument inflate, then to bind, which finds
 * every view by id and only then calls the private constructor. bind can also be called alone on a
 * tree that already exists. No state is shared beyond the fields set once in the constructor. A
 * binding is either complete or never created: a lookup that finds nothing stops bind with an
 * exception naming that id.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.selvavio.app.R;
import com.selvavio.app.ui.widget.PolygonView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * checked non-null before construction, so after creation no field can be null or reassigned.
 */
public final class ActivityAssetDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out through getRoot. bind casts whatever
   * view it receives to ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeCode;

  @NonNull
  public final FrameLayout badgeStatus;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnPrint;

  /**
   * Declared as FrameLayout despite its name, so callers get FrameLayout methods on it without a
   * cast.
   */
  @NonNull
  public final FrameLayout btnViewUploadedMap;

  @NonNull
  public final ConstraintLayout cardDocuments;

  @NonNull
  public final ConstraintLayout cardLandDetail;

  @NonNull
  public final ConstraintLayout cardLocation;

  @NonNull
  public final ConstraintLayout cardPhotos;

  @NonNull
  public final ConstraintLayout cardTax;

  @NonNull
  public final ConstraintLayout cardUtilities;

  @NonNull
  public final ChipGroup chipGroupBadges;

  /**
   * The three dividers are exposed as plain View, so only generic View methods such as visibility
   * changes are available on them without a cast.
   */
  @NonNull
  public final View dividerBoundaries;

  @NonNull
  public final View dividerPolygon;

  @NonNull
  public final View dividerTax;

  /**
   * Declared as LinearLayout, as are locationInfoContainer, taxRows and utilitiesRows. Any
   * children a caller adds are laid out by LinearLayout rules.
   */
  @NonNull
  public final LinearLayout landDetailRows;

  @NonNull
  public final LinearLayout locationInfoContainer;

  /**
   * The one field of the app's own view type. It is found by the same generic lookup as the rest,
   * so the view in the layout must be that class or a subclass.
   */
  @NonNull
  public final PolygonView polygonPreview;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The four RecyclerView fields are only located here. No adapter or layout manager is set on
   * them, and a RecyclerView shows no items until both are supplied.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final RecyclerView rvPbbPayments;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvPointEntries;

  @NonNull
  public final LinearLayout taxRows;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBadgeCode;

  @NonNull
  public final TextView tvBadgeStatus;

  @NonNull
  public final TextView tvBadgeType;

  @NonNull
  public final TextView tvBadgeVersion;

  @NonNull
  public final TextView tvBoundariesTitle;

  @NonNull
  public final TextView tvBoundaryEast;

  @NonNull
  public final TextView tvBoundaryNorth;

  @NonNull
  public final TextView tvBoundarySouth;

  @NonNull
  public final TextView tvBoundaryWest;

  @NonNull
  public final TextView tvCoordinates;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDocumentsEmpty;

  @NonNull
  public final TextView tvDocumentsTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLandDetailTitle;

  @NonNull
  public final TextView tvLocationLine;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvPbbEmpty;

  @NonNull
  public final TextView tvPbbHistoryTitle;

  @NonNull
  public final TextView tvPhotosEmpty;

  @NonNull
  public final TextView tvPhotosTitle;

  @NonNull
  public final TextView tvPointEntriesTitle;

  @NonNull
  public final TextView tvPolygonTitle;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final TextView tvUtilitiesTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final LinearLayout utilitiesRows;

  @NonNull
  public final FrameLayout videoThumbWrap;

  /**
   * Bound like any other view. Nothing in this class loads content into it or changes its
   * settings.
   */
  @NonNull
  public final WebView webViewMap;

  /**
   * Only stores references and checks nothing itself, relying on bind to pass no nulls. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would still compile but wire the wrong views to fields.
   */
  private ActivityAssetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeCode, @NonNull FrameLayout badgeStatus, @NonNull ImageButton btnBack,
      @NonNull TextView btnEdit, @NonNull TextView btnPrint,
      @NonNull FrameLayout btnViewUploadedMap, @NonNull ConstraintLayout cardDocuments,
      @NonNull ConstraintLayout cardLandDetail, @NonNull ConstraintLayout cardLocation,
      @NonNull ConstraintLayout cardPhotos, @NonNull ConstraintLayout cardTax,
      @NonNull ConstraintLayout cardUtilities, @NonNull ChipGroup chipGroupBadges,
      @NonNull View dividerBoundaries, @NonNull View dividerPolygon, @NonNull View dividerTax,
      @NonNull LinearLayout landDetailRows, @NonNull LinearLayout locationInfoContainer,
      @NonNull PolygonView polygonPreview, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView rvDocuments, @NonNull RecyclerView rvPbbPayments,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvPointEntries,
      @NonNull LinearLayout taxRows, @NonNull TextView tvAddress, @NonNull TextView tvBadgeCode,
      @NonNull TextView tvBadgeStatus, @NonNull TextView tvBadgeType,
      @NonNull TextView tvBadgeVersion, @NonNull TextView tvBoundariesTitle,
      @NonNull TextView tvBoundaryEast, @NonNull TextView tvBoundaryNorth,
      @NonNull TextView tvBoundarySouth, @NonNull TextView tvBoundaryWest,
      @NonNull TextView tvCoordinates, @NonNull TextView tvDescription,
      @NonNull TextView tvDocumentsEmpty, @NonNull TextView tvDocumentsTitle,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvLandDetailTitle,
      @NonNull TextView tvLocationLine, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvPbbEmpty, @NonNull TextView tvPbbHistoryTitle,
      @NonNull TextView tvPhotosEmpty, @NonNull TextView tvPhotosTitle,
      @NonNull TextView tvPointEntriesTitle, @NonNull TextView tvPolygonTitle,
      @NonNull TextView tvTaxTitle, @NonNull TextView tvUtilitiesTitle,
      @NonNull TextView tvVideoTitle, @NonNull LinearLayout utilitiesRows,
      @NonNull FrameLayout videoThumbWrap, @NonNull WebView webViewMap) {
    this.rootView = rootView;
    this.badgeCode = badgeCode;
    this.badgeStatus = badgeStatus;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnPrint = btnPrint;
    this.btnViewUploadedMap = btnViewUploadedMap;
    this.cardDocuments = cardDocuments;
    this.cardLandDetail = cardLandDetail;
    this.cardLocation = cardLocation;
    this.cardPhotos = cardPhotos;
    this.cardTax = cardTax;
    this.cardUtilities = cardUtilities;
    this.chipGroupBadges = chipGroupBadges;
    this.dividerBoundaries = dividerBoundaries;
    this.dividerPolygon = dividerPolygon;
    this.dividerTax = dividerTax;
    this.landDetailRows = landDetailRows;
    this.locationInfoContainer = locationInfoContainer;
    this.polygonPreview = polygonPreview;
    this.progressLoading = progressLoading;
    this.rvDocuments = rvDocuments;
    this.rvPbbPayments = rvPbbPayments;
    this.rvPhotos = rvPhotos;
    this.rvPointEntries = rvPointEntries;
    this.taxRows = taxRows;
    this.tvAddress = tvAddress;
    this.tvBadgeCode = tvBadgeCode;
    this.tvBadgeStatus = tvBadgeStatus;
    this.tvBadgeType = tvBadgeType;
    this.tvBadgeVersion = tvBadgeVersion;
    this.tvBoundariesTitle = tvBoundariesTitle;
    this.tvBoundaryEast = tvBoundaryEast;
    this.tvBoundaryNorth = tvBoundaryNorth;
    this.tvBoundarySouth = tvBoundarySouth;
    this.tvBoundaryWest = tvBoundaryWest;
    this.tvCoordinates = tvCoordinates;
    this.tvDescription = tvDescription;
    this.tvDocumentsEmpty = tvDocumentsEmpty;
    this.tvDocumentsTitle = tvDocumentsTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLandDetailTitle = tvLandDetailTitle;
    this.tvLocationLine = tvLocationLine;
    this.tvLocationTitle = tvLocationTitle;
    this.tvPbbEmpty = tvPbbEmpty;
    this.tvPbbHistoryTitle = tvPbbHistoryTitle;
    this.tvPhotosEmpty = tvPhotosEmpty;
    this.tvPhotosTitle = tvPhotosTitle;
    this.tvPointEntriesTitle = tvPointEntriesTitle;
    this.tvPolygonTitle = tvPolygonTitle;
    this.tvTaxTitle = tvTaxTitle;
    this.tvUtilitiesTitle = tvUtilitiesTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.utilitiesRows = utilitiesRows;
    this.videoThumbWrap = videoThumbWrap;
    this.webViewMap = webViewMap;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Unless inflate was called with
   * attachToParent true, nothing in this class places this view in any parent, so the caller must
   * do it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params derived from
   * a parent container.
   */
  @NonNull
  public static ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params for the root.
    // This method then performs the attach step itself.
    View root = inflater.inflate(R.layout.activity_asset_detail, parent, false);
    // Attaching happens before bind runs. If a required view is missing, bind throws, but root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check live in bind, so both inflate paths and direct
    // callers of bind fail the same way.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and returns a binding only if
   * each one is found. The first absent id stops the rest. rootView may come from inflate or from
   * any existing tree built from this layout.
   */
  @NonNull
  public static ActivityAssetDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After an early exit it still holds the failing id,
    // which is how the error message names the right view.
    int id;
    // A labeled block serves as a single exit for every failed lookup. Each break skips the
    // remaining lookups and the constructor call and lands on the exception code after the block.
    missingId: {
      id = R.id.badgeCode;
      // findChildViewById searches rootView's descendants and yields null when no view has the id.
      // The generic result is cast to the declared type at this assignment, so a view of an
      // unrelated class throws ClassCastException here rather than returning null.
      FrameLayout badgeCode = ViewBindings.findChildViewById(rootView, id);
      // A null here means the inflated layout has no view with this id. Breaking leaves id equal
      // to R.id.badgeCode for the error.
      if (badgeCode == null) {
        break missingId;
      }

      id = R.id.badgeStatus;
      FrameLayout badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnViewUploadedMap;
      FrameLayout btnViewUploadedMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewUploadedMap == null) {
        break missingId;
      }

      id = R.id.cardDocuments;
      ConstraintLayout cardDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cardDocuments == null) {
        break missingId;
      }

      id = R.id.cardLandDetail;
      ConstraintLayout cardLandDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardLandDetail == null) {
        break missingId;
      }

      id = R.id.cardLocation;
      ConstraintLayout cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.cardPhotos;
      ConstraintLayout cardPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotos == null) {
        break missingId;
      }

      id = R.id.cardTax;
      ConstraintLayout cardTax = ViewBindings.findChildViewById(rootView, id);
      if (cardTax == null) {
        break missingId;
      }

      id = R.id.cardUtilities;
      ConstraintLayout cardUtilities = ViewBindings.findChildViewById(rootView, id);
      if (cardUtilities == null) {
        break missingId;
      }

      id = R.id.chipGroupBadges;
      ChipGroup chipGroupBadges = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupBadges == null) {
        break missingId;
      }

      id = R.id.dividerBoundaries;
      View dividerBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (dividerBoundaries == null) {
        break missingId;
      }

      id = R.id.dividerPolygon;
      View dividerPolygon = ViewBindings.findChildViewById(rootView, id);
      if (dividerPolygon == null) {
        break missingId;
      }

      id = R.id.dividerTax;
      View dividerTax = ViewBindings.findChildViewById(rootView, id);
      if (dividerTax == null) {
        break missingId;
      }

      id = R.id.landDetailRows;
      LinearLayout landDetailRows = ViewBindings.findChildViewById(rootView, id);
      if (landDetailRows == null) {
        break missingId;
      }

      id = R.id.locationInfoContainer;
      LinearLayout locationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoContainer == null) {
        break missingId;
      }

      id = R.id.polygonPreview;
      // If the view with this id is not a PolygonView, the assignment throws ClassCastException,
      // not the missing-view exception below.
      PolygonView polygonPreview = ViewBindings.findChildViewById(rootView, id);
      if (polygonPreview == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      // Lists are required like every other view, so a layout without this id fails binding even
      // if the screen never uses the list.
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.rvPbbPayments;
      RecyclerView rvPbbPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPbbPayments == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvPointEntries;
      RecyclerView rvPointEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvPointEntries == null) {
        break missingId;
      }

      id = R.id.taxRows;
      LinearLayout taxRows = ViewBindings.findChildViewById(rootView, id);
      if (taxRows == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBadgeCode;
      TextView tvBadgeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCode == null) {
        break missingId;
      }

      id = R.id.tvBadgeStatus;
      TextView tvBadgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeStatus == null) {
        break missingId;
      }

      id = R.id.tvBadgeType;
      TextView tvBadgeType = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeType == null) {
        break missingId;
      }

      id = R.id.tvBadgeVersion;
      TextView tvBadgeVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeVersion == null) {
        break missingId;
      }

      id = R.id.tvBoundariesTitle;
      TextView tvBoundariesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundariesTitle == null) {
        break missingId;
      }

      id = R.id.tvBoundaryEast;
      TextView tvBoundaryEast = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryEast == null) {
        break missingId;
      }

      id = R.id.tvBoundaryNorth;
      TextView tvBoundaryNorth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryNorth == null) {
        break missingId;
      }

      id = R.id.tvBoundarySouth;
      TextView tvBoundarySouth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundarySouth == null) {
        break missingId;
      }

      id = R.id.tvBoundaryWest;
      TextView tvBoundaryWest = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryWest == null) {
        break missingId;
      }

      id = R.id.tvCoordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDocumentsEmpty;
      // Empty-state text views are required too. The lookup only finds them; nothing here decides
      // whether they are shown.
      TextView tvDocumentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsEmpty == null) {
        break missingId;
      }

      id = R.id.tvDocumentsTitle;
      TextView tvDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLandDetailTitle;
      TextView tvLandDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationLine;
      TextView tvLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLine == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvPbbEmpty;
      // Same null rule as every lookup. If this is the first view missing, the message ends with
      // the tvPbbEmpty resource name.
      TextView tvPbbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPbbEmpty == null) {
        break missingId;
      }

      id = R.id.tvPbbHistoryTitle;
      TextView tvPbbHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPbbHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotosEmpty;
      TextView tvPhotosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosEmpty == null) {
        break missingId;
      }

      id = R.id.tvPhotosTitle;
      TextView tvPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosTitle == null) {
        break missingId;
      }

      id = R.id.tvPointEntriesTitle;
      TextView tvPointEntriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointEntriesTitle == null) {
        break missingId;
      }

      id = R.id.tvPolygonTitle;
      TextView tvPolygonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolygonTitle == null) {
        break missingId;
      }

      id = R.id.tvTaxTitle;
      TextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.tvUtilitiesTitle;
      TextView tvUtilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilitiesTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.utilitiesRows;
      LinearLayout utilitiesRows = ViewBindings.findChildViewById(rootView, id);
      if (utilitiesRows == null) {
        break missingId;
      }

      id = R.id.videoThumbWrap;
      FrameLayout videoThumbWrap = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbWrap == null) {
        break missingId;
      }

      id = R.id.webViewMap;
      // The last lookup. Reaching the return below means every earlier check passed.
      WebView webViewMap = ViewBindings.findChildViewById(rootView, id);
      if (webViewMap == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root itself. A root of another type
      // fails here with ClassCastException even after all lookups succeed. The arguments follow
      // the constructor's parameter order one to one.
      return new ActivityAssetDetailBinding((ConstraintLayout) rootView, badgeCode, badgeStatus,
          btnBack, btnEdit, btnPrint, btnViewUploadedMap, cardDocuments, cardLandDetail,
          cardLocation, cardPhotos, cardTax, cardUtilities, chipGroupBadges, dividerBoundaries,
          dividerPolygon, dividerTax, landDetailRows, locationInfoContainer, polygonPreview,
          progressLoading, rvDocuments, rvPbbPayments, rvPhotos, rvPointEntries, taxRows,
          tvAddress, tvBadgeCode, tvBadgeStatus, tvBadgeType, tvBadgeVersion, tvBoundariesTitle,
          tvBoundaryEast, tvBoundaryNorth, tvBoundarySouth, tvBoundaryWest, tvCoordinates,
          tvDescription, tvDocumentsEmpty, tvDocumentsTitle, tvHeaderTitle, tvLandDetailTitle,
          tvLocationLine, tvLocationTitle, tvPbbEmpty, tvPbbHistoryTitle, tvPhotosEmpty,
          tvPhotosTitle, tvPointEntriesTitle, tvPolygonTitle, tvTaxTitle, tvUtilitiesTitle,
          tvVideoTitle, utilitiesRows, videoThumbWrap, webViewMap);
    }
    // Reached only through a break. getResourceName turns the id into its full name in
    // package:type/entry form; for example, if btnPrint was the first view not found, this yields
    // com.selvavio.app:id/btnPrint.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name attached. Nothing is
    // caught here, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
