/*
 * Exposes an ImageView and a MaterialTextView found under a LinearLayout root, which is also
 * available as main. Instances come from inflate, which builds the layout and defers to bind, or
 * from bind on an existing tree. bind throws naming the first id it cannot find.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding Gerado automaticamente para o layout activity_main.xml.
 * O Binding é uma classe que seleciona as views de um layout XML para gerar um objeto com
 * referências diretas a elas.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialTextView txtAppName;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout main, @NonNull MaterialTextView txtAppName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.main = main;
    this.txtAppName = txtAppName;
  }

  @Override
  @MainThread
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own view; addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. A missing imgLogo leaves id at R.id.imgLogo; a missing
    // txtAppName leaves it at R.id.txtAppName. Either case breaks out before construction.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // main is the root itself, so a root that is not a LinearLayout fails here with
      // ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.txtAppName;
      MaterialTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, imgLogo, main, txtAppName);
    }
    // Turns the id from the failed lookup into its resource name, package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
