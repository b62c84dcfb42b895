/*
 * Supplies the AppComponent implementation through a builder or the create() shortcut, and both
 * produce a new AppComponentImpl on each call. The component holds no provided objects: each
 * inject method has an empty body, so injecting an activity, fragment, application or presenter
 * leaves its fields as they were.
 */
package vcc.mobilenewsreader.mutilappnews.inject.component;

import androidx.viewbinding.ViewBinding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import vcc.mobilenewsreader.mutilappnews.MyApplication;
import vcc.mobilenewsreader.mutilappnews.base.BaseActivity;
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment;
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter;
import vcc.mobilenewsreader.mutilappnews.base.BasePresenterImpl;
import vcc.mobilenewsreader.mutilappnews.base.BaseView;
import vcc.mobilenewsreader.mutilappnews.inject.module.AppModule;

@DaggerGenerated
public final class DaggerAppComponent {
    private DaggerAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Throws on a null module, otherwise returns the same builder so calls can be chained.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Nothing is cached, so each build call yields a separate component instance.
      return new AppComponentImpl();
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl() {}

    @Override
    public void inject(BaseActivity<BaseView, BasePresenter<BaseView>> activity) {
    }

    @Override
    public void inject(BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>> fragment) {
    }

    @Override
    public void inject(MyApplication myApplication) {
    }

    @Override
    public void inject(BasePresenterImpl basePresenter) {
    }
  }
}
