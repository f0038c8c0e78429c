/*
 * Singleton es.c_2.b_2 whose b maps an e1_2 node to a new list holding a() of each element of
 * node.o(), in iteration order.
 */
package app.ui.mapping;

import bp.CollectionsKt;
import fq.e1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChildrenMapper implements es.c_2.b_2 {
    public static final ChildrenMapper INSTANCE = new ChildrenMapper();

    @Override
    public final Iterable b(Object current) {
        e1_2 node = (e1_2) current;
        int initTrigger = Mappers.initTrigger;
        Iterable overridden = (Iterable) node.o();
        // The size hint only presizes the list, with a default of 10 when collectionSizeOrDefault
        // gets no size. An empty source gives an empty list.
        Collection originals = new ArrayList(CollectionsKt.collectionSizeOrDefault(overridden, 10));
        Iterator iterator = overridden.iterator();

        while (iterator.hasNext()) {
            // Each element is cast to e1_2, so any other element type throws ClassCastException.
            originals.add(((e1_2) iterator.next()).a());
        }

        return (List) originals;
    }
}
