package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.GuideModel;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.SelectHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one card per GuideModel in planList, using the model's bgId as the card image and a state
 * badge that reflects whether the plan is checked.
 */
public final class SelectPlanAdapter extends ItemClickAdapter {

    public List<GuideModel> planList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // planList must be non-null; the caller can replace it or change its contents.
        return planList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SelectHolder selectHolder = (SelectHolder) holder;
        GuideModel guideModel = planList.get(position);
        selectHolder.mBgImg.setImageResource(guideModel.bgId);
        // Both branches set the badge, so a recycled holder never keeps the checked state of a
        // previous plan.
        if (guideModel.checked) {
            selectHolder.mStateTv.setBackgroundResource(R.drawable.ic_app_select_workout_checkmark);
        } else {
            selectHolder.mStateTv.setBackgroundResource(R.drawable.common_circle_gray_line_shape_bg);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SelectHolder(inflater.inflate(R.layout.item_recycler_select_plan, parent, false));
    }
}
