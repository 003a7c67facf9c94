package com.lorbedor.presentation.ui.cooperation.event;

/**
 * Posted when a module screen has been seen, so the cooperation card of that type drops its count.
 */
public class CardClearCountEvent {
    public int mCardType;

    public CardClearCountEvent(int cardType) {
        mCardType = cardType;
    }
}
