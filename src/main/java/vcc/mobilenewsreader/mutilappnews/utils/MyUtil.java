/*
 * Static and singleton helpers for a news reader screen. They turn view counts into short labels,
 * map video tab names and positions to page ids, and rewrite article links onto the domain string
 * resource. They also start share, SMS, e-mail, store and browser intents, and style TextView
 * spans. The two link entry points each run a convert step (an ".api" to ".chn" swap limited to
 * deep-link URLs), then a prefix step that formats the rest into R.string.domain. The sharing
 * methods are instance methods, so callers reach them through getInstance().
 */
package vcc.mobilenewsreader.mutilappnews.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.text.DecimalFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.LinearLayoutManagerWrapper;
import vcc.mobilenewsreader.mutilappnews.ui.URLSpanNoUnderline;

public class MyUtil {
    /**
     * Lazily created by getInstance() and then reused for every later call.
     */
    private static MyUtil instance = null;
    private final static String TAG = "MyUtil";

    /**
     * Values under 1000, negatives included, come back unchanged. Values from 1000 up to 999,999
     * are divided by 1000, formatted with one optional decimal, and get "K" with the dot swapped
     * for a comma: 1500 gives "1,5K" and 1999 rounds to "2K". Values from one million get "M" with
     * the dot kept, so 2,500,000 gives "2.5M". From one billion up, the plain number is returned,
     * since the pattern has no grouping.
     */
    public static String convertInt(int input) {
        if (input < 1000) {
            return String.valueOf(input);
        }
        final String numberFormat = "###.#";
        // An English-locale format keeps the decimal separator a dot, whatever the device locale,
        // so the later replace finds it.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(new Locale("en", "EN"));
        df.applyPattern(numberFormat);
        String output = df.format(input);
        if (input >= 1000000 && input < 1000000000) {
            output = df.format(input / 1000000d) + "M";
        } else if (input >= 1000 && input < 1000000) {
            output = df.format(input / 1000d) + "K";
            output = output.replace(".", ",");
        }
        return output;
    }

    /**
     * Positions 0 to 2 give the same ids as the titles "hot", "lastest" and "zone" in the String
     * overload, and any other position gives the shared default.
     */
    public static String getPageVideoId(int pagePosition) {
        switch (pagePosition) {
            case 0:
                return "10030";
            case 1:
                return "10028";
            case 2:
                return "10032";
            default:
                return "10008";
        }
    }

    /**
     * A null title throws NullPointerException from the string switch.
     */
    public static String getPageVideoId(String title) {
        switch (title) {
            case "hot":
                return "10030";
            case "lastest":
                return "10028";
            case "zone":
                return "10032";
            default:
                return "10008";
        }
    }

    /**
     * Gives the position whose id from getPageVideoId(int) equals getPageVideoId(title) for the
     * same title; unknown titles map to 3, which falls into the default id.
     */
    public static int getViewVideo(String title) {
        switch (title) {
            case "hot":
                return 0;
            case "lastest":
                return 1;
            case "zone":
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Private, so the only instance comes from getInstance().
     */
    private MyUtil() {
    }

    /**
     * URLs that do not contain the deep_link_app string are returned untouched. String.replace
     * swaps every ".api" occurrence in the URL, not just the ending, once the URL ends with
     * ".api".
     */
    private static String convertLinkNews(Context context, String url) {
        String result = url;
        if (!url.contains(context.getString(R.string.deep_link_app))) {
            return result;
        }

        if (!"nld".toLowerCase(Locale.ROOT).equals("soha") && !"nld".toLowerCase(Locale.ROOT).equals("autopro") && !"nld".toLowerCase(Locale.ROOT).equals("nld")) {
            if (result.endsWith(".htm")) {
                result = result.replace(".htm", ".chn");
            }
        }

        if (result.endsWith(".api")) {
            result = result.replace(".api", ".chn");
        }

        return result;
    }

    /**
     * Same steps as convertLinkNews; getLinkMyWebView calls this one.
     */
    private static String convertLinkMyWebView(Context context, String url) {
        String result = url;
        if (!url.contains(context.getString(R.string.deep_link_app))) {
            return result;
        }
        if (!"nld".toLowerCase(Locale.ROOT).equals("soha") && !"nld".toLowerCase(Locale.ROOT).equals("autopro") && !"nld".toLowerCase(Locale.ROOT).equals("nld")) {
            if (result.endsWith(".htm")) {
                result = result.replace(".htm", ".chn");
            }
        }

        if (result.endsWith(".api")) {
            result = result.replace(".api", ".chn");
        }
        return result;
    }

    public static void copyData(Context context, String jsonStr) {
        // The clip is plain text labelled "news", and the toast confirms the copy after the clip
        // is set.
        ClipData data = ClipData.newPlainText("news", jsonStr);

        ClipboardManager cb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(data);
        Toast.makeText(context, R.string.clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * No locking is done here; the first call creates the object and every later call returns that
     * same one.
     */
    public static MyUtil getInstance() {
        if (instance == null)
            instance = new MyUtil();
        return instance;
    }

    /**
     * Builds a new horizontal manager on each call, because a RecyclerView cannot share a layout
     * manager with another.
     */
    public LinearLayoutManager getLayoutHorirontal(Context context) {
        LinearLayoutManager linearLayoutManager;

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        return linearLayoutManager;
    }

    public LinearLayoutManager getLayoutVertical(Context context) {
        LinearLayoutManager linearLayoutManager;
        // Passes false for reverseLayout, so items run top to bottom.
        linearLayoutManager = new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false);

        return linearLayoutManager;
    }

    /**
     * Scales by 10^places, rounds half up to a long and scales back: round(1.236, 2) gives 123.6,
     * then 124, then 1.24. A negative places throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * A null context or url returns the input as is. Otherwise the convert step runs first, then
     * only the first matching prefix rule is applied. A leading "/" keeps the slash inside the
     * formatted domain. The link_equals prefixes are removed with replace, which drops every
     * occurrence. "app" is cut off by length.
     */
    public static String getLink(Context context, String url) {
        String result = url;
        if (context == null || url == null) {
            return result;
        } else {
            result = convertLinkNews(context, result);
        }
        if (result.startsWith("/")) {
            result = context.getString(R.string.domain, result);
        } else if (result.startsWith(context.getString(R.string.link_equals_1))) {

            result = context.getString(R.string.domain, result.replace(context.getString(R.string.link_equals_1), ""));
        } else if (result.startsWith(context.getString(R.string.link_equals_2))) {
            result = context.getString(R.string.domain, result.replace(context.getString(R.string.link_equals_2), ""));
        } else if (result.startsWith("app")) {
            result = context.getString(R.string.domain, result.substring("app".length()));
        } else if (result.startsWith(context.getString(R.string.link_equals_3))) {
            result = context.getString(R.string.domain, result.replace(context.getString(R.string.link_equals_3), ""));
        }

        return result;
    }

    /**
     * Same prefix rules as getLink, but after convertLinkMyWebView.
     */
    public static String getLinkMyWebView(Context context, String url) {
        String result = url;
        if (context == null || url == null) {
            return result;
        } else {

            result = convertLinkMyWebView(context, result);
        }
        if (result.startsWith("/")) {
            result = context.getString(R.string.domain, result);
        } else if (result.startsWith(context.getString(R.string.link_equals_1))) {
            result = context.getString(R.string.domain, result.replace(context.getString(R.string.link_equals_1), ""));
        } else if (result.startsWith(context.getString(R.string.link_equals_2))) {
            result = context.getString(R.string.domain, result.replace(context.getString(R.string.link_equals_2), ""));
        } else if (result.startsWith("app")) {
            result = context.getString(R.string.domain, result.substring("app".length()));
        } else if (result.startsWith(context.getString(R.string.link_equals_3))) {
            result = context.getString(R.string.domain, result.replace(context.getString(R.string.link_equals_3), ""));
        }

        return result;
    }

    /**
     * If the hard-coded package is installed, the link is normalised with getLink and sent to it
     * as text/plain, and any launch error is swallowed. Otherwise the package's store page opens
     * in the browser.
     */
    public void sendZalo(Activity activity, String content) {
        if (isAppInstalled("com.zing.zalo", activity.getBaseContext())) {
            try {
                Intent sharingIntent_j = new Intent(Intent.ACTION_SEND);
                sharingIntent_j.setType("text/plain");
                sharingIntent_j.putExtra(Intent.EXTRA_SUBJECT, "");
                sharingIntent_j.setPackage("com.zing.zalo");
                String mContent = getLink(activity.getBaseContext(), content);
                sharingIntent_j.putExtra(Intent.EXTRA_TEXT, mContent);
                activity.startActivity(sharingIntent_j);
            } catch (Exception e) {
            }
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zing.zalo")));
        }
    }

    /**
     * Uses no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity.
     */
    public static void gotoGooglePlay(Context context, String appId) {
        gotoGooglePlay(context, appId, false);
    }

    /**
     * Tries the market: scheme first and falls back to the http store page when no app handles it.
     * Pass isNewTask when the context is not an Activity, since Android then requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoGooglePlay(Context context, String appId, boolean isNewTask) {
        if (context == null) {
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
            if (isNewTask) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appId));
            if (isNewTask) {
                web.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(web);
        }
    }

    /**
     * Sends the raw content without getLink. If the target package cannot take the intent,
     * ActivityNotFoundException opens its store page instead.
     */
    public void sendFacebookMessenge(Activity activity, String content) {
        try {
            Intent FBIntent = new Intent();
            FBIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FBIntent.setAction(Intent.ACTION_SEND);
            FBIntent.putExtra(Intent.EXTRA_TEXT, content);
            FBIntent.setType("text/plain");
            FBIntent.setPackage("com.facebook.orca");
            activity.startActivity(FBIntent);
        } catch (ActivityNotFoundException e) {
            gotoGooglePlay(activity, "com.facebook.orca");
            e.printStackTrace();
        }
    }

    public static boolean isNightModeOn(Context context) {
        // uiMode packs several fields, so the night bits are masked out before comparing.
        int nightModeFlags =
                context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) return true;
        else return false;
    }

    /**
     * getPackageInfo throws NameNotFoundException for packages that are absent, which yields
     * false; a null PackageManager also yields false.
     */
    public static Boolean isAppInstalled(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        if (pm != null) {
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }
        }
        return app_installed;
    }

    /**
     * Does nothing for a null activity or a null or empty body, and any exception is swallowed.
     */
    public void sendSMS(Activity activity, String body) {
        try {
            if (activity != null && body != null && !body.isEmpty()) {
                String defaultSmsPackageName;
                int currentapiVersion = Build.VERSION.SDK_INT;
                // Up to API level R, a chooser offers a text/plain send, pinned to the default SMS
                // app when one is set, with the body itself as the chooser title. Newer versions
                // open an sms: view intent that carries the body in the "sms_body" extra.
                if (currentapiVersion <= Build.VERSION_CODES.R) {
                    defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity.getBaseContext());
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                    if (defaultSmsPackageName != null) {
                        sendIntent.setPackage(defaultSmsPackageName);
                    }
                    activity.startActivity(Intent.createChooser(sendIntent, body));
                } else {
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.setData(Uri.parse("sms:"));
                    smsIntent.putExtra("sms_body", body);
                    activity.startActivity(smsIntent);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /***
     * share facebook tin tức
     */
    public void shareFacebook(Activity activity, String p, String title, String urlPhoto) {
        try {
            LogUtils.e(Uri.parse(p).toString());
            // Nothing is shown when the share dialog cannot display link content. The quote is the
            // title and the link is p; urlPhoto plays no part.
            final ShareDialog shareDialog = new ShareDialog(activity);
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                final ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setQuote(title)
                        .setContentUrl(Uri.parse(p)).build();
                shareDialog.registerCallback(
                        CallbackManager.Factory.create(),
                        new FacebookCallback<Sharer.Result>() {
                            @Override
                            public void onSuccess(Sharer.Result result) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onError(FacebookException error) {
                                // Retry through the web dialog when the native share fails
                                if (error.getMessage().equals("null") || error.getMessage().contains("API_ERROR")) {
                                    shareDialog.show(linkContent, ShareDialog.Mode.WEB);
                                }
                            }
                        });
                // Shown after the callback is registered, so a failure of this first attempt
                // reaches onError and can trigger the WEB-mode retry.
                shareDialog.show(linkContent);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * Same link share as shareFacebook, but with no error callback and no exception handling.
     */
    public void shareFacebookVideo(Activity activity, String link, String title, String thumb) {
        ShareDialog shareDialog;
        shareDialog = new ShareDialog(activity);
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(title)
                    .setContentUrl(Uri.parse(link)).build();
            shareDialog.show(linkContent);
        }
    }

    public static void openWeb(@NotNull Context context, @NotNull String link) {
        try {
            if (link.isEmpty())
                return;
            if (!(link.startsWith("http://") || link.startsWith("https://"))) {
                link = "http://" + link;
            }

            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is set as SPANNABLE first, so the cast to Spannable holds even when subtext is null
     * and no colour is applied. Only the first occurrence of subtext is coloured. If subtext is
     * not found, indexOf gives -1, setSpan throws, and the exception is swallowed, leaving the
     * text plain.
     */
    public static void setColor(TextView view, String fulltext, String subtext, int color) {
        try {
            view.setText(fulltext, TextView.BufferType.SPANNABLE);
            Spannable text = (Spannable) view.getText();
            if (subtext == null)
                return;
            int i = fulltext.indexOf(subtext);
            text.setSpan(new ForegroundColorSpan(color),
                    i, i + subtext.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * True for both null and "".
     */
    public static boolean isEmpty(String input) {
        return TextUtils.isEmpty(input);
    }

    // Replace each URLSpan with one that draws no underline
    public static void removeUnderlines(@NotNull Spannable p_Text) {
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        for (URLSpan span : spans) {
            // The bounds are read before removeSpan, because a removed span no longer reports its
            // start and end.
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(span, start, end, 0);
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to e-mail apps. When none exists, a
     * Vietnamese toast says no e-mail app is installed.
     */
    public void sendEmail(Context context, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        try {
            context.startActivity(Intent.createChooser(intent, "Gửi mail bằng..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "Không có ứng dụng email nào được cài đặt.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Focus is requested first, because the input method shows the keyboard only for the focused
     * view. Null arguments return without doing anything.
     */
    public static void showSoftKeyboard(EditText editText, Activity activity) {
        if (editText == null || activity == null)
            return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
