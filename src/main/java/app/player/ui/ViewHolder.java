/*
 * Holds one View in a final field, set once by the deprecated constructor.
 */
package app.player.ui;

import android.view.View;

public final class ViewHolder {
    public final View view;

    @Deprecated
    public ViewHolder(View view) {
        this.view = view;
    }
}
