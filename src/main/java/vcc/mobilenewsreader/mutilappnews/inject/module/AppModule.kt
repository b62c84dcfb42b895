/*
 * Empty Dagger module; AppComponent includes it, but it provides no bindings.
 */
package vcc.mobilenewsreader.mutilappnews.inject.module

import dagger.Module

@Module
class AppModule
