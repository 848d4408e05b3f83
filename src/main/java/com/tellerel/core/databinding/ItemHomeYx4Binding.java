/*
 * Binding for a small game tile: setItem keeps the game, writes its name and hands the icon URL to
 * loadImage for the cover.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.elvonex.core.beans.GameNew;
import com.tellerel.core.R;
import com.tellerel.core.utils.UtilsKt;

public final class ItemHomeYx4Binding extends BaseBinding {
    public final ImageView cover;
    public final TextView name;
    private GameNew item;

    public ItemHomeYx4Binding(View root) {
        super(root);
        cover = root.findViewById(R.id.cover);
        name = root.findViewById(R.id.name);
    }

    public GameNew getItem() { return item; }

    public void setItem(GameNew item) {
        this.item = item;
        // With null, the tile keeps showing its previous game.
        if (item == null) return;
        name.setText(item.getName());
        UtilsKt.loadImage(cover, item.getIcon());
    }
}
