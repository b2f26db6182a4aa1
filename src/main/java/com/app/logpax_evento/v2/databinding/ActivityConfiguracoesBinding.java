/*
 * Binds a layout rooted at a LinearLayout to thirteen public view fields, among them buttons, a
 * spinner, a switch, a toolbar and several text views. inflate creates the view tree and passes
 * its root to bind, which fetches twelve children by id and reuses the root itself as main. The
 * constructor only stores what bind found, so a binding never exists with a missing view.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityConfiguracoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor and non-null once bind returns.
   */
  @NonNull
  public final MaterialButton btnLog;

  @NonNull
  public final MaterialButton btnSincronia;

  @NonNull
  public final MaterialTextView lblModoLeitura;

  /**
   * Not looked up by id: holds the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinnerModoLeitura;

  /**
   * bind casts the lookup result to this type, so a view of a different class under the switchGps
   * id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwitchCompat switchGps;

  @NonNull
  public final AppCompatTextView textLblLog;

  @NonNull
  public final AppCompatTextView textLblStatusSincronia;

  @NonNull
  public final AppCompatTextView textStatusSincronia;

  @NonNull
  public final AppCompatTextView textVersaoApp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtGps;

  @NonNull
  public final AppCompatTextView txtLogin;

  /**
   * Private: bind is the only caller, which is why every argument is known to be non-null.
   */
  private ActivityConfiguracoesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLog, @NonNull MaterialButton btnSincronia,
      @NonNull MaterialTextView lblModoLeitura, @NonNull LinearLayout main,
      @NonNull Spinner spinnerModoLeitura, @NonNull SwitchCompat switchGps,
      @NonNull AppCompatTextView textLblLog, @NonNull AppCompatTextView textLblStatusSincronia,
      @NonNull AppCompatTextView textStatusSincronia, @NonNull AppCompatTextView textVersaoApp,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView txtGps,
      @NonNull AppCompatTextView txtLogin) {
    this.rootView = rootView;
    this.btnLog = btnLog;
    this.btnSincronia = btnSincronia;
    this.lblModoLeitura = lblModoLeitura;
    this.main = main;
    this.spinnerModoLeitura = spinnerModoLeitura;
    this.switchGps = switchGps;
    this.textLblLog = textLblLog;
    this.textLblStatusSincronia = textLblStatusSincronia;
    this.textStatusSincronia = textStatusSincronia;
    this.textVersaoApp = textVersaoApp;
    this.toolbar = toolbar;
    this.txtGps = txtGps;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; with attachToParent true
    // the view is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_configuracoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracoesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so that, when a lookup returns null and breaks out, the id of
    // that first missing view is still held below; views later in the list are not searched.
    missingId: {
      id = R.id.btnLog;
      MaterialButton btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btnSincronia;
      MaterialButton btnSincronia = ViewBindings.findChildViewById(rootView, id);
      if (btnSincronia == null) {
        break missingId;
      }

      id = R.id.lblModoLeitura;
      MaterialTextView lblModoLeitura = ViewBindings.findChildViewById(rootView, id);
      if (lblModoLeitura == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      // The layout id is spinner_modo_leitura, while the field name is its camel-case form.
      id = R.id.spinner_modo_leitura;
      Spinner spinnerModoLeitura = ViewBindings.findChildViewById(rootView, id);
      if (spinnerModoLeitura == null) {
        break missingId;
      }

      id = R.id.switchGps;
      SwitchCompat switchGps = ViewBindings.findChildViewById(rootView, id);
      if (switchGps == null) {
        break missingId;
      }

      id = R.id.textLblLog;
      AppCompatTextView textLblLog = ViewBindings.findChildViewById(rootView, id);
      if (textLblLog == null) {
        break missingId;
      }

      id = R.id.textLblStatusSincronia;
      AppCompatTextView textLblStatusSincronia = ViewBindings.findChildViewById(rootView, id);
      if (textLblStatusSincronia == null) {
        break missingId;
      }

      id = R.id.textStatusSincronia;
      AppCompatTextView textStatusSincronia = ViewBindings.findChildViewById(rootView, id);
      if (textStatusSincronia == null) {
        break missingId;
      }

      id = R.id.textVersaoApp;
      AppCompatTextView textVersaoApp = ViewBindings.findChildViewById(rootView, id);
      if (textVersaoApp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtGps;
      AppCompatTextView txtGps = ViewBindings.findChildViewById(rootView, id);
      if (txtGps == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twelve children were found.
      id = R.id.txtLogin;
      AppCompatTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      return new ActivityConfiguracoesBinding((LinearLayout) rootView, btnLog, btnSincronia,
          lblModoLeitura, main, spinnerModoLeitura, switchGps, textLblLog, textLblStatusSincronia,
          textStatusSincronia, textVersaoApp, toolbar, txtGps, txtLogin);
    }
    // Builds the error from the resource name of the id that failed, so a missing toolbar reports
    // its id/toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
