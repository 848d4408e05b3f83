/*
 * Binding for the item_home_rev1 row, holding the single RecyclerView found by id at construction.
 */
package com.tellerel.core.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tellerel.core.R;

public final class ItemHomeRev1Binding extends BaseBinding {
    public final RecyclerView rev;

    public ItemHomeRev1Binding(View root) {
        super(root);
        rev = root.findViewById(R.id.rev);
    }
}
