package vcc.mobilenewsreader.mutilappnews.service;

import rx.Subscriber;

/**
 * Subscriber handed to BasePresenter.addSubscription: an item arrives as onSuccess (null when the
 * request failed, since BasePresenter turns errors into a null item), an error as onFailure with
 * its message (its text when it has none), completion as onFinish. Java, so overrides may take nullable or non-null types.
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
