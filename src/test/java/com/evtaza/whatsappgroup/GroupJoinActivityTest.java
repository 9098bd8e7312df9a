/*
 * Checks that GroupJoinActivity shows the name and category from its extras, and that Join starts
 * a view intent carrying the group link.
 */
package com.evtaza.whatsappgroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupJoinActivityTest {

    @Test
    public void showsTheGroupAndJoinOpensItsLink() {
        Intent intent = new Intent().putExtra("categoriesName", "Jokes").putExtra("groupName", "Daily Jokes")
                .putExtra("groupIcon", "file:///android_asset/images/group.png")
                .putExtra("groupLink", "https://chat.example.com/invite/201").putExtra("groupkey", "201");
        // setup drives the activity through create, start and resume, so the views are filled
        // before the asserts run.
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, intent).setup().get();
        assertEquals("Daily Jokes", ((TextView) activity.findViewById(R.id.group_join_tv_groupName)).getText().toString());
        assertEquals("Jokes", ((TextView) activity.findViewById(R.id.group_join_tv_categoryName)).getText().toString());

        activity.findViewById(R.id.group_join_btn_join).performClick();
        // Under Robolectric startActivity launches nothing; the shadow records the intent, and
        // getNextStartedActivity returns it for the checks.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://chat.example.com/invite/201", view.getDataString());
    }
}
