/*
 * Shows a yes/no dialog as a fragment, applies the bundled asset font to its three text views and
 * reports taps to the host activity. onCreateView registers the fragment as click listener for the
 * layout and both answers. onClick turns the tapped view's id into a number with
 * translateIdToIndex and passes it to onDialogSelected on the activity, which must implement
 * OnSelectedButtonListener.
 */
package com.dalvabex.stickmandrawanimation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogFragment extends Fragment implements View.OnClickListener{


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog, container, false);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.dialogLayout);
        // The surrounding layout also routes clicks here, so a tap outside the two answers reaches
        // onClick with an id outside the switch and is reported as -1.
        linearLayout.setOnClickListener(this);
        TextView imageViewNO = (TextView) rootView.findViewById(R.id.textViewNO);
        TextView imageViewYES = (TextView) rootView.findViewById(R.id.textViewYES);
        TextView textView = (TextView) rootView.findViewById(R.id.textViewDialog);
        textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        imageViewNO.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        imageViewYES.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        imageViewNO.setOnClickListener(this);
        imageViewYES.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int buttonIndex = translateIdToIndex(view.getId());
        // The cast throws ClassCastException if the host activity does not implement
        // OnSelectedButtonListener.
        OnSelectedButtonListener listener = (OnSelectedButtonListener) getActivity();
        listener.onDialogSelected(buttonIndex);

    }

    /**
     * Returns 1 for the NO text, 2 for YES and -1 for any other id, such as dialogLayout.
     */
    int translateIdToIndex(int id) {
        int index = -1;

        switch(id) {
            case R.id.textViewNO:
                index = 1;

                break;

            case R.id.textViewYES:
                index = 2;
                break;

            default: break;
        }
        return index;
    }
}
