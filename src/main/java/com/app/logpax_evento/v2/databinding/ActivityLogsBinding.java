/*
 * Binds the logs screen's views: two Buttons, a nested LinearLayout, an ImageView, a RecyclerView
 * and two MaterialTextViews, under a LinearLayout root. inflate creates the layout unattached,
 * adds it to parent on request, and delegates to bind. bind resolves each id in turn and throws at
 * the first one missing, so the private constructor only ever receives views that were found.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.logpax_evento.v2.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding Gerado automaticamente para o layout activity_logs.xml.
 */
public final class ActivityLogsBinding implements ViewBinding {
  /**
   * The object getRoot hands out; main is the same view, cast again in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompartilharLogs;

  @NonNull
  public final Button btnZerarLogs;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerLogs;

  @NonNull
  public final MaterialTextView txtTitulo;

  @NonNull
  public final MaterialTextView txtUsuario;

  private ActivityLogsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCompartilharLogs,
      @NonNull Button btnZerarLogs, @NonNull LinearLayout headerLayout,
      @NonNull ImageView iconHeader, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerLogs, @NonNull MaterialTextView txtTitulo,
      @NonNull MaterialTextView txtUsuario) {
    this.rootView = rootView;
    this.btnCompartilharLogs = btnCompartilharLogs;
    this.btnZerarLogs = btnZerarLogs;
    this.headerLayout = headerLayout;
    this.iconHeader = iconHeader;
    this.main = main;
    this.recyclerLogs = recyclerLogs;
    this.txtTitulo = txtTitulo;
    this.txtUsuario = txtUsuario;
  }

  @Override
  @MainThread
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false makes root the inflated layout rather than parent, and passing parent
   * still gives it matching layout params. A true attachToParent therefore requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's id. The code after the block turns
    // it into the error message.
    missingId: {
      id = R.id.btnCompartilharLogs;
      Button btnCompartilharLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartilharLogs == null) {
        break missingId;
      }

      id = R.id.btnZerarLogs;
      Button btnZerarLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnZerarLogs == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // headerLayout is a nested LinearLayout found by id. It is a different view from main, which
      // is the root itself.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconHeader;
      ImageView iconHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconHeader == null) {
        break missingId;
      }

      // No lookup is needed; a root of another type fails with ClassCastException rather than the
      // missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerLogs;
      RecyclerView recyclerLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLogs == null) {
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

      // Reached only when all seven lookups succeeded, so every argument is non-null.
      return new ActivityLogsBinding((LinearLayout) rootView, btnCompartilharLogs, btnZerarLogs,
          headerLayout, iconHeader, main, recyclerLogs, txtTitulo, txtUsuario);
    }
    // For example, if recyclerLogs is missing, the four views before it were found, id holds
    // R.id.recyclerLogs, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
