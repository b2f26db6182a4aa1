/*
 * Concrete binding for the frente-caixa layout that resolves its views once, wires a click on
 * iconHeader to the activity's voltar, and tracks pending work in a two-bit dirty mask. The
 * constructor maps 19 view slots through mapBindings, passes them to the parent in its parameter
 * order, creates the click callback and marks everything dirty. setActivity and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears the mask, and attaches the listener only for the invalidate-all bit. The listener reads
 * mActivity at click time, so a later setActivity takes effect without attaching it again.
 */
package com.app.logpax_evento.v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.logpax_evento.v2.BR;
import com.app.logpax_evento.v2.R;

public class ActivityFrenteCaixaBindingImpl extends ActivityFrenteCaixaBinding implements com.app.logpax_evento.v2.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (main) and 1 (iconHeader)
        // have no entry here and are found through their tags, which is why the constructor clears
        // those two tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.txtTitulo, 3);
        sViewsWithIds.put(R.id.txtUsuario, 4);
        sViewsWithIds.put(R.id.painelParticipante, 5);
        sViewsWithIds.put(R.id.txtParticipante, 6);
        sViewsWithIds.put(R.id.txtSaldo, 7);
        sViewsWithIds.put(R.id.btnLerPulseira, 8);
        sViewsWithIds.put(R.id.painelConteudo, 9);
        sViewsWithIds.put(R.id.painelProdutos, 10);
        sViewsWithIds.put(R.id.rvProdutos, 11);
        sViewsWithIds.put(R.id.painelCarrinho, 12);
        sViewsWithIds.put(R.id.txtCarrinho, 13);
        sViewsWithIds.put(R.id.txtTotalItens, 14);
        sViewsWithIds.put(R.id.txtTotalVenda, 15);
        sViewsWithIds.put(R.id.rvCarrinho, 16);
        sViewsWithIds.put(R.id.btnLimparCarrinho, 17);
        sViewsWithIds.put(R.id.btnFinalizarVenda, 18);
    }
    /**
     * The only click handler, built once with source id 1 and routed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFrenteCaixaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFrenteCaixaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count. Slots are cast in the parent's
        // parameter order, e.g. bindings[18] is btnFinalizarVenda and bindings[0] is main.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.iconHeader.setTag(null);
        this.main.setTag(null);
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        mCallback1 = new com.app.logpax_evento.v2.generated.callback.OnClickListener(this, 1);
        // Leaves the mask at 0x2 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it. 0x2 alone makes executeBindings
                // attach the listener, and a pending 0x1 has no binding work of its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts at all ones until the constructor's
            // invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted and any other id returns false. A value that is not a
        // FrenteCaixaActivity throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.app.logpax_evento.v2.ui.FrenteCaixaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null activity is accepted and makes clicks on iconHeader do nothing.
     */
    public void setActivity(@Nullable com.app.logpax_evento.v2.ui.FrenteCaixaActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is ever observed, so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a bit set while binding runs causes another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.logpax_evento.v2.ui.FrenteCaixaActivity activity = mActivity;
        // Only the invalidate-all bit attaches the listener. A mask of 0x1 from setActivity alone
        // skips this, since each click reads the current activity.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconHeader.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.logpax_evento.v2.ui.FrenteCaixaActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.voltar();
        }
    }
    /**
     * 0x1 marks a new activity and 0x2 a full rebind. The all-ones start value reads as pending
     * until the constructor sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
