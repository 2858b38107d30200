package com.belbenia.tv;

import android.net.Uri;
import android.view.View;

import com.strings.codec.runtime.decoder.StringDecoder;

class AddItemClickListener implements View.OnClickListener {
    final ListviweActivity activity;

    AddItemClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.queryList != null) {
            if (activity.paramInput.getText().toString().equals("")) {
                //Adding the entered value to the query list
                activity.queryList.add(activity.queryInput.getText().toString());
            } else {
                //Appending the parameter value to the entered URI as a query parameter
                String uri = Uri.parse(activity.queryInput.getText().toString()).buildUpon()
                        .appendQueryParameter(StringDecoder.decode(""), activity.paramInput.getText().toString()).build().toString();
                //Adding the built value to the query list
                activity.queryList.add(uri);
                activity.paramInput.setText("");
            }
            activity.queryListView.setAdapter(new StringListAdapter(activity.queryList, activity));
            activity.queryInput.setText("");
        }

    }
}
