/*
 * Binds the views of the activity_edit_asset layout into one object whose public final fields give
 * typed access to a back button, a save control, nineteen EditText fields, a ProgressBar and seven
 * Spinners. Callers either inflate the layout through one of the inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every child by id once and
 * only then calls the private constructor. A binding therefore never exists with a view missing: a
 * failed lookup throws instead of returning a partly filled object.
 */
package com.selvavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvavio.app.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views it
 * was built with; a newly inflated layout needs a new binding.
 */
public final class ActivityEditAssetBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Save is bound as a TextView rather than a Button, so any TextView-based view carrying the
   * btnSave id satisfies the lookup.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAreaSize;

  @NonNull
  public final EditText etBoundaryEast;

  @NonNull
  public final EditText etBoundaryNorth;

  @NonNull
  public final EditText etBoundarySouth;

  @NonNull
  public final EditText etBoundaryWest;

  @NonNull
  public final EditText etCertHolder;

  @NonNull
  public final EditText etCertNumber;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPricePerUnit;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final EditText etTaxObjectNumber;

  @NonNull
  public final EditText etVillage;

  /**
   * The progress bar and the seven spinners that follow are bound the same way as the text fields;
   * nothing here sets adapters, visibility or listeners, so all of that is left to the caller.
   */
  @NonNull
  public final ProgressBar progressSave;

  @NonNull
  public final Spinner spinnerAreaUnit;

  @NonNull
  public final Spinner spinnerCertType;

  @NonNull
  public final Spinner spinnerDrainage;

  @NonNull
  public final Spinner spinnerElectricity;

  @NonNull
  public final Spinner spinnerRoadAccess;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final Spinner spinnerWater;

  /**
   * Private so that only bind can create a binding, after every lookup has succeeded; it only
   * stores each argument in the field of the same name.
   */
  private ActivityEditAssetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnSave, @NonNull EditText etAddress, @NonNull EditText etAreaSize,
      @NonNull EditText etBoundaryEast, @NonNull EditText etBoundaryNorth,
      @NonNull EditText etBoundarySouth, @NonNull EditText etBoundaryWest,
      @NonNull EditText etCertHolder, @NonNull EditText etCertNumber, @NonNull EditText etCity,
      @NonNull EditText etCode, @NonNull EditText etDescription, @NonNull EditText etDistrict,
      @NonNull EditText etLatitude, @NonNull EditText etLongitude, @NonNull EditText etName,
      @NonNull EditText etPricePerUnit, @NonNull EditText etProvince,
      @NonNull EditText etTaxObjectNumber, @NonNull EditText etVillage,
      @NonNull ProgressBar progressSave, @NonNull Spinner spinnerAreaUnit,
      @NonNull Spinner spinnerCertType, @NonNull Spinner spinnerDrainage,
      @NonNull Spinner spinnerElectricity, @NonNull Spinner spinnerRoadAccess,
      @NonNull Spinner spinnerStatus, @NonNull Spinner spinnerWater) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etAreaSize = etAreaSize;
    this.etBoundaryEast = etBoundaryEast;
    this.etBoundaryNorth = etBoundaryNorth;
    this.etBoundarySouth = etBoundarySouth;
    this.etBoundaryWest = etBoundaryWest;
    this.etCertHolder = etCertHolder;
    this.etCertNumber = etCertNumber;
    this.etCity = etCity;
    this.etCode = etCode;
    this.etDescription = etDescription;
    this.etDistrict = etDistrict;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.etName = etName;
    this.etPricePerUnit = etPricePerUnit;
    this.etProvince = etProvince;
    this.etTaxObjectNumber = etTaxObjectNumber;
    this.etVillage = etVillage;
    this.progressSave = progressSave;
    this.spinnerAreaUnit = spinnerAreaUnit;
    this.spinnerCertType = spinnerCertType;
    this.spinnerDrainage = spinnerDrainage;
    this.spinnerElectricity = spinnerElectricity;
    this.spinnerRoadAccess = spinnerRoadAccess;
    this.spinnerStatus = spinnerStatus;
    this.spinnerWater = spinnerWater;
  }

  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is attached nowhere; the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivityEditAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityEditAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view, so the returned View is the layout root itself, which is
    // what bind needs; attaching by hand below keeps that the same in both cases.
    View root = inflater.inflate(R.layout.activity_edit_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root View, freshly inflated or not, as long as it is a ConstraintLayout that
   * contains every id looked up below.
   */
  @NonNull
  public static ActivityEditAssetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block works like a jump: its end is a return, so the code after it runs only
    // after a break, with id still holding the id whose lookup just failed.
    missingId: {
      // Setting id before each lookup is what lets the failure path name the right view; moving a
      // lookup ahead of its assignment would make a failure report the previous id instead.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAreaSize;
      EditText etAreaSize = ViewBindings.findChildViewById(rootView, id);
      if (etAreaSize == null) {
        break missingId;
      }

      id = R.id.etBoundaryEast;
      EditText etBoundaryEast = ViewBindings.findChildViewById(rootView, id);
      if (etBoundaryEast == null) {
        break missingId;
      }

      id = R.id.etBoundaryNorth;
      EditText etBoundaryNorth = ViewBindings.findChildViewById(rootView, id);
      if (etBoundaryNorth == null) {
        break missingId;
      }

      id = R.id.etBoundarySouth;
      EditText etBoundarySouth = ViewBindings.findChildViewById(rootView, id);
      if (etBoundarySouth == null) {
        break missingId;
      }

      id = R.id.etBoundaryWest;
      EditText etBoundaryWest = ViewBindings.findChildViewById(rootView, id);
      if (etBoundaryWest == null) {
        break missingId;
      }

      id = R.id.etCertHolder;
      EditText etCertHolder = ViewBindings.findChildViewById(rootView, id);
      if (etCertHolder == null) {
        break missingId;
      }

      id = R.id.etCertNumber;
      EditText etCertNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCertNumber == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      EditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      EditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      EditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPricePerUnit;
      EditText etPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (etPricePerUnit == null) {
        break missingId;
      }

      id = R.id.etProvince;
      EditText etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.etTaxObjectNumber;
      EditText etTaxObjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTaxObjectNumber == null) {
        break missingId;
      }

      id = R.id.etVillage;
      EditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.progressSave;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.spinnerAreaUnit;
      Spinner spinnerAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAreaUnit == null) {
        break missingId;
      }

      id = R.id.spinnerCertType;
      Spinner spinnerCertType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCertType == null) {
        break missingId;
      }

      id = R.id.spinnerDrainage;
      Spinner spinnerDrainage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDrainage == null) {
        break missingId;
      }

      id = R.id.spinnerElectricity;
      Spinner spinnerElectricity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerElectricity == null) {
        break missingId;
      }

      id = R.id.spinnerRoadAccess;
      Spinner spinnerRoadAccess = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoadAccess == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.spinnerWater;
      Spinner spinnerWater = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWater == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that check
      // only happens after all lookups have succeeded.
      return new ActivityEditAssetBinding((ConstraintLayout) rootView, btnBack, btnSave, etAddress,
          etAreaSize, etBoundaryEast, etBoundaryNorth, etBoundarySouth, etBoundaryWest,
          etCertHolder, etCertNumber, etCity, etCode, etDescription, etDistrict, etLatitude,
          etLongitude, etName, etPricePerUnit, etProvince, etTaxObjectNumber, etVillage,
          progressSave, spinnerAreaUnit, spinnerCertType, spinnerDrainage, spinnerElectricity,
          spinnerRoadAccess, spinnerStatus, spinnerWater);
    }
    // getResourceName gives the full resource name, e.g. "com.selvavio.app:id/etCity" when etCity
    // is missing. That is more useful in the crash message than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull contract of bind, since callers never receive null; only the
    // first absent view in lookup order is named, so if etCity and spinnerWater were both missing,
    // the message would name etCity alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
