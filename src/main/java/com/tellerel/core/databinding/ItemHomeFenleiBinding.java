/*
 * Binding for the category row; it looks up no child views.
 */
package com.tellerel.core.databinding;

import android.view.View;

public final class ItemHomeFenleiBinding extends BaseBinding {
    public ItemHomeFenleiBinding(View root) {
        super(root);
    }
}
