/*
 * Binding for a game row with an icon, name and type texts, the zhekou and tui jian views and a
 * nested list, all found by id at construction. setData keeps the game and fills only the icon,
 * name and name2; every other view is left for the caller to set.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvonex.core.beans.GameNew;
import com.tellerel.core.R;
import com.tellerel.core.utils.UtilsKt;

public final class ItemHomeZhegameBinding extends BaseBinding {
    public final ImageView icon;
    public final TextView name, name2, tvType, fragView, zhekou, zhekou2, tvZhekou, tvTuiJian;
    public final LinearLayout linZhe, linTuiJian;
    public final FrameLayout conZhe;
    public final RecyclerView rev;
    private GameNew data;

    public ItemHomeZhegameBinding(View root) {
        super(root);
        icon = root.findViewById(R.id.icon);
        name = root.findViewById(R.id.name);
        name2 = root.findViewById(R.id.name2);
        tvType = root.findViewById(R.id.tv_type);
        fragView = root.findViewById(R.id.frag_view);
        linZhe = root.findViewById(R.id.lin_zhe);
        zhekou = root.findViewById(R.id.zhekou);
        conZhe = root.findViewById(R.id.con_zhe);
        zhekou2 = root.findViewById(R.id.zhekou2);
        tvZhekou = root.findViewById(R.id.tv_zhekou);
        linTuiJian = root.findViewById(R.id.lin_tui_jian);
        tvTuiJian = root.findViewById(R.id.tv_tui_jian);
        rev = root.findViewById(R.id.rev);
    }

    public GameNew getData() { return data; }

    public void setData(GameNew data) {
        this.data = data;
        // A null game leaves every view as it was.
        if (data == null) return;
        UtilsKt.loadImage(icon, data.getIcon());
        name.setText(data.getName());
        // name2 may be null, which shows as empty text.
        name2.setText(data.getName2());
    }
}
