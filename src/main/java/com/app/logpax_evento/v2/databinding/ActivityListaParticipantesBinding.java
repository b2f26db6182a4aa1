/*
 * Holds direct references to the participant list screen's views: two ImageViews, an EditText,
 * four MaterialButtons, a MaterialButtonToggleGroup and a RecyclerView, all under a LinearLayout
 * root. A caller gets an instance either from inflate, which builds the layout and then hands it
 * to bind, or from bind on a tree that is already inflated. bind checks each required id in turn
 * and throws with the first missing id's resource name. Because the constructor is private and
 * called only after every check passes, no field of a built binding is null.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binding Gerado automaticamente para o layout activity_lista_participantes.xml.
 */
public final class ActivityListaParticipantesBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts the same object for main, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnRealizados;

  @NonNull
  public final MaterialButton btnRestantes;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final MaterialButton btnSemPulseira;

  @NonNull
  public final MaterialButton btnTodos;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final MaterialButtonToggleGroup filtroLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityListaParticipantesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnRealizados,
      @NonNull MaterialButton btnRestantes, @NonNull ImageView btnSearch,
      @NonNull MaterialButton btnSemPulseira, @NonNull MaterialButton btnTodos,
      @NonNull EditText editSearch, @NonNull MaterialButtonToggleGroup filtroLayout,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRealizados = btnRealizados;
    this.btnRestantes = btnRestantes;
    this.btnSearch = btnSearch;
    this.btnSemPulseira = btnSemPulseira;
    this.btnTodos = btnTodos;
    this.editSearch = editSearch;
    this.filtroLayout = filtroLayout;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @MainThread
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaParticipantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so root is the layout's own view and
   * not parent; parent is still passed so the root gets layout params that suit it. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityListaParticipantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lista_participantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaParticipantesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.btnBack;
      // A null result means the tree passed in lacks this id. Checks run in field order, so only
      // the first missing view is ever reported.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRealizados;
      MaterialButton btnRealizados = ViewBindings.findChildViewById(rootView, id);
      if (btnRealizados == null) {
        break missingId;
      }

      id = R.id.btnRestantes;
      MaterialButton btnRestantes = ViewBindings.findChildViewById(rootView, id);
      if (btnRestantes == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSemPulseira;
      MaterialButton btnSemPulseira = ViewBindings.findChildViewById(rootView, id);
      if (btnSemPulseira == null) {
        break missingId;
      }

      id = R.id.btnTodos;
      MaterialButton btnTodos = ViewBindings.findChildViewById(rootView, id);
      if (btnTodos == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.filtroLayout;
      MaterialButtonToggleGroup filtroLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtroLayout == null) {
        break missingId;
      }

      // The root itself serves as main, with no lookup. A root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityListaParticipantesBinding((LinearLayout) rootView, btnBack, btnRealizados,
          btnRestantes, btnSearch, btnSemPulseira, btnTodos, editSearch, filtroLayout, main,
          recyclerView);
    }
    // Reached only through a break. For example, if btnRealizados is absent, btnBack has already
    // been found, id still holds R.id.btnRealizados, and the message ends with that id's resource
    // name in package:id/btnRealizados form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
