/*
 * Binds the login screen's views: an ImageView, three MaterialTextViews' worth of labels minus
 * one, two TextInputEditTexts, a CheckBox and a MaterialButton, under a LinearLayout root. inflate
 * builds the layout without attaching it, optionally adds it to a parent, and passes it to bind.
 * bind looks up every required id in a fixed order and throws naming the first one absent, so a
 * returned binding carries no null view.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding Gerado automaticamente para o layout activity_login.xml.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast object as main, so the two fields refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final MaterialTextView appName;

  @NonNull
  public final MaterialButton btnEntrar;

  @NonNull
  public final CheckBox chkLembrarSenha;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtSenha;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialTextView textVersaoApp;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull MaterialTextView appName, @NonNull MaterialButton btnEntrar,
      @NonNull CheckBox chkLembrarSenha, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtSenha, @NonNull LinearLayout main,
      @NonNull MaterialTextView textVersaoApp) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.btnEntrar = btnEntrar;
    this.chkLembrarSenha = chkLembrarSenha;
    this.edtEmail = edtEmail;
    this.edtSenha = edtSenha;
    this.main = main;
    this.textVersaoApp = textVersaoApp;
  }

  @Override
  @MainThread
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout's own root, then attaches it
   * by hand. A true attachToParent with a null parent throws on addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, which skips
    // construction.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      MaterialTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnEntrar;
      MaterialButton btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.chkLembrarSenha;
      CheckBox chkLembrarSenha = ViewBindings.findChildViewById(rootView, id);
      if (chkLembrarSenha == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtSenha;
      TextInputEditText edtSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtSenha == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it adds no missing-id case. A root that is
      // not a LinearLayout raises ClassCastException instead of the message below.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textVersaoApp;
      // This is the last lookup; reaching the constructor means all seven child views were found.
      MaterialTextView textVersaoApp = ViewBindings.findChildViewById(rootView, id);
      if (textVersaoApp == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, appIcon, appName, btnEntrar,
          chkLembrarSenha, edtEmail, edtSenha, main, textVersaoApp);
    }
    // Example: if the layout passed in has no chkLembrarSenha, the three earlier lookups succeed,
    // id is R.id.chkLembrarSenha, and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
