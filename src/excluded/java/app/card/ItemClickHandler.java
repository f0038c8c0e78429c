/*
 * A no-argument callback that only checks its stored ProductCache, then returns d0_2.a.
 */
package app.card;

import ap.d0_2;

public final class ItemClickHandler implements pp.a_2 {
    public final ProductCache contentDescription;

    public ItemClickHandler(ProductCache productCache) {
        this.contentDescription = productCache;
    }

    @Override
    public final Object invoke() {
        ((ProductCache.Entry) this.contentDescription).getClass();
        return d0_2.a;
    }
}
