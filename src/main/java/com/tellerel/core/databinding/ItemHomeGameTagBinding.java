/*
 * Binding for a tag row with title, content and more texts; setData keeps the game and writes its
 * name and content into the first two.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.TextView;
import com.elvonex.core.beans.GameNew;
import com.tellerel.core.R;

public final class ItemHomeGameTagBinding extends BaseBinding {
    public final TextView title, content, more;
    private GameNew data;

    public ItemHomeGameTagBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        more = root.findViewById(R.id.more);
    }

    public GameNew getData() { return data; }

    public void setData(GameNew data) {
        this.data = data;
        // A null game clears nothing: the texts keep their last values.
        if (data == null) return;
        title.setText(data.getName());
        content.setText(data.getContent());
    }
}
