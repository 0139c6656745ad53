/*
 * Lists three selectable plans, each with a background image from SportsCourseRepository and a
 * checked flag marking the plan stored under GUIDE_PAGE. Tapping an item moves the check to it,
 * saves its position as the new GUIDE_PAGE, shows a success toast, posts EVENT_SELECT_PLAN on the
 * event bus and closes the screen. A Tags event also closes it.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.ordinary;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseActivity;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.data.model.GuideModel;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.SelectPlanAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.decoration.ListDividerDecoration;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanActivity extends BaseActivity {
    private SelectPlanAdapter adapter;

    @BindView(R.id.select_plan_recycler)   RecyclerView mRecycler;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_select;
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData() {
        mToolbar.setBackgroundResource(android.R.color.white);
        setupToolbar(mToolbar, R.string.select_plan);
        setTransparentStatusBar();

        adapter = new SelectPlanAdapter();
        adapter.planList = getGuideGroup();
        adapter.listener = new ItemClickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View itemView) {
                // Only the model whose position equals the tapped position stays checked. With the
                // list from getGuideGroup, tapping position 1 checks the second item and clears
                // the other two.
                for (GuideModel model : adapter.planList) {
                    if (position == model.position) {
                        model.checked = (true);
                    } else {
                        model.checked = (false);
                    }
                }

                // A full refresh redraws every row, so both the old and the new check marks
                // update.
                adapter.notifyDataSetChanged();


                PrefsManager.getInstance()
                        .putInt("GUIDE_PAGE", position);

                Toast.makeText(getApplicationContext(), R.string.common_success, Toast.LENGTH_SHORT).show();

                // Posted only after the new position has been stored under GUIDE_PAGE.
                EventBusHelper.post("EVENT_SELECT_PLAN");
                finish();
            }
        };

        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new ListDividerDecoration());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Builds plan models for positions 0, 1 and 2, and the stored GUIDE_PAGE (default 0) decides
     * which one is checked. For example, a stored 2 checks only the third model. A stored value
     * outside 0 to 2 leaves none checked.
     */
    private List<GuideModel> getGuideGroup() {
        int index = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        List<GuideModel> groups = new ArrayList<>();
        GuideModel model = new GuideModel();
        model.bgId  = SportsCourseRepository.getSelectImage(0);
        model.checked = index == 0;
        model.position = 0;
        groups.add(model);

        model = new GuideModel();
        model.bgId  = SportsCourseRepository.getSelectImage(1);
        model.checked = index == 1;
        model.position = 1;
        groups.add(model);

        model = new GuideModel();
        model.bgId = SportsCourseRepository.getSelectImage(2);
        model.checked = index == 2;
        model.position = 2;
        groups.add(model);

        return groups;
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }
}
