/*
 * Shows one OnboardingFeatureModel taken from the fragment's arguments: a placeholder icon, the
 * title and the description. newInstance stores the Serializable model and the
 * launched-from-onboarding flag in the argument Bundle, so both survive recreation. onResume reads
 * them again and passes the title and flag to the host, provided the host implements the listener.
 * The listener reference is held only between onAttach and onDetach.
 */
package za.co.immedia.alchemy.ui.onboarding.features;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.onboarding.OnboardingFeatureModel;

/**
 * One page of the feature tour. The host is told each time the page becomes the shown one.
 */
public class OnboardingFeatureFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, onCreateView and onResume. A change in one place must be
     * made in the others.
     */
    private static final String ARG_FEATURE = "feature";
    private static final String ARG_LAUNCHED_FROM_ONBOARDING = "launched_from_onboarding";

    private OnFragmentInteractionListener mListener;

    public static OnboardingFeatureFragment newInstance(OnboardingFeatureModel feature, boolean launchedFromOnboarding) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_FEATURE, feature);
        args.putBoolean(ARG_LAUNCHED_FROM_ONBOARDING, launchedFromOnboarding);
        OnboardingFeatureFragment fragment = new OnboardingFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is accepted silently. The page still
        // renders, but onResume reports nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_feature, container, false);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, that is, not through newInstance.
        OnboardingFeatureModel feature = (OnboardingFeatureModel) requireArguments().getSerializable(ARG_FEATURE);
        ((ImageView) view.findViewById(R.id.onboarding_feature_icon)).setImageResource(R.drawable.onboarding_placeholder);
        ((TextView) view.findViewById(R.id.onboarding_feature_title)).setText(feature.title);
        ((TextView) view.findViewById(R.id.onboarding_feature_description)).setText(feature.description);
        // Every page shows the same placeholder drawable. Only the title and description come from
        // the model.
        return view;
    }

    @Override
    public void onResume() {
        // onResume also runs each time the app returns to the foreground, so the host can be told
        // about the same page more than once.
        super.onResume();
        if (mListener != null) {
            OnboardingFeatureModel feature = (OnboardingFeatureModel) requireArguments().getSerializable(ARG_FEATURE);
            // The page's title serves as the screen name passed to the host.
            mListener.onFragmentVisible(feature.title, requireArguments().getBoolean(ARG_LAUNCHED_FROM_ONBOARDING));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from calling into, or holding, an activity it
        // has left.
        mListener = null;
    }

    /**
     * Implemented by the tour's host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentVisible(String screenName, boolean launchedFromOnboarding);
    }
}
