/*
 * Binding for a section row: title, tag and subtitle texts and a RecyclerView, all found by id
 * once in the constructor.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tellerel.core.R;

public final class ItemHomeYx2Binding extends BaseBinding {
    public final TextView title, tag, subTitle;
    public final RecyclerView rev;

    public ItemHomeYx2Binding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        tag = root.findViewById(R.id.tag);
        subTitle = root.findViewById(R.id.sub_title);
        rev = root.findViewById(R.id.rev);
    }
}
