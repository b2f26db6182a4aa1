/*
 * Declares the typed holder for the views of the frente-caixa layout, built on the data-binding
 * base class. A concrete subclass looks up the views, passes them to the protected constructor,
 * and each is kept in a public final field; the subclass also supplies setActivity. Every static
 * inflate and bind method ends in the overload that takes a component, using DataBindingUtil's
 * default component when none is given. That overload then calls ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_frente_caixa. The activity variable is held in mActivity, which
 * the subclass writes and getActivity reads.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.ui.FrenteCaixaActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityFrenteCaixaBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFinalizarVenda;

  @NonNull
  public final MaterialButton btnLerPulseira;

  @NonNull
  public final MaterialButton btnLimparCarrinho;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout painelCarrinho;

  @NonNull
  public final LinearLayout painelConteudo;

  @NonNull
  public final LinearLayout painelParticipante;

  @NonNull
  public final LinearLayout painelProdutos;

  @NonNull
  public final RecyclerView rvCarrinho;

  @NonNull
  public final RecyclerView rvProdutos;

  @NonNull
  public final MaterialTextView txtCarrinho;

  @NonNull
  public final MaterialTextView txtParticipante;

  @NonNull
  public final MaterialTextView txtSaldo;

  @NonNull
  public final MaterialTextView txtTitulo;

  @NonNull
  public final MaterialTextView txtTotalItens;

  @NonNull
  public final MaterialTextView txtTotalVenda;

  @NonNull
  public final MaterialTextView txtUsuario;

  /**
   * Written by the subclass's setActivity and read back by getActivity; null means no activity is
   * attached.
   */
  @Bindable
  protected FrenteCaixaActivity mActivity;

  /**
   * Receives views the subclass has already resolved. _localFieldCount goes unchanged to
   * ViewDataBinding, and the implementation passes 0 because it watches no observable fields.
   */
  protected ActivityFrenteCaixaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFinalizarVenda, MaterialButton btnLerPulseira,
      MaterialButton btnLimparCarrinho, LinearLayout headerLayout, ImageView iconHeader,
      LinearLayout main, LinearLayout painelCarrinho, LinearLayout painelConteudo,
      LinearLayout painelParticipante, LinearLayout painelProdutos, RecyclerView rvCarrinho,
      RecyclerView rvProdutos, MaterialTextView txtCarrinho, MaterialTextView txtParticipante,
      MaterialTextView txtSaldo, MaterialTextView txtTitulo, MaterialTextView txtTotalItens,
      MaterialTextView txtTotalVenda, MaterialTextView txtUsuario) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinalizarVenda = btnFinalizarVenda;
    this.btnLerPulseira = btnLerPulseira;
    this.btnLimparCarrinho = btnLimparCarrinho;
    this.headerLayout = headerLayout;
    this.iconHeader = iconHeader;
    this.main = main;
    this.painelCarrinho = painelCarrinho;
    this.painelConteudo = painelConteudo;
    this.painelParticipante = painelParticipante;
    this.painelProdutos = painelProdutos;
    this.rvCarrinho = rvCarrinho;
    this.rvProdutos = rvProdutos;
    this.txtCarrinho = txtCarrinho;
    this.txtParticipante = txtParticipante;
    this.txtSaldo = txtSaldo;
    this.txtTitulo = txtTitulo;
    this.txtTotalItens = txtTotalItens;
    this.txtTotalVenda = txtTotalVenda;
    this.txtUsuario = txtUsuario;
  }

  /**
   * The implementation stores the value, marks it dirty under a lock, notifies BR.activity
   * observers and requests a rebind.
   */
  public abstract void setActivity(@Nullable FrenteCaixaActivity activity);

  @Nullable
  public FrenteCaixaActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFrenteCaixaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFrenteCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrenteCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with a fixed layout id, so the returned
    // binding always matches activity_frente_caixa.
    return ViewDataBinding.<ActivityFrenteCaixaBinding>inflateInternal(inflater, R.layout.activity_frente_caixa, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFrenteCaixaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFrenteCaixaBinding>inflateInternal(inflater, R.layout.activity_frente_caixa, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityFrenteCaixaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrenteCaixaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_frente_caixa, because the base bind picks the
    // binding class by that layout id.
    return (ActivityFrenteCaixaBinding)bind(component, view, R.layout.activity_frente_caixa);
  }
}
