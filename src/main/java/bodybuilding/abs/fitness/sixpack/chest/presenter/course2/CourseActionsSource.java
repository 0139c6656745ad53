/*
 * Wraps the presenter model's loadUpdateConfig in a Flowable source that emits one CourseResponse
 * and then completes. CoursePresenter.showPoint subscribes to it on an IO thread, so the load runs
 * off the main thread.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.course2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import bodybuilding.abs.fitness.sixpack.chest.data.network.check.CourseResponse;

final class CourseActionsSource implements FlowableOnSubscribe<CourseResponse> {
    private final CoursePresenter presenter;

    CourseActionsSource(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(FlowableEmitter<CourseResponse> emitter) {
        // RxJava 2 refuses a null onNext value, so a null config would arrive as an error instead
        // of a value.
        emitter.onNext(presenter.model.loadUpdateConfig());
        emitter.onComplete();
    }

}
