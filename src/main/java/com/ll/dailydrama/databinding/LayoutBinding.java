/*
 * Base for the hand-kept bindings. The constructor tags the root so the binding can be found from
 * it. A typed setter calls invalidateAll, which marks the binding dirty and asks for a rebind. The
 * rebind runs executeBindings, which clears the flag and lets the subclass fill its views in
 * bindVariables.
 */
package com.ll.dailydrama.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the hand-kept binding classes share: the root is tagged so DataBindingUtil finds the binding,
 * and a layout with variables fills its views in bindVariables, as generated executeBindings would.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    /**
     * Starts true so the first rebind fills the views; hasPendingBindings reports this flag.
     */
    private boolean dirty = true;

    protected LayoutBinding(Object component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    protected void bindVariables() {
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        bindVariables();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    /**
     * Always false, so values arrive only through the subclasses' typed setters, never by variable
     * id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
