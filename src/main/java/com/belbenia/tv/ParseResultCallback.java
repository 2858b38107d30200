/*
 * Turns a line-based text response into tabbed pages on TestActivity. The text is split into
 * blocks by a decoded separator, and a leading header block is dropped. Each remaining block is
 * scanned line by line with decoded patterns and markers for a code, full title, group,
 * description, subtitle, download value and stream value. Blocks that yield a subtitle become
 * entries in activity.pages. Those entries are then grouped by group value into activity.history,
 * with matching labels in activity.pageNames, and a page holding all entries is put first. Finally
 * the tabs and a CategoryAdapter are attached to the view pager.
 */
package com.belbenia.tv;

import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.strings.codec.runtime.decoder.StringDecoder;

class ParseResultCallback implements HttpResponseListener {

    final TestActivity activity;

    ParseResultCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String message) {

        // The failure path hides the progress bar and the tabs, while the success path below hides
        // contentBar instead.
        activity.progressBar.setVisibility(View.GONE);
        activity.tabLayout.setVisibility(View.GONE);
        ToastUtil.showToast(activity.getApplicationContext(), message);

    }

    @Override
    public void onSuccess(String tag, final String responseText, HashMap<String, Object> headers) {

        // An empty response only shows a toast and hides the content and tabs; no pages are built.
        if (!responseText.equals("")) {

            ArrayList<String> blocks = new ArrayList<>(Arrays.asList(responseText.split(StringDecoder.decode(""))));

            // The first block is removed only when its lowercase form starts with the decoded
            // header marker, so input without that header keeps every block.
            if (blocks.size() > 0 && blocks.get(0).toLowerCase().startsWith(StringDecoder.decode(""))) {

                blocks.remove(0);

            }

            ArrayList<String> codes = new ArrayList<>();
            ArrayList<String> groupNames = new ArrayList<>();
            String code;
            String fulltitle;
            String group;
            String description;
            String subtitle;
            String dl;
            String stream;

            for (int i = 0; i < blocks.size(); i++) {

                // Every field is reset per block so that values from one block never carry over
                // into the next.
                code = "";
                fulltitle = "";
                group = "";
                description = "";
                subtitle = "";
                dl = "";
                stream = "";

                try {

                    ArrayList<String> lines = new ArrayList<>(Arrays.asList(blocks.get(i).split("\n")));

                    // submatch is the whole block, so code, fulltitle and group get the same
                    // values on every line of a block; only description, subtitle, dl and stream
                    // depend on the current line.
                    String submatch = blocks.get(i);

                    for (int j = 0; j < lines.size(); j++) {

                        String line = lines.get(j);
                        int end_index;
                        // code is the block text before its first space; a block with no space
                        // leaves it empty.
                        int beg_index = submatch.indexOf(" ");
                        if (beg_index != -1) {
                            code = submatch.substring(0, beg_index);
                        }

                        // Both patterns are compiled again on each line, and only group 1 of the
                        // first match is kept.
                        Pattern r = Pattern.compile(StringDecoder.decode(""));
                        Matcher m = r.matcher(submatch);
                        if (m.find()) {
                            fulltitle = m.group(1);
                        }

                        r = Pattern.compile(StringDecoder.decode(""));
                        m = r.matcher(submatch);
                        if (m.find()) {
                            group = m.group(1);
                        }

                        // description is the line's text starting one character past where the
                        // marker begins; a later matching line overwrites an earlier one, so the
                        // last matching line wins.
                        end_index = line.indexOf(StringDecoder.decode(""));
                        if (end_index != -1 && line.length() > end_index) {
                            description = line.substring(end_index + 1, line.length());
                        }

                        // subtitle holds the whole matching line, and the last such line in the
                        // block wins.
                        if (lines.get(j).contains(StringDecoder.decode(""))) {
                            subtitle = lines.get(j);
                        }

                        // dl and stream each take the text starting one character past where their
                        // marker begins on the line.
                        if (line.contains(StringDecoder.decode(""))) {
                            beg_index = line.indexOf(StringDecoder.decode(""));
                            if (beg_index != -1) {
                                dl = line.substring(beg_index + 1, line.length());
                            }
                        }

                        if (line.contains(StringDecoder.decode(""))) {
                            end_index = line.indexOf(StringDecoder.decode(""));
                            if (end_index != -1) {
                                stream = line.substring(end_index + 1, line.length());
                            }
                        }

                        // Groups are collected in first-seen order without duplicates, including
                        // groups of blocks later dropped for having no subtitle, so a tab can show
                        // a count of 0; a block with no group match adds the empty group.
                        if (!groupNames.contains(group)) {
                            groupNames.add(group);
                        }

                    }

                    // A block becomes a page only if one of its lines matched the subtitle marker.
                    if (!subtitle.equals("")) {

                        // pageData is a shared field on the activity; a fresh map is created for
                        // each page so that maps already in pages are not overwritten.
                        activity.pageData = new HashMap<>();
                        activity.pageData.put(StringDecoder.decode(""), code);
                        activity.pageData.put(StringDecoder.decode(""), subtitle);
                        activity.pageData.put(StringDecoder.decode(""), group);
                        activity.pageData.put(StringDecoder.decode(""), activity.title);

                        if (!fulltitle.equals("")) {
                            activity.pageData.put(StringDecoder.decode(""), fulltitle);
                        }

                        // stream is stored only together with dl, even when stream itself is
                        // empty.
                        if (!dl.equals("")) {

                            activity.pageData.put(StringDecoder.decode(""), dl);
                            activity.pageData.put(StringDecoder.decode(""), stream);

                        }

                        if (!description.equals("")) {

                            activity.pageData.put(StringDecoder.decode(""), description);

                        }

                        activity.pages.add(activity.pageData);
                    }

                } catch (Exception e) {

                    // A block that throws is reported by toast and skipped, and the loop goes on
                    // with the next block.
                    ToastUtil.showToast(activity.getApplicationContext(), e.toString());

                }

            }

            // Nothing here clears pages, history or pageNames; they are only appended to.
            if (activity.pages.size() > 0) {

                for (String currentGroup : groupNames) {

                    ArrayList<HashMap<String, Object>> thisGroup = new ArrayList<>();

                    // Each group's list comes from a full scan of pages, so pages keep the order
                    // in which they were added.
                    for (HashMap<String, Object> created : activity.pages) {

                        if (created.get(StringDecoder.decode("")).toString().equals(currentGroup)) {
                            thisGroup.add(created);
                        }

                    }

                    int count = thisGroup.size();

                    activity.pageData = new HashMap<>();
                    activity.pageData.put(StringDecoder.decode(""), currentGroup);
                    activity.pageData.put(StringDecoder.decode(""), thisGroup);

                    activity.history.add(activity.pageData);

                    // A group with an empty name gets a label of decoded text around the count.
                    // Otherwise the label is the group name, decoded text and the count: a group
                    // with 3 pages gives the group name, the decoded text, then 3.
                    if (currentGroup.equals("")) {
                        activity.pageNames.add(StringDecoder.decode("") + count + StringDecoder.decode(""));
                    } else {
                        activity.pageNames.add(currentGroup + StringDecoder.decode("") + count + StringDecoder.decode(""));
                    }

                }

                // The all-entries label counts every block left after header removal, not just
                // those that became pages: 10 blocks with 7 subtitled ones still show 10.
                activity.pageNames.add(0, StringDecoder.decode("") + StringDecoder.decode("") + blocks.size() + StringDecoder.decode(""));

                activity.pageData = new HashMap<>();
                activity.pageData.put(StringDecoder.decode(""), StringDecoder.decode(""));
                activity.pageData.put(StringDecoder.decode(""), activity.pages);

                // Inserting at index 0 in both history and pageNames keeps tab label i aligned
                // with page i.
                activity.history.add(0, activity.pageData);

                for (String title : activity.pageNames) {
                    activity.tabLayout.addTab(activity.tabLayout.newTab().setText(title));
                }

                activity.viewPager.setAdapter(new CategoryAdapter(activity, activity.history));

                // The mediator asks TabConfigurator for each tab's text, which reads pageNames by
                // position; true turns on autoRefresh.
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(activity.tabLayout, activity.viewPager,
                        true, new TabConfigurator(this));

                tabLayoutMediator.attach();

                activity.contentBar.setVisibility(View.GONE);
                activity.tabLayout.setVisibility(View.VISIBLE);

            } else {

                // No block produced a page, so the content and tabs are hidden and a decoded
                // message is shown.
                activity.contentBar.setVisibility(View.GONE);
                activity.tabLayout.setVisibility(View.GONE);
                ToastUtil.showToast(activity.getApplicationContext(), StringDecoder.decode(""));

            }

        } else {

            ToastUtil.showToast(activity.getApplicationContext(), StringDecoder.decode(""));
            activity.contentBar.setVisibility(View.GONE);
            activity.tabLayout.setVisibility(View.GONE);

        }

    }

}
