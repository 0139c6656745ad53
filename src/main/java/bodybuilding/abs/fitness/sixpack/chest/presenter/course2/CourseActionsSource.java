package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import a.b.e_2;
import a.b.f_2;

import bodybuilding.abs.fitness.sixpack.chest.contract.course.CourseContract;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

final class CourseActionsSource implements f_2<CourseResponse> {
    private final CoursePresenter presenter;

    CourseActionsSource(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(e_2<CourseResponse> emitter) {
        // presenter.model is read when this runs, not when the source is built.
        emitter.a(((CourseContract.Model) presenter.model).getNetworkClient());
        emitter.a();
    }

}
