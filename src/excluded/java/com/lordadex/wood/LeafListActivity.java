/*
 * Shows a screen whose only content is the wood_activity_leaf_list layout, with no other setup.
 */
package com.lordadex.wood;

import android.app.Activity;
import android.os.Bundle;

import com.quadavex.ssom.R;

public class LeafListActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wood_activity_leaf_list);
    }
}
