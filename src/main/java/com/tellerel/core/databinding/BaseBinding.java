// Stands for the common part of the binding classes the Android build generates.
package com.tellerel.core.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Bindings without variables: nothing to execute and nothing ever pending.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(View root) {
        // No component and 0 observed fields, so onFieldChange is never reached.
        super((Object) null, root, 0);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
    }

    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    /**
     * Accepts no variable.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object field, int fieldId) { return false; }
}
