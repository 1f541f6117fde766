package com.jalnotro.helpservice.module_information.label;

import java.util.ArrayList;

/**
 * Told by LabelSelectionFragment after every change of the channel choice: the chosen channels,
 * the ones left to choose from, and the fixed channels that cannot be removed.
 */
public interface OnEditFinishListener {
    void onEditFinish(ArrayList<Label> selectedList, ArrayList<Label> unselectedList, ArrayList<Label> alwaySelect);
}
