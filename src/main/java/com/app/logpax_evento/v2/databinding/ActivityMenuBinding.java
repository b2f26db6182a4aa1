/*
 * Exposes the menu screen's views as fields for the data binding library: ImageButtons,
 * MaterialButtons, an AutoCompleteTextView, a TextInputLayout, several LinearLayout panels and
 * many MaterialTextViews. Unlike the view-binding classes, it neither finds views nor checks for
 * missing ids itself; every view arrives through the protected constructor. The static inflate and
 * bind methods ask the library for the binding of R.layout.activity_menu and return it as this
 * type. Besides the views, it carries one bindable variable, a MenuActivity, read through
 * getActivity and written through setActivity, which a concrete subclass must implement. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.ui.MenuActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Declared abstract, so callers never construct it; they receive an instance from the static
 * factories below.
 */
public abstract class ActivityMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AutoCompleteTextView autoCompleteRota;

  @NonNull
  public final ImageButton btnAdm;

  @NonNull
  public final MaterialButton btnAssociarPulseira;

  @NonNull
  public final MaterialButton btnCheckPoints;

  @NonNull
  public final ImageButton btnConfiguracoes;

  @NonNull
  public final MaterialTextView btnConfiguracoesRodape;

  @NonNull
  public final MaterialButton btnLerPulseira;

  @NonNull
  public final MaterialButton btnListaParticipantes;

  @NonNull
  public final ImageButton btnPDV;

  @NonNull
  public final ImageButton btnSair;

  @NonNull
  public final LinearLayout centralButtons;

  @NonNull
  public final LinearLayout footerStatus;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout lnLidosParticipantes;

  @NonNull
  public final LinearLayout lnRestantesParticipantes;

  @NonNull
  public final LinearLayout lnTotalParticipantes;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout painelContadores;

  @NonNull
  public final LinearLayout painelRota;

  @NonNull
  public final MaterialTextView textEventoTitulo;

  @NonNull
  public final MaterialTextView textGps;

  @NonNull
  public final MaterialTextView textGpsTitulo;

  @NonNull
  public final MaterialTextView textHorario;

  @NonNull
  public final MaterialTextView textHorarioTitulo;

  @NonNull
  public final TextInputLayout textInputRota;

  @NonNull
  public final MaterialTextView textNomeApp;

  @NonNull
  public final MaterialTextView textStatusSincronia;

  @NonNull
  public final MaterialTextView textStatusTitulo;

  @NonNull
  public final MaterialTextView textVersaoApp;

  @NonNull
  public final MaterialTextView txtEvento;

  @NonNull
  public final MaterialTextView txtLidosParticipantes;

  @NonNull
  public final MaterialTextView txtLogin;

  @NonNull
  public final MaterialTextView txtRestantesParticipantes;

  @NonNull
  public final MaterialTextView txtTotalParticipantes;

  @Bindable
  protected MenuActivity mActivity;

  /**
   * The first three arguments go straight to ViewDataBinding. The views that follow are stored
   * exactly as given, in the same order as the fields.
   */
  protected ActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, AutoCompleteTextView autoCompleteRota, ImageButton btnAdm,
      MaterialButton btnAssociarPulseira, MaterialButton btnCheckPoints, ImageButton btnConfiguracoes,
      MaterialTextView btnConfiguracoesRodape, MaterialButton btnLerPulseira,
      MaterialButton btnListaParticipantes, ImageButton btnPDV, ImageButton btnSair,
      LinearLayout centralButtons, LinearLayout footerStatus, LinearLayout headerLayout,
      LinearLayout lnLidosParticipantes, LinearLayout lnRestantesParticipantes,
      LinearLayout lnTotalParticipantes, LinearLayout main, LinearLayout painelContadores,
      LinearLayout painelRota, MaterialTextView textEventoTitulo, MaterialTextView textGps,
      MaterialTextView textGpsTitulo, MaterialTextView textHorario, MaterialTextView textHorarioTitulo,
      TextInputLayout textInputRota, MaterialTextView textNomeApp, MaterialTextView textStatusSincronia,
      MaterialTextView textStatusTitulo, MaterialTextView textVersaoApp, MaterialTextView txtEvento,
      MaterialTextView txtLidosParticipantes, MaterialTextView txtLogin,
      MaterialTextView txtRestantesParticipantes, MaterialTextView txtTotalParticipantes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.autoCompleteRota = autoCompleteRota;
    this.btnAdm = btnAdm;
    this.btnAssociarPulseira = btnAssociarPulseira;
    this.btnCheckPoints = btnCheckPoints;
    this.btnConfiguracoes = btnConfiguracoes;
    this.btnConfiguracoesRodape = btnConfiguracoesRodape;
    this.btnLerPulseira = btnLerPulseira;
    this.btnListaParticipantes = btnListaParticipantes;
    this.btnPDV = btnPDV;
    this.btnSair = btnSair;
    this.centralButtons = centralButtons;
    this.footerStatus = footerStatus;
    this.headerLayout = headerLayout;
    this.lnLidosParticipantes = lnLidosParticipantes;
    this.lnRestantesParticipantes = lnRestantesParticipantes;
    this.lnTotalParticipantes = lnTotalParticipantes;
    this.main = main;
    this.painelContadores = painelContadores;
    this.painelRota = painelRota;
    this.textEventoTitulo = textEventoTitulo;
    this.textGps = textGps;
    this.textGpsTitulo = textGpsTitulo;
    this.textHorario = textHorario;
    this.textHorarioTitulo = textHorarioTitulo;
    this.textInputRota = textInputRota;
    this.textNomeApp = textNomeApp;
    this.textStatusSincronia = textStatusSincronia;
    this.textStatusTitulo = textStatusTitulo;
    this.textVersaoApp = textVersaoApp;
    this.txtEvento = txtEvento;
    this.txtLidosParticipantes = txtLidosParticipantes;
    this.txtLogin = txtLogin;
    this.txtRestantesParticipantes = txtRestantesParticipantes;
    this.txtTotalParticipantes = txtTotalParticipantes;
  }

  /**
   * Abstract: the concrete subclass supplies this setter, and a null activity is allowed.
   */
  public abstract void setActivity(@Nullable MenuActivity activity);

  /**
   * Returns mActivity as last assigned, or null if nothing has assigned it yet.
   */
  @Nullable
  public MenuActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. attachToRoot is forwarded to the library rather than
   * handled with addView here.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in one of the two inflateInternal calls with
   * R.layout.activity_menu. They differ only in whether a parent and attach flag are passed
   * through.
   */
  @NonNull
  @Deprecated
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the overload it calls passes null and false to inflateInternal.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, null, false, component);
  }

  /**
   * Binds an existing view with the default component. The view should be the root of the
   * activity_menu layout, since the result is cast to this type.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed by R.layout.activity_menu, and its ViewDataBinding result is
    // cast to ActivityMenuBinding.
    return (ActivityMenuBinding)bind(component, view, R.layout.activity_menu);
  }
}
