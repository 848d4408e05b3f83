/*
 * Binding for the item_home_rev row, with two lists: rev, which LineScrollListener reads for the
 * visible slide entry, and revLin.
 */
package com.tellerel.core.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tellerel.core.R;

public final class ItemHomeRevBinding extends BaseBinding {
    public final RecyclerView rev, revLin;

    public ItemHomeRevBinding(View root) {
        super(root);
        rev = root.findViewById(R.id.rev);
        revLin = root.findViewById(R.id.rev_lin);
    }
}
