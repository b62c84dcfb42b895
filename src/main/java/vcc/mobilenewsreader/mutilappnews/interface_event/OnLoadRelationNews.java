package vcc.mobilenewsreader.mutilappnews.interface_event;

import java.util.List;

import vcc.mobilenewsreader.mutilappnews.model.NewsRelation;

/**
 * Called when the related news of an item have loaded. Java, so that Kotlin implementations may
 * take the list as List or MutableList.
 */
public interface OnLoadRelationNews {
    void onLoadFinish(List<NewsRelation> datas);
}
