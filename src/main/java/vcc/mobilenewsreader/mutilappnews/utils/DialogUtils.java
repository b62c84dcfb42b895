/*
 * Builds and shows the app's modal dialogs: one shared progress spinner plus one-off alert,
 * update, copy, option, paid-news and coupon dialogs. The spinner lives in a single static field.
 * The showProgress overloads create it lazily and reuse it, hideProgress dismisses it, and release
 * drops it so the next show builds a fresh one. The simple alert helpers fill in default titles
 * and button labels from string resources and all funnel into DialogCustom. The other dialogs each
 * inflate their own layout, wire click handlers that mostly dismiss the dialog, and show it at
 * once.
 */
package vcc.mobilenewsreader.mutilappnews.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDialogPaidNews;
import vcc.mobilenewsreader.mutilappnews.model.Data;
import vcc.mobilenewsreader.mutilappnews.model.request.DataListSt;
import vcc.mobilenewsreader.mutilappnews.ui.SmoothProgressDialog;

public class DialogUtils {
    /**
     * Shared by every showProgress overload, so at most one spinner exists at a time. It is kept
     * until release nulls it, so a call from another screen reuses the instance built for the
     * first caller.
     */
    private static SmoothProgressDialog mProgressDialog;

    public static void showProgress(Activity activity) {
        try {
            // Nothing is created or shown for a null or finishing activity, since a finishing
            // activity's window cannot host a new dialog.
            if (activity != null && !activity.isFinishing()) {
                if (mProgressDialog == null) {
                    mProgressDialog = new SmoothProgressDialog(activity);
                }
                // The isShowing check keeps repeated calls from re-showing a spinner that is
                // already visible.
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Same flow as the Activity overload but without the finishing check, so the caller must pass
     * a context that can still host a window.
     */
    public static void showProgress(Context context) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new SmoothProgressDialog(context);
            }
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                Log.e("XListNotification", "---> show");
                mProgressDialog.show();
            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Unlike the other overloads, isCanCancel is applied on every call, even when the spinner is
     * already showing, so the latest caller decides whether the back key can dismiss it.
     */
    public static void showProgress(Context context, boolean isCanCancel) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new SmoothProgressDialog(context);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
            mProgressDialog.setCancelable(isCanCancel);

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Does nothing when no spinner exists or it is already hidden; the instance is kept for later
     * reuse.
     */
    public static void hideProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Dismisses the shared spinner and then forgets it, so the next showProgress builds a new one
     * with that caller's context.
     */
    public static void release() {
        hideProgress();
        if (mProgressDialog != null) {
            mProgressDialog = null;
        }
    }

    /**
     * One-button dialog with the caller's title; isCancel is false, so OK is the only way to close
     * it.
     */
    public static void show(Activity activity, String title, String msg) {
        if (activity == null) return;
        DialogCustom(activity, title, msg, null, activity.getString(R.string.str_ok_), null, null, false);
    }


    /**
     * Cancel/OK confirm dialog. Cancel has a null listener and only dismisses; OK dismisses and
     * then runs confirmListener.
     */
    public static void showConfirmEnable(Activity activity, String msg, View.OnClickListener confirmListener) {
        if (activity == null) return;
        DialogCustom(activity, activity.getString(R.string.notification), msg, activity.getString(R.string.cancel), activity.getString(R.string.str_ok_), null, confirmListener, true);
    }

    /**
     * Two-button dialog with caller-supplied labels that cannot be cancelled. A null titleNo
     * removes the No button.
     */
    public static void showCustomDialog(Activity activity, String title, String msg, String titleNo, String titleYes, View.OnClickListener confirmNo, View.OnClickListener confirmListener) {
        if (activity == null) return;
        DialogCustom(activity, title, msg, titleNo, titleYes, confirmNo, confirmListener, false);
    }

    /**
     * DialogCustom takes the No listener before the Yes listener, so the two listeners are passed
     * in the reverse of this method's parameter order.
     */
    public static void showConfirmEnable(Activity activity, String msg, View.OnClickListener confirmYesListener, View.OnClickListener confirmNoListener) {
        if (activity == null) return;
        DialogCustom(activity, activity.getString(R.string.notification), msg, activity.getString(R.string.cancel), activity.getString(R.string.str_ok_), confirmNoListener, confirmYesListener, true);
    }

    /**
     * OK-only dialog where the caller chooses whether the back key may close it.
     */
    public static void showCustomDialog(Activity activity, String title, String msg, boolean cancel, View.OnClickListener confirmYesListener) {
        if (activity == null) return;
        DialogCustom(activity, title, msg, null, activity.getString(R.string.str_ok_), null, confirmYesListener, cancel);
    }

    public static void showEnable(Activity activity, String msg) {
        if (activity == null) return;
        DialogCustom(activity, activity.getString(R.string.notification), msg, null, activity.getString(R.string.str_ok_), null, null, true);
    }

    public static void showErr(Activity activity, String title, String msg) {
        if (activity == null) return;
        DialogCustom(activity, title, msg, null, activity.getString(R.string.str_ok_), null, null, true);
    }

    /**
     * Produces the same dialog as showEnable(Activity, String).
     */
    public static void showErr(Activity activity, String msg) {
        if (activity == null) return;
        DialogCustom(activity, activity.getString(R.string.notification), msg, null, activity.getString(R.string.str_ok_), null, null, true);
    }

    /**
     * Uses the get_pass_done string as the title instead of the notification string;
     * confirmYesListener runs after OK dismisses the dialog.
     */
    public static void showEnable(Activity activity, String msg, View.OnClickListener confirmYesListener) {
        if (activity == null) return;
        DialogCustom(activity, activity.getString(R.string.get_pass_done), msg, null, activity.getString(R.string.str_ok_), null, confirmYesListener, true);
    }

    /**
     * Shared builder behind the simple alert helpers. Title and message are set only when title,
     * msg and titleYes are all non-null; otherwise the layout's own texts stay, even for the
     * values that were given. For example, title "Error", msg null and titleYes "OK" leaves both
     * the title and the message at the layout defaults. An empty titleYes or titleNo keeps the
     * layout's default label, while a null titleNo hides the No button. Each button dismisses the
     * dialog first and then calls its listener, if any.
     */
    public static void DialogCustom(Activity activity, String title, String msg, String titleNo, String titleYes,
                                    View.OnClickListener confirmNoListener, View.OnClickListener confirmYesListener,
                                    boolean isCancel) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // inflate layout
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because setView supplies the container, so layout params
        // declared on the root view are not applied.
        View dialogLayout = inflater.inflate(R.layout.layout_custom_alert_dialog, null);
        TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.tv_alert_notification);
        TextView tvMsg = (TextView) dialogLayout.findViewById(R.id.tv_custom_alert_message);
        TextView tvNo = (TextView) dialogLayout.findViewById(R.id.tv_custom_alert_no);
        TextView tvYes = (TextView) dialogLayout.findViewById(R.id.tv_custom_alert_yes);

        if ((title != null) && (msg != null) && (titleYes != null)) {
            tvTitle.setText(title);
            tvMsg.setText(msg);
            if (titleYes.length() > 0) {
                tvYes.setText(titleYes);
            }
        }
        // Example: titleNo null hides the button, "" keeps the layout's label, and "Cancel"
        // replaces it.
        if (titleNo != null) {
            if (titleNo.length() > 0) {
                tvNo.setText(titleNo);
            }
        } else
            tvNo.setVisibility(View.GONE);

        dialog.setView(dialogLayout);

        tvNo.setOnClickListener(view -> {
            dialog.dismiss();
            if (confirmNoListener != null) {
                confirmNoListener.onClick(view);
            }
        });

        tvYes.setOnClickListener(view -> {
            dialog.dismiss();
            if (confirmYesListener != null)
                confirmYesListener.onClick(view);
        });
        // When false, neither the back key nor a tap outside closes the dialog, which leaves the
        // buttons as the only way out.
        dialog.setCancelable(isCancel);
        dialog.show();
    }


    /**
     * Optional update prompt. Update now dismisses the dialog and hands this app's package name to
     * MyUtil.gotoGooglePlay; Skip only dismisses. The dialog is not cancelable, so one of the two
     * buttons must be pressed.
     */
    public static void showCustomDialogUpdate(final Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.layout_custom_alert_dialog_update, null);
        final TextView tvSkip = dialogLayout.findViewById(R.id.tv_custom_alert_skip);
        final TextView tvUpdateNow = dialogLayout.findViewById(R.id.tv_custom_alert_update_now);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.StyleDialogUpdateVersion).create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogLayout);
        tvUpdateNow.setOnClickListener(view -> {
            dialog.dismiss();
            MyUtil.gotoGooglePlay(activity, activity.getPackageName());
        });
        tvSkip.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    public static void showDialogAppNeedUpdate(final Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.layout_custom_alert_dialog_app_need_update, null);
        final TextView tvUpdateNow = dialogLayout.findViewById(R.id.tv_custom_alert_update_now);
        TextView title= dialogLayout.findViewById(R.id.tv_alert_notification_app_need_update);
        TextView message= dialogLayout.findViewById(R.id.tv_custom_alert_message_app_need_update);
        title.setText(R.string.tittle_dialog_app_need_update);
        message.setText(R.string.content_dialog_app_need_update);

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.StyleDialogUpdateVersion).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogLayout);
        tvUpdateNow.setOnClickListener(view -> MyUtil.gotoGooglePlay(activity, activity.getPackageName()));
        dialog.setCancelable(false);
        // Only the show is guarded; for a finishing activity the dialog is still built and then
        // dropped.
        if(!activity.isFinishing()){
            dialog.show();
        }

    }

    /**
     * Shows content with a copy button. Tapping copy passes content to MyUtil.copyData and changes
     * the button's label and icon in place, but leaves the dialog open, so the user closes it with
     * the back key or an outside tap.
     */
    public static void showCustomDialogCopy(Context context, String content) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.layout_custom_copy, null);
        TextView tvBtnCopy = dialogLayout.findViewById(R.id.btn_copy_source);
        TextView tvContent = dialogLayout.findViewById(R.id.tv_content);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.StyleDialogUpdateVersion);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogLayout);
        tvContent.setText(content);

        tvBtnCopy.setOnClickListener(view -> {
            MyUtil.copyData(context, content);
            tvBtnCopy.setText("Link đã copy");
            tvBtnCopy.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_copy_done, 0, 0, 0);
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Bottom-anchored action sheet. Edit, copy and remove each dismiss the dialog and then pass
     * the clicked view to the same listener, so the listener has to tell the actions apart by that
     * view. Close only dismisses. listener is called without a null check, so callers must pass
     * one.
     */
    public static void showDialogOption(Activity activity, boolean isMyMount, boolean isEdit, View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.dialog_option, null);

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.StyleDialogOption).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setView(dialogLayout);

        TextView tvEdit = (TextView) dialogLayout.findViewById(R.id.dialog_optione_edit);
        TextView tvCopy = (TextView) dialogLayout.findViewById(R.id.dialog_optione_copy);
        TextView tvRemove = (TextView) dialogLayout.findViewById(R.id.dialog_optione_remove);
        TextView tvClose = (TextView) dialogLayout.findViewById(R.id.dialog_optione_close);

        // Visibility by (isMyMount, isEdit): (true, true) shows edit, copy and remove; (true,
        // false) shows copy and remove; (false, either) shows copy only. Close is always shown.
        if (!isMyMount) {
            tvEdit.setVisibility(View.GONE);
            tvRemove.setVisibility(View.GONE);
        }

        if (!isEdit) {
            tvEdit.setVisibility(View.GONE);
        }

        tvEdit.setOnClickListener((view -> {
            dialog.dismiss();
            listener.onClick(view);
        }));

        tvCopy.setOnClickListener((view -> {
            dialog.dismiss();
            listener.onClick(view);
        }));

        tvRemove.setOnClickListener((view -> {
            dialog.dismiss();
            listener.onClick(view);
        }));

        tvClose.setOnClickListener((view -> {
            dialog.dismiss();
        }));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Paid-article teaser that loads data's avatar and title; data must be non-null because its
     * getters are called directly. Both cards call their callback, if one is given, before
     * dismissing. The back image only dismisses.
     */
    public static void showDialogPaidNews(final Context context, Data data, OnClickDialogPaidNews onClickDialogPaidNews, String readMountPaidNews) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.layout_custom_dialog_paid_news, null);
        ImageView imgNewPaid = dialogLayout.findViewById(R.id.img_news_dialog_paid);
        TextView tvTitleNewsPaid = dialogLayout.findViewById(R.id.txt_title_dialog_paid);
        TextView tvNumberMount = dialogLayout.findViewById(R.id.txt_read_detail_dialog_paid);
        ImageView imgBackGround = dialogLayout.findViewById(R.id.btn_back_dialog_paid);
        CardView cardViewReadDetailNews = (CardView) dialogLayout.findViewById(R.id.readDetailPaidNews);
        CardView cardViewRegisterVip = (CardView) dialogLayout.findViewById(R.id.cardViewRegisterVip);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.StyleDialogPaidNews).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setView(dialogLayout);
        ImageUtils.loadGlide(context, data.getAvatar(), imgNewPaid);
        tvTitleNewsPaid.setText(data.getTitle());
        // A null or empty readMountPaidNews hides the register-VIP card; any other value, even
        // "0", keeps it.
        if(readMountPaidNews == null || readMountPaidNews.isEmpty()){
            cardViewRegisterVip.setVisibility(View.GONE);
        }

        cardViewReadDetailNews.setOnClickListener(view -> {
            if (onClickDialogPaidNews != null) {
                onClickDialogPaidNews.onClickDialogPaidNews();
            }
            dialog.dismiss();
        });

        cardViewRegisterVip.setOnClickListener(view -> {
            if (onClickDialogPaidNews != null) {
                onClickDialogPaidNews.onClickDialogPaidNewsRegisterVip();
            }
            dialog.dismiss();
        });

        imgBackGround.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Not cancelable, so the back image and the two cards are the only ways to close it.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Caller-driven variant of the update prompt. Title and message come from the arguments, and
     * Update now runs listener before dismissing instead of going to the store itself. listener is
     * called without a null check, so callers must pass one.
     */
    public static void showCustomDialogUpdate(Context context, String title, String message, View.OnClickListener listener ) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.layout_custom_alert_dialog_update, null);
        final TextView tvSkip = dialogLayout.findViewById(R.id.tv_custom_alert_skip);
        final TextView tvUpdateNow = dialogLayout.findViewById(R.id.tv_custom_alert_update_now);
        TextView tvTitle = dialogLayout.findViewById(R.id.tv_alert_notification_update);
        TextView tvMessage = dialogLayout.findViewById(R.id.tv_custom_alert_message_update);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.StyleDialogUpdateVersion).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogLayout);

        tvTitle.setText(title);
        tvMessage.setText(message);
        tvUpdateNow.setOnClickListener(view -> {
            listener.onClick(view);
            dialog.dismiss();
        });

        tvSkip.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Coupon detail dialog. Which action row appears depends on the saved login flag, the saved
     * STORAGE_ID, and this coupon's storage id.
     */
    public static void dialogDetailCoupon(Activity activity, DataListSt data, OnClickDialogCoupon dialogCoupon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.StyleDialogUpdateVersion);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.layout_custom_dialog_detail_coupon, null);
        ImageView imgDetail = dialogLayout.findViewById(R.id.img_detail_coupon);
        ImageView imgClose = dialogLayout.findViewById(R.id.img_close_dialog_coupon);
        TextView tvTitle = dialogLayout.findViewById(R.id.txt_title_coupon_detail);
        TextView tvDt = dialogLayout.findViewById(R.id.txt_des_coupon_detail);
        TextView tvGetCode = dialogLayout.findViewById(R.id.txt_get_coupon_detail);
        TextView txtCodeCoupun = dialogLayout.findViewById(R.id.txt_code_coupon);
        TextView txtCopyCoupon = dialogLayout.findViewById(R.id.txt_copy_coupon);
        LinearLayout linerGetCode = dialogLayout.findViewById(R.id.btn_get_code_coupon_detail);
        LinearLayout rlCopyCode = dialogLayout.findViewById(R.id.btn_copy_coupon);
        Glide.with(activity).load(data.getStorageAvatar()).into(imgDetail);
        tvDt.setText(data.getStorageDesc());
        tvTitle.setText(data.getStorageTitle());
        builder.setView(dialogLayout);
        final Dialog alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Read from shared preferences when the dialog is built, so it reflects state saved before
        // opening but not changes made while it is open.
        boolean isLogin = PrefsUtil.getInstance(activity).getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false);
        int _tokenId = PrefsUtil.getInstance(activity).getPref(AppConstants.KeySharePreferences.STORAGE_ID, 0);

        // Cases: not logged in hides both rows. Logged in with STORAGE_ID 0 shows only get-code.
        // Logged in with STORAGE_ID equal to data.getStorageId(), say 42 and 42, shows the saved
        // CODE with its copy row. A different nonzero id, say 42 against 7, hides both rows.
        if(!isLogin){
            linerGetCode.setVisibility(View.GONE);
            rlCopyCode.setVisibility(View.GONE);
        } else{
            if(_tokenId == 0){
                linerGetCode.setVisibility(View.VISIBLE);
                rlCopyCode.setVisibility(View.GONE);
            }else{
                if(_tokenId == data.getStorageId()){
                    linerGetCode.setVisibility(View.GONE);
                    rlCopyCode.setVisibility(View.VISIBLE);
                    String _code = PrefsUtil.getInstance(activity).getPref(AppConstants.KeySharePreferences.CODE, "");
                    txtCodeCoupun.setText(_code);
                    // Copy only hands the saved code to the callback; the dialog stays open.
                    txtCopyCoupon.setOnClickListener(view -> {
                        if(dialogCoupon != null){
                            dialogCoupon.onClickCopyCoupon(_code);
                        }
                    });
                }else{
                    linerGetCode.setVisibility(View.GONE);
                    rlCopyCode.setVisibility(View.GONE);
                }
            }
        }

        // Get-code dismisses first and then calls onClickGetCoupon. The row is visible only in the
        // logged-in, STORAGE_ID 0 case.
        tvGetCode.setOnClickListener(view -> {
            alertDialog.dismiss();
            dialogCoupon.onClickGetCoupon();
        });

        imgClose.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
