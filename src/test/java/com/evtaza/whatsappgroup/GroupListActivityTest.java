/*
 * Runs GroupListActivity on the category assets and checks the rows it lays out, the extras a tap
 * sends, the empty result for a missing groups file, and the image menu item. Each test goes
 * through start, which launches the activity and returns its RecyclerView. The menu test also
 * polls the main looper while Glide loads.
 */
package com.evtaza.whatsappgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

    private GroupListActivity activity;

    /**
     * Idling the main looper runs posted layout and binding work. The RecyclerView is fetched as
     * the first child of the content frame because the activity sets it as its content view
     * without an id.
     */
    private RecyclerView start(String categoriesId) {
        Intent intent = new Intent().putExtra("categoriesName", "Friends").putExtra("categoriesId", categoriesId);
        activity = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGroupRowsAndOneAdViewAndATapOpensTheGroup() {
        RecyclerView recyclerView = start("1");
        assertEquals("Friends", activity.getTitle().toString());
        // groups/1.json yields four laid-out rows here, with an ad row at position 2.
        assertEquals(4, recyclerView.getChildCount());
        View row = recyclerView.getChildAt(1);
        assertEquals("Weekend Plans", text(row, R.id.group_list_row_tv_groupName));
        assertEquals("Friends", text(row, R.id.group_list_row_tv_categoryName));

        ViewGroup adRow = (ViewGroup) recyclerView.getChildAt(2);
        int visible = 0;
        for (int i = 0; i < adRow.getChildCount(); i++) {
            if (adRow.getChildAt(i).getVisibility() == View.VISIBLE) visible++;
        }
        // The ad row holds twenty ad views and is expected to show exactly one of them.
        assertEquals(20, adRow.getChildCount());
        assertEquals(1, visible);

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupJoinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Friends", intent.getStringExtra("categoriesName"));
        assertEquals("file:///android_asset/images/group.png", intent.getStringExtra("groupIcon"));
        assertEquals("https://chat.example.com/invite/102", intent.getStringExtra("groupLink"));
        assertEquals("Weekend Plans", intent.getStringExtra("groupName"));
        assertEquals("102", intent.getStringExtra("groupkey"));
    }

    @Test
    public void aCategoryWithoutGroupsFileShowsAnEmptyList() {
        // No groups/missing.json exists, so the asset open fails and the adapter gets the empty
        // list.
        assertEquals(0, start("missing").getAdapter().getItemCount());
    }

    @Test
    public void menuItemTurnsGroupImagesOnAndOff() throws InterruptedException {
        RecyclerView recyclerView = start("1");
        SharedPreferences preferences = ((KetanApplication) activity.getApplication()).getSharedPreferences();
        ImageView icon = recyclerView.getChildAt(0).findViewById(R.id.group_list_row_iv_groupIcon);
        // With showGroupImage unset it reads as false, and the row shows the bg_image placeholder.
        assertEquals(R.drawable.bg_image, shadowOf(icon.getDrawable()).getCreatedFromResId());

        shadowOf(activity).clickMenuItem(R.id.menu_showGroupImage);
        assertTrue(preferences.getBoolean("showGroupImage", false));
        // Glide loads elsewhere and delivers on the main looper, so this waits up to 100 rounds of
        // 20 ms, about two seconds, for the placeholder to be replaced.
        for (int i = 0; i < 100 && (icon.getDrawable() == null
                || shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.bg_image); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
        assertNotEquals(R.drawable.bg_image, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The second click flips the setting back to false; after one idle the rebinding has put
        // the placeholder back.
        shadowOf(activity).clickMenuItem(R.id.menu_showGroupImage);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.getBoolean("showGroupImage", false));
        assertEquals(R.drawable.bg_image, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
