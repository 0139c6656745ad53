/*
 * Abstract base fragment for training screens that need the course's action list and the hosting
 * activity. bindPresenter copies the actions held by the CourseActionCache singleton into this
 * fragment's own list. onCreateView keeps the activity only if it implements FragmentHost, then
 * leaves view creation to PresenterFragment.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingBaseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseActionCache;

import java.util.ArrayList;

public abstract class ActionListFragment<P extends TrainingBaseContract.Presenter, V extends TrainingBaseContract.View> extends PresenterFragment<P, V> {

    /**
     * Stays null when the host activity does not implement FragmentHost, so subclasses must check
     * it before use.
     */
    protected FragmentHost activity;
    protected ArrayList<SportsAction> actions = new ArrayList<>();

    @Override
    protected void bindPresenter() {
        super.bindPresenter();

        // Adds to the list without clearing it first.
        actions.addAll(CourseActionCache.getInstance().actions);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        if (getActivity() instanceof FragmentHost) {
            activity = (FragmentHost) getActivity();
        }

        return super.onCreateView(inflater, container, savedState);
    }
}
