package com.jalnotro.helpservice.module_group.view.fragment;

import com.jalnotro.helpservice.mvp.fragment.theZone.TheZoneTaskFragment;

/**
 * The task screen opened from a group chat (ContentActivity 393525): the user's task panel, the
 * same one the zone shows.
 */
public class GroupTaskFragment extends TheZoneTaskFragment {
}
