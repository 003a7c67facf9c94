// Stand-in for CardStackView (me.brucezz.cardstackview), which no reachable registry serves.
// A FrameLayout whose children are the stacked cards.
package me.brucezz.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardStackView extends FrameLayout {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
