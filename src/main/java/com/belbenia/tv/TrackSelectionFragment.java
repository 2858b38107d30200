/*
 * One page of the track dialog: shows a media3 TrackSelectionView for a single track type and
 * keeps the user's current choice in disabled and overrides, which TrackSelectionDialog reads when
 * OK is pressed. setup must run before the view is created, since onCreateView passes these fields
 * to the view.
 */
package com.belbenia.tv;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;

import com.strings.codec.runtime.decoder.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
    private List<Tracks.Group> groups;
    private boolean allowAdaptive;
    private boolean allowMultiple;
    /**
     * Whether this track type is switched off; read by the dialog's isDisabled.
     */
    boolean disabled;
    /**
     * Current overrides for this page's groups; replaced on each change reported by the view.
     */
    Map<TrackGroup, TrackSelectionOverride> overrides;

    /**
     * Retained so the state set by setup survives configuration changes; it is not saved to a
     * Bundle.
     */
    public TrackSelectionFragment() {
        this.setRetainInstance(true);
    }

    public void setup(List<Tracks.Group> groups, boolean disabled, Map<TrackGroup, TrackSelectionOverride> overrides, boolean allowAdaptive, boolean allowMultiple) {
        this.groups = groups;
        this.disabled = disabled;
        this.allowAdaptive = allowAdaptive;
        this.allowMultiple = allowMultiple;
        // Overrides are filtered by the library to those matching these groups, with at most one
        // kept unless multiple overrides are allowed, then copied into a mutable HashMap.
        this.overrides = new HashMap<>(TrackSelectionView.filterOverrides(overrides, groups, allowMultiple));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.track_selection_fragment, container, false);
        TrackSelectionView trackSelectionView = rootView.findViewById(R.id.trackSelectionView);
        // The view offers a "disable" row, whose choice comes back as isDisabled.
        trackSelectionView.setShowDisableOption(true);
        trackSelectionView.setAllowMultipleOverrides(this.allowMultiple);
        trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptive);
        // The comparator is null, so tracks keep the order the view gives them, and this fragment
        // listens for changes.
        trackSelectionView.init(this.groups, this.disabled, this.overrides, null, this);


        if(trackSelectionView!=null) {
            // Each direct child that is a CheckedTextView gets recolored; other children are left
            // alone.
            for (int j = 0; j < trackSelectionView.getChildCount(); j++) {
                int checkedColor = Color.parseColor(StringDecoder.decode(""));
                int normalColor = Color.parseColor(StringDecoder.decode(""));

                View currentRowLayoutContainer = trackSelectionView.getChildAt(j);
                if (currentRowLayoutContainer instanceof CheckedTextView) {
                    // The checked state set comes first because a ColorStateList uses the first
                    // state set that matches; the empty set matches every state.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_checked}, // checked state
                            new int[]{} // normal state
                    };

                    int[] colors = new int[]{
                            checkedColor,
                            normalColor,
                    };

                    // Above API LOLLIPOP_MR1 the check mark is tinted with the two colors; on
                    // older versions it is replaced by the ic_check drawable.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        ((CheckedTextView) currentRowLayoutContainer).setCheckMarkTintList(new ColorStateList(states, colors));
                    }
                    else {
                        ((CheckedTextView) currentRowLayoutContainer).setCheckMarkDrawable(R.drawable.ic_check);
                    }
                    ((CheckedTextView) currentRowLayoutContainer).setTextColor(Color.parseColor(StringDecoder.decode("")));
                }
            }
        }


        // The page wraps its content in both directions.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rootView;
    }

    @Override
    public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
        // Stores the view's latest choice for the dialog to read when OK is pressed.
        this.disabled = isDisabled;
        this.overrides = overrides;
    }


}
