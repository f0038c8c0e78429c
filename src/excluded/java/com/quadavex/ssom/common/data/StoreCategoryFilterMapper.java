/*
 * Casts its argument to Boolean and returns StoreCategory.createStarCoinsScreenViewAnalytic of it.
 */
package com.quadavex.ssom.common.data;

import pp.l;

public final class StoreCategoryFilterMapper implements l {
    @Override
    public final Object invoke(Object obj) {
        return StoreCategory.createStarCoinsScreenViewAnalytic((Boolean) obj);
    }
}
