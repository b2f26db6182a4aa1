/*
 * Plain view binding for the pulseira-reading screen: it has no variables or rebinding and holds
 * 18 named views plus the root. The inflate overloads inflate activity_leitura_pulseira,
 * optionally add it to a parent, and hand the root to bind. bind looks up 17 children by id and
 * calls the private constructor only when all of them are present. main is the root itself cast to
 * LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class ActivityLeituraPulseiraBinding implements ViewBinding {
  /**
   * The same object as main, returned through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteRota;

  /**
   * Camera barcode-scanning view from the journeyapps barcodescanner library.
   */
  @NonNull
  public final CompoundBarcodeView barcodeView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final EditText hiddenInput;

  @NonNull
  public final ImageView iconHeader;

  /**
   * Not found by id: bind assigns the root view here, so main and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout painelContadores;

  @NonNull
  public final LinearLayout painelInferior;

  @NonNull
  public final LinearLayout painelRota;

  @NonNull
  public final MaterialTextView textEventoTitulo;

  @NonNull
  public final TextInputLayout textInputRota;

  @NonNull
  public final MaterialTextView txtEvento;

  @NonNull
  public final MaterialTextView txtLidosParticipantes;

  @NonNull
  public final MaterialTextView txtRestantesParticipantes;

  @NonNull
  public final MaterialTextView txtStatus;

  @NonNull
  public final MaterialTextView txtTitulo;

  @NonNull
  public final MaterialTextView txtTotalParticipantes;

  @NonNull
  public final MaterialTextView txtUsuario;

  /**
   * Private, so instances come only from bind, which has already checked that every lookup
   * succeeded.
   */
  private ActivityLeituraPulseiraBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteRota, @NonNull CompoundBarcodeView barcodeView,
      @NonNull LinearLayout headerLayout, @NonNull EditText hiddenInput,
      @NonNull ImageView iconHeader, @NonNull LinearLayout main,
      @NonNull LinearLayout painelContadores, @NonNull LinearLayout painelInferior,
      @NonNull LinearLayout painelRota, @NonNull MaterialTextView textEventoTitulo,
      @NonNull TextInputLayout textInputRota, @NonNull MaterialTextView txtEvento,
      @NonNull MaterialTextView txtLidosParticipantes,
      @NonNull MaterialTextView txtRestantesParticipantes, @NonNull MaterialTextView txtStatus,
      @NonNull MaterialTextView txtTitulo, @NonNull MaterialTextView txtTotalParticipantes,
      @NonNull MaterialTextView txtUsuario) {
    this.rootView = rootView;
    this.autoCompleteRota = autoCompleteRota;
    this.barcodeView = barcodeView;
    this.headerLayout = headerLayout;
    this.hiddenInput = hiddenInput;
    this.iconHeader = iconHeader;
    this.main = main;
    this.painelContadores = painelContadores;
    this.painelInferior = painelInferior;
    this.painelRota = painelRota;
    this.textEventoTitulo = textEventoTitulo;
    this.textInputRota = textInputRota;
    this.txtEvento = txtEvento;
    this.txtLidosParticipantes = txtLidosParticipantes;
    this.txtRestantesParticipantes = txtRestantesParticipantes;
    this.txtStatus = txtStatus;
    this.txtTitulo = txtTitulo;
    this.txtTotalParticipantes = txtTotalParticipantes;
    this.txtUsuario = txtUsuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeituraPulseiraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeituraPulseiraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. This way root is the inflated
    // layout rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_leitura_pulseira, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the children from the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityLeituraPulseiraBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that failed, so the
    // code after the block can name the missing view.
    missingId: {
      id = R.id.autoCompleteRota;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // main is taken from the root directly.
      AutoCompleteTextView autoCompleteRota = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRota == null) {
        break missingId;
      }

      id = R.id.barcodeView;
      CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hiddenInput;
      EditText hiddenInput = ViewBindings.findChildViewById(rootView, id);
      if (hiddenInput == null) {
        break missingId;
      }

      id = R.id.iconHeader;
      ImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. id still holds
      // R.id.iconHeader here, but no break can follow this step.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.painelContadores;
      LinearLayout painelContadores = ViewBindings.findChildViewById(rootView, id);
      if (painelContadores == null) {
        break missingId;
      }

      id = R.id.painelInferior;
      LinearLayout painelInferior = ViewBindings.findChildViewById(rootView, id);
      if (painelInferior == null) {
        break missingId;
      }

      id = R.id.painelRota;
      LinearLayout painelRota = ViewBindings.findChildViewById(rootView, id);
      if (painelRota == null) {
        break missingId;
      }

      id = R.id.textEventoTitulo;
      MaterialTextView textEventoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textEventoTitulo == null) {
        break missingId;
      }

      id = R.id.textInputRota;
      TextInputLayout textInputRota = ViewBindings.findChildViewById(rootView, id);
      if (textInputRota == null) {
        break missingId;
      }

      id = R.id.txtEvento;
      MaterialTextView txtEvento = ViewBindings.findChildViewById(rootView, id);
      if (txtEvento == null) {
        break missingId;
      }

      id = R.id.txtLidosParticipantes;
      MaterialTextView txtLidosParticipantes = ViewBindings.findChildViewById(rootView, id);
      if (txtLidosParticipantes == null) {
        break missingId;
      }

      id = R.id.txtRestantesParticipantes;
      MaterialTextView txtRestantesParticipantes = ViewBindings.findChildViewById(rootView, id);
      if (txtRestantesParticipantes == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      MaterialTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitulo;
      MaterialTextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      id = R.id.txtTotalParticipantes;
      MaterialTextView txtTotalParticipantes = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalParticipantes == null) {
        break missingId;
      }

      id = R.id.txtUsuario;
      MaterialTextView txtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. rootView is passed both as the private root
      // and, through main, as a public field.
      return new ActivityLeituraPulseiraBinding((LinearLayout) rootView, autoCompleteRota,
          barcodeView, headerLayout, hiddenInput, iconHeader, main, painelContadores,
          painelInferior, painelRota, textEventoTitulo, textInputRota, txtEvento,
          txtLidosParticipantes, txtRestantesParticipantes, txtStatus, txtTitulo,
          txtTotalParticipantes, txtUsuario);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException for an id that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txtStatus gives a message ending in id/txtStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
