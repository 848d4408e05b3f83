/*
 * Binding for the home games fragment's layout, holding the one RecyclerView it finds by id at
 * construction.
 */
package com.tellerel.core.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.tellerel.core.R;

public final class FragmentHomeYxNewBinding extends BaseBinding {
    public final RecyclerView rev;

    public FragmentHomeYxNewBinding(View root) {
        super(root);
        rev = root.findViewById(R.id.rev);
    }
}
