/*
 * A bridge object for a WebView, whose annotated method page JavaScript can call. It acts only
 * when the build's APPNAME is "kenh14". It stores the type given by the page in ShopChatItem. When
 * the stored type is "send_shop" and the config's shop version is higher than the app's version
 * code, it shows an update dialog that opens the Google Play listing.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.webkit.JavascriptInterface

import vcc.mobilenewsreader.mutilappnews.BuildConfig
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.ShopChatItem
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.utils.DialogUtils

/** Instantiate the interface and set the context */
class WebAppInterface(var mContext: Context) {
    /** Called from the web page; asks for an app update when the shop needs a newer version */


    @JavascriptInterface
    fun showToast(type:String?) {
        // The comparison ignores case, so "Kenh14" also passes; other builds get no effect from
        // this call.
        if(BuildConfig.APPNAME.equals("kenh14",true)) {
            ShopChatItem.newInstance().setDataShopChat(type)
            // The type is read back through a fresh newInstance() call, not from the value passed
            // in.
            if (ShopChatItem.newInstance().type == "send_shop") {
                val configResponse =
                    ConfigResponse.getResponseFromJson(mContext)
                // The versionShop string must parse as an integer; for example, a version code of
                // 120 against a versionShop of "125" shows the dialog.
                if (configResponse?.update != null
                    && configResponse.update?.versionShop != null
                    && !configResponse.update?.versionShop.isNullOrEmpty()
                    && BuildConfig.VERSION_CODE < configResponse.update?.versionShop!!.toInt()
                ) {
                    // An empty shop title or content falls back to the app's generic update
                    // strings, and the confirm action opens the fixed Play package given below.
                    DialogUtils.showCustomDialogUpdate(mContext,
                        if (configResponse.update?.titleShop.isNullOrEmpty()) mContext.resources.getString(
                            R.string.tittle_dialog_app_need_update
                        ) else configResponse.update?.titleShop,
                        if (configResponse.update?.contentShopUpdate.isNullOrEmpty()) mContext.resources.getString(
                            R.string.content_dialog_app_need_update
                        ) else configResponse.update?.contentShopUpdate,
                        { view ->
                            NavigationManager.gotoGooglePlay(
                                mContext,
                                "vcc.mobilenewsreader.nguoilaodong"
                            )
                        }
                    )

                }
            }
        }
    }

}
