/*
 * View binding for the voucher-reading screen, holding 13 named views plus the root of
 * activity_leitura_voucher. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each of 12 children by id and builds an instance only
 * when every one is present; otherwise it throws with the missing id's name. All fields are final
 * and set once, so a binding always refers to the tree it was built from.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class ActivityLeituraVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompoundBarcodeView barcodeView;

  @NonNull
  public final MaterialButton btnConfirmarManual;

  @NonNull
  public final ImageButton btnConsultarParticipante;

  @NonNull
  public final EditText editManual;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconHeader;

  /**
   * Set from the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout painelManual;

  @NonNull
  public final MaterialTextView textEventoTitulo;

  @NonNull
  public final MaterialTextView txtEvento;

  @NonNull
  public final MaterialTextView txtStatus;

  @NonNull
  public final MaterialTextView txtTitulo;

  @NonNull
  public final MaterialTextView txtUsuario;

  /**
   * Private, so bind is the only way to create an instance, after all twelve lookups have
   * succeeded.
   */
  private ActivityLeituraVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull CompoundBarcodeView barcodeView, @NonNull MaterialButton btnConfirmarManual,
      @NonNull ImageButton btnConsultarParticipante, @NonNull EditText editManual,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iconHeader, @NonNull LinearLayout main,
      @NonNull LinearLayout painelManual, @NonNull MaterialTextView textEventoTitulo,
      @NonNull MaterialTextView txtEvento, @NonNull MaterialTextView txtStatus,
      @NonNull MaterialTextView txtTitulo, @NonNull MaterialTextView txtUsuario) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.btnConfirmarManual = btnConfirmarManual;
    this.btnConsultarParticipante = btnConsultarParticipante;
    this.editManual = editManual;
    this.headerLayout = headerLayout;
    this.iconHeader = iconHeader;
    this.main = main;
    this.painelManual = painelManual;
    this.textEventoTitulo = textEventoTitulo;
    this.txtEvento = txtEvento;
    this.txtStatus = txtStatus;
    this.txtTitulo = txtTitulo;
    this.txtUsuario = txtUsuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeituraVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeituraVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand, so root is the inflated layout and not
    // the parent; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_leitura_voucher, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeituraVoucherBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in an
    // exception naming its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed, e.g.
    // R.id.editManual when that view is absent.
    missingId: {
      id = R.id.barcodeView;
      // Searches below rootView and never rootView itself, which is why main is taken from the
      // root directly.
      CompoundBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.btnConfirmarManual;
      MaterialButton btnConfirmarManual = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarManual == null) {
        break missingId;
      }

      id = R.id.btnConsultarParticipante;
      ImageButton btnConsultarParticipante = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultarParticipante == null) {
        break missingId;
      }

      id = R.id.editManual;
      EditText editManual = ViewBindings.findChildViewById(rootView, id);
      if (editManual == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconHeader;
      ImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. id still holds
      // R.id.iconHeader here, but no break follows this step.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.painelManual;
      LinearLayout painelManual = ViewBindings.findChildViewById(rootView, id);
      if (painelManual == null) {
        break missingId;
      }

      id = R.id.textEventoTitulo;
      MaterialTextView textEventoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textEventoTitulo == null) {
        break missingId;
      }

      id = R.id.txtEvento;
      MaterialTextView txtEvento = ViewBindings.findChildViewById(rootView, id);
      if (txtEvento == null) {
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

      id = R.id.txtUsuario;
      MaterialTextView txtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView goes in both as the private root and as
      // main.
      return new ActivityLeituraVoucherBinding((LinearLayout) rootView, barcodeView,
          btnConfirmarManual, btnConsultarParticipante, editManual, headerLayout, iconHeader, main,
          painelManual, textEventoTitulo, txtEvento, txtStatus, txtTitulo, txtUsuario);
    }
    // Runs only after a break, turning the numeric id into a readable name such as one ending in
    // id/painelManual for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
