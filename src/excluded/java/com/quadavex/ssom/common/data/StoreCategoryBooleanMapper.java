/*
 * Casts its argument to Boolean and returns StoreCategory.createStarRiderTapAnalytic of it.
 */
package com.quadavex.ssom.common.data;

import pp.l;

public final class StoreCategoryBooleanMapper implements l {
    @Override
    public final Object invoke(Object mode) {
        return StoreCategory.createStarRiderTapAnalytic((Boolean) mode);
    }
}
