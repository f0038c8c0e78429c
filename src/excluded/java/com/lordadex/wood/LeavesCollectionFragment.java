/*
 * Supplies a fragment whose view comes from the wood_fragment_leaves_collection layout, holding no
 * state.
 */
package com.lordadex.wood;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadavex.ssom.R;

public class LeavesCollectionFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // False leaves attaching to the container to the framework, which adds the returned view
        // itself.
        return layoutInflater.inflate(R.layout.wood_fragment_leaves_collection, viewGroup, false);
    }
}
