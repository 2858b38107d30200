/*
 * Dialog for picking video, audio and text tracks, with one tabbed page per track type present in
 * the given Tracks. create builds the dialog and fills it through populate, which makes one
 * TrackSelectionFragment per type with groups; each fragment keeps its own disabled flag and
 * override map, updated as the user changes choices. When OK is pressed, the stored OK listener
 * reads that state back through isDisabled and overrides, builds new parameters and passes them to
 * the callback, then the dialog dismisses and the dismiss listener runs.
 */
package com.belbenia.tv;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@OptIn(markerClass = UnstableApi.class)
public final class TrackSelectionDialog extends DialogFragment {
    /**
     * Stored by populate but not read elsewhere in this class.
     */
    private String title;
    private DialogInterface.OnClickListener onOkListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Fragments keyed by track type; only types with at least one track group have an entry.
     */
    final SparseArray<TrackSelectionFragment> fragments = new SparseArray<>();
    /**
     * Track types in page order, always a subset of TRACK_TYPES kept in its order.
     */
    final ArrayList<Integer> trackTypes = new ArrayList<>();
    /**
     * Fixed order of pages and of the loop that builds results: video, audio, text.
     */
    public static final ImmutableList<Integer> TRACK_TYPES = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    /**
     * Retaining the instance keeps the fields set by create across configuration changes, since
     * none of them are written to a Bundle.
     */
    public TrackSelectionDialog() {
        this.setRetainInstance(true);
    }

    /**
     * Converts dp to pixels with the display density; for example 280 dp at density 2.0 gives 560
     * px.
     */
    public static float dpToPx(Context context, int valueInDp) {
        if(valueInDp==0) {
            return 0;
        }

        DisplayMetrics displayMetrics =
                context.getResources().getDisplayMetrics();

        return(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics));
    }

    /**
     * Shortcut using the player's current tracks and parameters, an empty title, adaptive
     * selections allowed and multiple overrides not allowed; the result is applied back to the
     * player.
     */
    public static TrackSelectionDialog create(Player player, DialogInterface.OnDismissListener onDismissListener) {
        return create("", player.getCurrentTracks(), player.getTrackSelectionParameters(), true, false, player::setTrackSelectionParameters, onDismissListener);
    }

    public static TrackSelectionDialog create(String title, Tracks tracks, TrackSelectionParameters parameters, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, TrackSelectionCallback callback, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // The OK action starts from the parameters given at creation, not from any later state of
        // the player.
        dialog.populate(tracks, parameters, title, allowAdaptiveSelections, allowMultipleOverrides, (d, which) -> {
            TrackSelectionParameters.Builder builder = parameters.buildUpon();

            // For each of the three types, the disabled flag and overrides are replaced by the
            // dialog's state; a type with no fragment ends up not disabled and with its overrides
            // cleared, because isDisabled gives false and overrides gives an empty map.
            for(int i = 0; i < TRACK_TYPES.size(); ++i) {
                int trackType = TRACK_TYPES.get(i);
                builder.setTrackTypeDisabled(trackType, dialog.isDisabled(trackType));
                builder.clearOverridesOfType(trackType);
                for (TrackSelectionOverride override : dialog.overrides(trackType).values()) {
                    builder.addOverride(override);
                }
            }

            callback.onTracksSelected(builder.build());
        }, onDismissListener);
        return dialog;
    }

    /**
     * Groups are picked by type for each entry of TRACK_TYPES; a type with no groups gets no
     * fragment and no page. For example, tracks with only audio and text give trackTypes [audio,
     * text] and two tabs.
     */
    private void populate(Tracks tracks, TrackSelectionParameters parameters, String title, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        this.title = title;
        this.onOkListener = onClickListener;
        this.onDismissListener = onDismissListener;

        for (int i = 0; i < TRACK_TYPES.size(); ++i) {
            int trackType = TRACK_TYPES.get(i);
            ArrayList<Tracks.Group> groups = new ArrayList<>();
            for (Tracks.Group trackGroup : tracks.getGroups()) {
                if (trackGroup.getType() == trackType) {
                    groups.add(trackGroup);
                }
            }

            if (!groups.isEmpty()) {
                TrackSelectionFragment fragment = new TrackSelectionFragment();
                // The fragment starts from the current parameters: disabled if its type is in
                // disabledTrackTypes, and with the existing overrides that apply to its groups.
                fragment.setup(groups, parameters.disabledTrackTypes.contains(trackType), parameters.overrides, allowAdaptiveSelections, allowMultipleOverrides);
                this.fragments.put(trackType, fragment);
                this.trackTypes.add(trackType);
            }
        }
    }

    /**
     * Throws for any type other than audio, video or text; page titles only pass types taken from
     * TRACK_TYPES.
     */
    static String titleFor(Resources res, int type) {
        int resourceId;
        switch (type) {
            case C.TRACK_TYPE_AUDIO:
                resourceId = R.string.track_audio;
                break;
            case C.TRACK_TYPE_VIDEO:
                resourceId = R.string.track_video;
                break;
            case C.TRACK_TYPE_TEXT:
                resourceId = R.string.track_text;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return res.getString(resourceId);
    }

    public boolean isDisabled(int trackType) {
        TrackSelectionFragment fragment = this.fragments.get(trackType);
        // False when the type has no fragment.
        return fragment != null && fragment.disabled;
    }

    public Map<TrackGroup, TrackSelectionOverride> overrides(int trackType) {
        TrackSelectionFragment fragment = this.fragments.get(trackType);
        // The map returned is the fragment's live map, not a copy.
        return fragment == null ? Collections.emptyMap() : fragment.overrides;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog window uses the TrackSelectionDialogTheme style.
        return new AppCompatDialog(this.requireActivity(), R.style.TrackSelectionDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = view.findViewById(R.id.trackTabs);
        ViewPager viewPager = view.findViewById(R.id.trackPager);
        Button cancelButton = view.findViewById(R.id.trackCancel);
        Button okButton = view.findViewById(R.id.trackOk);
        viewPager.setAdapter(new TrackPagerAdapter(this, this.getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Tabs are shown only when there are two or more pages.
        tabLayout.setVisibility(this.fragments.size() <= 1 ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener((v) -> {
            this.dismiss();
        });
        okButton.setOnClickListener((v) -> {
            // The OK listener runs before dismiss, so the callback gets the new parameters before
            // the dismiss listener fires.
            this.onOkListener.onClick(this.getDialog(), DialogInterface.BUTTON_POSITIVE);
            this.dismiss();
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Both create methods pass the dismiss listener straight through, so a null listener makes
        // this call throw on every dismissal.
        this.onDismissListener.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized only once a dialog and window exist: 280 dp wide, content height,
        // transparent background.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            Dialog dialog = getDialog();
            if(dialog!=null) {
                float dialogWidth = dpToPx(this.requireActivity(), 280);
                dialog.getWindow().setLayout((int) dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
            }
        }
    }
}
