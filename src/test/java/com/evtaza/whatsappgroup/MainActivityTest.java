/*
 * Checks MainActivity against assets/categories.json: the tile count, the second tile's title and
 * frame size, and the extras its tap sends to GroupListActivity.
 */
package com.evtaza.whatsappgroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsATilePerCategoryAndATapOpensItsGroups() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView gridView = activity.findViewById(R.id.gridView);
        // Three tiles means three categories in the asset.
        assertEquals(3, gridView.getChildCount());

        View tile = gridView.getChildAt(1);
        assertEquals("Jokes", ((TextView) tile.findViewById(R.id.gridView_row_tv_title)).getText().toString());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View frame = tile.findViewById(R.id.frameLayout);
        assertEquals(metrics.widthPixels, frame.getLayoutParams().width);
        // The frame takes the full screen width and a fifth of the height minus 10 pixels, with
        // integer division: a height of 800 gives 800 / 5 - 10 = 150.
        assertEquals(metrics.heightPixels / 5 - 10, frame.getLayoutParams().height);

        tile.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Jokes", intent.getStringExtra("categoriesName"));
        // The id travels as a string, which GroupListActivity uses to name the groups file, here
        // groups/2.json.
        assertEquals("2", intent.getStringExtra("categoriesId"));
    }
}
