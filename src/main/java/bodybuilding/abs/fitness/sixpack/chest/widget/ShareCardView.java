/*
 * A card that, once XML inflation finishes, inflates its own layout into itself and binds four
 * text views with ButterKnife. It then fills the course name from whatever course TrainState holds
 * at that moment. The title, time and kcal views are public for other code to fill.
 */
package bodybuilding.abs.fitness.sixpack.chest.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.SportsCourse;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.TrainState;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShareCardView extends FrameLayout {

    @BindView(R.id.tv_share_card_title)
    public TextView mShareTitleTv;

    @BindView(R.id.tv_share_course_name)
    TextView mShareCourseNameTv;

    @BindView(R.id.tv_share_time)
    public TextView mShareTimeTv;

    @BindView(R.id.tv_share_kcal)
    public TextView mShareKcalTv;

    private SportsCourse course;

    public ShareCardView(@NonNull Context context) {
        super(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs in onFinishInflate, so the children exist only when the card itself is
        // inflated from XML.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.app_layout_share_card, this, true);

        // Binding has to follow the inflate, because it looks up the child ids just added.
        ButterKnife.bind(this, this);

        this.course = TrainState.getInstance().course;

        // With no current course, or when getting the name throws, the name view keeps its layout
        // text.
        if (CommonUtils.isNotNull(this.course)) {
            final int courseType = this.course.getCourseType();
            try {
                mShareCourseNameTv.setText(SportsCourseRepository.getCourseName(courseType));
            } catch (Exception e) {
                // the course name is left unset
            }
        }
    }
}
