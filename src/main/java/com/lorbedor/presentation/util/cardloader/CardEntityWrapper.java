package com.lorbedor.presentation.util.cardloader;

/**
 * A card's content with its module tag ("task", "post", "vote", "calendar", "worksheetrow",
 * "kcfile"). hasLoaded tells whether the content came from the network in this run; content read
 * from the cache is shown but fetched again.
 */
public class CardEntityWrapper {
    public final String md;
    public final Object entity;
    public boolean hasLoaded;

    public CardEntityWrapper(String md, Object entity, boolean hasLoaded) {
        this.md = md;
        this.entity = entity;
        this.hasLoaded = hasLoaded;
    }

    @Override
    public String toString() {
        return "CardEntityWrapper{md='" + md + "', entity=" + entity + ", hasLoaded=" + hasLoaded + '}';
    }
}
