/*
 * Tests GroupListAdapterNew's binding directly: which ad view an ad row shows, and that a group
 * row reused for another group is fully rewritten. Holders are created and bound by hand on a
 * FrameLayout parent, without a RecyclerView.
 */
package com.evtaza.whatsappgroup.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.evtaza.whatsappgroup.KetanApplication;
import com.evtaza.whatsappgroup.R;
import com.evtaza.whatsappgroup.model.GroupLink;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GroupListAdapterNewTest {
    private final KetanApplication application = (KetanApplication) RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(application);

    private GroupListAdapterNew adapter(String... groups) {
        ArrayList<GroupLink> list = new ArrayList<GroupLink>();
        for (String group : groups) {
            // Gson's fromJson reads leniently, so the unquoted names and single quotes in the test
            // strings parse.
            list.add(new Gson().fromJson(group, GroupLink.class));
        }
        return new GroupListAdapterNew(application, list);
    }

    @Test
    public void adDrawCoversTheTwentyViewsAndRemembersItself() {
        GroupListAdapterNew adapter = adapter("{viewType: 2}");
        GroupListAdapterNew.ViewHolderAdMob holder = (GroupListAdapterNew.ViewHolderAdMob) adapter.createViewHolder(parent, 2);
        final List<Integer> bounds = new ArrayList<Integer>();
        final Deque<Integer> draws = new ArrayDeque<Integer>(Arrays.asList(19, 19, 0));
        // The replacement Random records every bound it is asked for and returns the queued values
        // 19, 19 and 0 in turn, which fixes the draws.
        holder.random = new Random() {
            @Override
            public int nextInt(int bound) {
                bounds.add(bound);
                return draws.pop();
            }
        };

        adapter.bindViewHolder(holder, 0);
        // The first bind draws once with bound 20 and gets 19, the last index, so lastNo becomes
        // 19 and the twentieth view shows.
        assertEquals(Arrays.asList(20), bounds);
        assertEquals(19, adapter.lastNo);
        assertEquals(View.VISIBLE, holder.mAdView20.getVisibility());

        // The same view drawn again is drawn once more.
        adapter.bindViewHolder(holder, 0);
        // The second bind first gets 19 again, equal to lastNo, so the test expects a further draw
        // of the queued 0: lastNo becomes 0, the first view shows and the twentieth is hidden.
        assertEquals(0, adapter.lastNo);
        assertEquals(View.VISIBLE, holder.mAdView1.getVisibility());
        assertEquals(View.GONE, holder.mAdView20.getVisibility());
    }

    @Test
    public void recycledGroupRowKeepsNothingOfThePreviousGroup() {
        // commit writes synchronously, so the setting is in place before the adapter binds.
        application.getSharedPreferences().edit().putBoolean("showGroupImage", true).commit();
        GroupListAdapterNew adapter = adapter(
                "{group_name: 'Daily Jokes', group_category_name: 'Jokes', viewType: 1,"
                        + " group_image_url: 'file:///android_asset/images/group.png'}",
                "{group_name: '', group_category_name: '', group_image_url: '', viewType: 1}");
        GroupListAdapterNew.MyViewHolder holder = (GroupListAdapterNew.MyViewHolder) adapter.createViewHolder(parent, 1);

        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("", holder.tvTitle.getText().toString());
        assertEquals("", holder.tvCategoryName.getText().toString());
        // The second group's empty image URL leaves the bg_image placeholder rather than the first
        // group's icon, even with images turned on.
        assertEquals(R.drawable.bg_image, shadowOf(holder.imgView.getDrawable()).getCreatedFromResId());
    }
}
