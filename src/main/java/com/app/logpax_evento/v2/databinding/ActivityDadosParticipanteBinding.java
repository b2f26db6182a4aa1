/*
 * Binds a layout rooted at a LinearLayout to twelve views: four MaterialButtons, an ImageView and
 * seven TextViews. inflate creates the tree without attaching it, optionally adds it to a parent,
 * and hands the root to bind. bind looks up all twelve views by id in a fixed order and builds the
 * binding only if every one exists; otherwise it throws an exception naming the first one absent.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.button.MaterialButton;

/**
 * Unlike the other bindings, no field aliases the root; it is reachable only through getRoot.
 */
public final class ActivityDadosParticipanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnLigar;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnWhatsapp;

  /**
   * Typed as ImageView, so bind's lookup result is cast to it; a view of another class under
   * imgFoto throws ClassCastException.
   */
  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final TextView txtContato;

  @NonNull
  public final TextView txtCpf;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEndereco;

  @NonNull
  public final TextView txtNome;

  @NonNull
  public final TextView txtPais;

  @NonNull
  public final TextView txtStatusCheckin;

  /**
   * Private and reached only from bind, after every view has been found.
   */
  private ActivityDadosParticipanteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEmail, @NonNull MaterialButton btnLigar,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnWhatsapp,
      @NonNull ImageView imgFoto, @NonNull TextView txtContato, @NonNull TextView txtCpf,
      @NonNull TextView txtEmail, @NonNull TextView txtEndereco, @NonNull TextView txtNome,
      @NonNull TextView txtPais, @NonNull TextView txtStatusCheckin) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnLigar = btnLigar;
    this.btnOk = btnOk;
    this.btnWhatsapp = btnWhatsapp;
    this.imgFoto = imgFoto;
    this.txtContato = txtContato;
    this.txtCpf = txtCpf;
    this.txtEmail = txtEmail;
    this.txtEndereco = txtEndereco;
    this.txtNome = txtNome;
    this.txtPais = txtPais;
    this.txtStatusCheckin = txtStatusCheckin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is created detached.
   */
  @NonNull
  public static ActivityDadosParticipanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDadosParticipanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_dados_participante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDadosParticipanteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the id before searching, so a null result can break out with that id still
    // set; the search goes in field order and stops at the first miss.
    missingId: {
      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnLigar;
      MaterialButton btnLigar = ViewBindings.findChildViewById(rootView, id);
      if (btnLigar == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgFoto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.txtContato;
      TextView txtContato = ViewBindings.findChildViewById(rootView, id);
      if (txtContato == null) {
        break missingId;
      }

      id = R.id.txtCpf;
      TextView txtCpf = ViewBindings.findChildViewById(rootView, id);
      if (txtCpf == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEndereco;
      TextView txtEndereco = ViewBindings.findChildViewById(rootView, id);
      if (txtEndereco == null) {
        break missingId;
      }

      id = R.id.txtNome;
      TextView txtNome = ViewBindings.findChildViewById(rootView, id);
      if (txtNome == null) {
        break missingId;
      }

      id = R.id.txtPais;
      TextView txtPais = ViewBindings.findChildViewById(rootView, id);
      if (txtPais == null) {
        break missingId;
      }

      // Last lookup; falling through to the constructor call means all twelve views were found.
      id = R.id.txtStatusCheckin;
      TextView txtStatusCheckin = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusCheckin == null) {
        break missingId;
      }

      return new ActivityDadosParticipanteBinding((LinearLayout) rootView, btnEmail, btnLigar,
          btnOk, btnWhatsapp, imgFoto, txtContato, txtCpf, txtEmail, txtEndereco, txtNome, txtPais,
          txtStatusCheckin);
    }
    // Only reached after a break: getResourceName turns the recorded id into a readable name, so a
    // layout missing only btnOk yields a message ending in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
