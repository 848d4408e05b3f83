/*
 * Binding for the new login activity's layout that looks up its frame container and close text
 * once, when constructed.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.tellerel.core.R;

public final class ActivityLoginNewBinding extends BaseBinding {
    public final FrameLayout frame;
    public final TextView close;

    public ActivityLoginNewBinding(View root) {
        super(root);
        frame = root.findViewById(R.id.frame);
        close = root.findViewById(R.id.close);
    }
}
