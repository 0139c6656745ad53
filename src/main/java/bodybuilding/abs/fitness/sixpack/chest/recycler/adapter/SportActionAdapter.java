/*
 * Renders workout actions as rows with an asset picture, a title, and either a timed duration or a
 * repeat count. The constructor picks the row layout, onCreateItemHolder inflates it into a holder
 * that binds its own views, and onBindItemHolder fills that holder. Items arrive as plain Objects
 * and are cast to SportsAction, so any other item type throws ClassCastException.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.config.Icons;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsAction;
import bodybuilding.abs.fitness.sixpack.chest.recycler.view.BaseRecyclerAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.view.RecyclerItemHolder;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * workout action recycler adapter
 */
public final class SportActionAdapter extends BaseRecyclerAdapter {
    public SportActionAdapter(Context context) {
        super(context);
        layoutResId = R.layout.item_recycler_workout_action;
    }

    @Override
    protected RecyclerItemHolder onCreateItemHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new WorkoutActionHolder(view);
    }

    @Override
    protected void onBindItemHolder(RecyclerItemHolder holder, Object item) {
        WorkoutActionHolder actionHolder = (WorkoutActionHolder) holder;
        SportsAction actionParam = (SportsAction) item;
        Logger.logWarning(tag, actionParam.toString());
        Bitmap image = CommonUtils.loadAssetBitmap(Icons.iconPath(actionParam.getImagePath()));
        actionHolder.actionCourseFiv.setImageBitmap(image);
        ViewUtils.setFormattedText(actionHolder.actionTitleTv, actionParam.getActionId());
        // A non-blank unit marks a timed action, which shows the clock icon and the formatted time
        // plus unit. Otherwise the time is a repeat count shown as X and the number, so time 12
        // gives "X12".
        if (CommonUtils.isNotBlank(actionParam.getUnit())) {
            Drawable drawable = FitnessApplication.getInstance().getResources().getDrawable(R.drawable.ic_app_course_time);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            actionHolder.actionTimeTv.setCompoundDrawables(drawable, null, null, null);
            actionHolder.actionTimeTv.setText(ResourceUtils.getStringFormatted(R.string.action_unit_second, String.valueOf(actionParam.getTime()), actionParam.getUnit()));
        } else {
            // The icon is cleared here because a recycled holder may still show one from a timed
            // action.
            actionHolder.actionTimeTv.setCompoundDrawables(null, null, null, null);
            actionHolder.actionTimeTv.setText("X" + actionParam.getTime());
        }
    }

    public class WorkoutActionHolder extends RecyclerItemHolder {

        @BindView(R.id.fiv_action)
        ImageView actionCourseFiv;
        @BindView(R.id.tv_action_title)
        TextView actionTitleTv;
        @BindView(R.id.tv_action_time)
        TextView actionTimeTv;

        public WorkoutActionHolder(View view) {
            super(view);
            // This holder binds its own views when it is built, filling the three fields through
            // ButterKnife.
            ButterKnife.bind(this, view);
        }
    }
}
