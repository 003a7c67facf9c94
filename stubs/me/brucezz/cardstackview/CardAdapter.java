// Stand-in for CardStackView's CardAdapter (me.brucezz.cardstackview), which no reachable registry serves.
package me.brucezz.cardstackview;

import android.view.View;
import android.view.ViewGroup;

/** Gives the cards of a CardStackView: their views, count and stacking order. */
public abstract class CardAdapter {

    public abstract View getView(View oldView, int position, ViewGroup parent);

    public abstract int getItemCount();

    /** The card's place in the stack; by default its position. */
    public int getOrder(int position) {
        return position;
    }
}
