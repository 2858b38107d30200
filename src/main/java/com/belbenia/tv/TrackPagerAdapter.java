/*
 * Pager adapter for TrackSelectionDialog that shows one page per track type present, taking its
 * fragments, order and tab titles from the dialog's shared state.
 */
package com.belbenia.tv;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class TrackPagerAdapter extends FragmentPagerAdapter {
    final TrackSelectionDialog dialog;

    public TrackPagerAdapter(TrackSelectionDialog dialog, FragmentManager fm) {
        // Only the visible page's fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // The count equals the number of track types that had at least one group.
        return this.dialog.trackTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Maps the page index to a track type, then to that type's fragment; for example page 0
        // with trackTypes [audio, text] gives the audio fragment.
        return this.dialog.fragments.get(this.dialog.trackTypes.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TrackSelectionDialog.titleFor(this.dialog.getResources(), this.dialog.trackTypes.get(position));
    }
}
