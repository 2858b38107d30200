/*
 * Supplies tab titles to the mediator set up by ParseResultCallback. Each tab gets the label at
 * the same position in the activity's pageNames list, which is ordered like the pages in history.
 */
package com.belbenia.tv;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    final ParseResultCallback callback;

    TabConfigurator(ParseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {

        tab.setText(callback.activity.pageNames.get(position));

    }

}
