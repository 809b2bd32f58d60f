/*
 * Shows a rating prompt with three answers as a fragment, applies the bundled asset font to its
 * four text views and reports taps to the host activity. onCreateView registers the fragment as
 * click listener for the layout and for the NO, YES and REMIND texts. onClick maps the tapped id
 * to a number with translateIdToIndex and hands it to onDialogRatingSelected on the activity,
 * which must implement OnSelectedButtonListener.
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

public class DialogRaitingFragment extends Fragment implements View.OnClickListener{


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_rating, container, false);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.dialogLayout);
        // Clicks on the enclosing layout come here too, and since its id matches no case they are
        // reported as -1.
        linearLayout.setOnClickListener(this);
        TextView textViewNO = (TextView) rootView.findViewById(R.id.textViewNO);
        TextView textViewYES = (TextView) rootView.findViewById(R.id.textViewYES);
        TextView textViewREMIND = (TextView) rootView.findViewById(R.id.textViewREMIND);
        TextView textView = (TextView) rootView.findViewById(R.id.textViewDialog);
        textViewNO.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        textViewYES.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        textViewREMIND.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font.ttf"));
        textViewNO.setOnClickListener(this);
        textViewYES.setOnClickListener(this);
        textViewREMIND.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int buttonIndex = translateIdToIndex(view.getId());
        // The cast throws ClassCastException if the host activity does not implement
        // OnSelectedButtonListener.
        OnSelectedButtonListener listener = (OnSelectedButtonListener) getActivity();
        listener.onDialogRatingSelected(buttonIndex);

    }

    /**
     * Returns 1 for NO, 2 for YES, 3 for REMIND and -1 for any other id; for example a tap on
     * REMIND sends 3 to onDialogRatingSelected.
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

            case R.id.textViewREMIND:
                index = 3;
                break;

            default: break;
        }
        return index;
    }
}
