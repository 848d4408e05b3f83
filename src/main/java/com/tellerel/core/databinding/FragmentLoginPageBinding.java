/*
 * Binding for the login page layout: the title text and the QQ and WeChat buttons, each found by
 * id once in the constructor.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.tellerel.core.R;

public final class FragmentLoginPageBinding extends BaseBinding {
    public final TextView title;
    public final Button qq, wx;

    public FragmentLoginPageBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        qq = root.findViewById(R.id.qq);
        wx = root.findViewById(R.id.wx);
    }
}
