/*
 * Binds the activity_menu layout and sends clicks on its three counter panels to MenuActivity. The
 * public constructor has mapBindings collect 35 views into slots, and the private one passes them
 * to ActivityMenuBinding's fields. Shared state is mDirtyFlags, read and written under
 * synchronized(this): invalidateAll sets 0x2, setActivity sets 0x1, and executeBindings swaps the
 * flags to 0 and acts only on 0x2. Clicks pass through the three callback OnClickListener objects
 * into _internalCallbackOnClick, which reads mActivity when the click happens and calls the
 * matching MenuActivity method.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.logpax_evento.v2.BR;
import com.app.logpax_evento.v2.R;

/**
 * Slot 0 is the root (tag "layout/activity_menu_0"); slots 1-3 are the counter panels total, read
 * and remaining (tags "binding_1".."binding_3"), each forwarding clicks with source ID 1-3.
 */
public class ActivityMenuBindingImpl extends ActivityMenuBinding implements com.app.logpax_evento.v2.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4-34. Slots 0-3 are found by tag instead, as the class comment
        // lists.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appIcon, 4);
        sViewsWithIds.put(R.id.autoCompleteRota, 5);
        sViewsWithIds.put(R.id.btnAdm, 6);
        sViewsWithIds.put(R.id.btnAssociarPulseira, 7);
        sViewsWithIds.put(R.id.btnCheckPoints, 8);
        sViewsWithIds.put(R.id.btnConfiguracoes, 9);
        sViewsWithIds.put(R.id.btnConfiguracoes_Rodape, 10);
        sViewsWithIds.put(R.id.btnLerPulseira, 11);
        sViewsWithIds.put(R.id.btnListaParticipantes, 12);
        sViewsWithIds.put(R.id.btnPDV, 13);
        sViewsWithIds.put(R.id.btnSair, 14);
        sViewsWithIds.put(R.id.centralButtons, 15);
        sViewsWithIds.put(R.id.footerStatus, 16);
        sViewsWithIds.put(R.id.headerLayout, 17);
        sViewsWithIds.put(R.id.painelContadores, 18);
        sViewsWithIds.put(R.id.painelRota, 19);
        sViewsWithIds.put(R.id.textEventoTitulo, 20);
        sViewsWithIds.put(R.id.textGps, 21);
        sViewsWithIds.put(R.id.textGpsTitulo, 22);
        sViewsWithIds.put(R.id.textHorario, 23);
        sViewsWithIds.put(R.id.textHorarioTitulo, 24);
        sViewsWithIds.put(R.id.textInputRota, 25);
        sViewsWithIds.put(R.id.textNomeApp, 26);
        sViewsWithIds.put(R.id.textStatusSincronia, 27);
        sViewsWithIds.put(R.id.textStatusTitulo, 28);
        sViewsWithIds.put(R.id.textVersaoApp, 29);
        sViewsWithIds.put(R.id.txtEvento, 30);
        sViewsWithIds.put(R.id.txtLidosParticipantes, 31);
        sViewsWithIds.put(R.id.txtLogin, 32);
        sViewsWithIds.put(R.id.txtRestantesParticipantes, 33);
        sViewsWithIds.put(R.id.txtTotalParticipantes, 34);
    }
    /**
     * One listener per counter panel, each carrying its source id. They are created once in the
     * constructor and only attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots, indexes 0 to 34: the four tagged views plus the 31 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not slot order,
        // which is why slots 2, 3, 1 and 0 come after 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            );
        // Clears the binding tags that mapBindings used to find these four views.
        this.lnLidosParticipantes.setTag(null);
        this.lnRestantesParticipantes.setTag(null);
        this.lnTotalParticipantes.setTag(null);
        this.main.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Each listener forwards to _internalCallbackOnClick with its fixed source id: 1 total, 2
        // read, 3 remaining.
        mCallback1 = new com.app.logpax_evento.v2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.app.logpax_evento.v2.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.app.logpax_evento.v2.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x2, so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.app.logpax_evento.v2.ui.MenuActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set. Listeners are not re-attached, and none need to be, because the click
     * handler reads mActivity at click time.
     */
    public void setActivity(@Nullable com.app.logpax_evento.v2.ui.MenuActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.lnLidosParticipantes.setOnClickListener(mCallback2);
            this.lnRestantesParticipantes.setOnClickListener(mCallback3);
            this.lnTotalParticipantes.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.app.logpax_evento.v2.ui.MenuActivity activity = mActivity;
        if (activity == null) return;
        switch(sourceId) {
            case 1: activity.showPaxTotal(callbackArg_0); break;
            case 2: activity.showPaxLidos(callbackArg_0); break;
            case 3: activity.showPaxRestantes(callbackArg_0); break;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
