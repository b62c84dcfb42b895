/*
 * Turns server timestamps into Vietnamese "time ago" labels and into fixed date patterns, and
 * compares parsed times with each other or with the clock. Every SimpleDateFormat here uses the
 * device's default time zone, and most also use its default locale. Two helpers bucket an elapsed
 * time in the same way: below a minute, minutes, hours, days up to six, then weeks, months of 30
 * days and years of 360 days. Parse failures end in null, "" or false, depending on the method.
 */
package vcc.mobilenewsreader.mutilappnews.utils;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import vcc.mobilenewsreader.mutilappnews.R;

public class TimeUtils {

    public static final String format1 = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String format2 = "yyyy/MM/dd HH:mm:ss";
    public static final String format3 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS";

    /**
     * Reads the text with format1, the ISO pattern without a fraction or zone.
     */
    public static String convertStringToTime(String strTime) {
        return convertTime(strTime, format1);
    }

    /**
     * Null or empty input gives "" and unparseable input gives null. A time in the future gives a
     * negative difference, which counts as "just now".
     */
    public static String convertTime(String strTime, String format){
        String MyDateString;
        if (strTime != null && !strTime.isEmpty()) {
            try {
                // format3's seven fraction digits would be read as milliseconds, so that text is
                // parsed up to whole seconds and the fraction is ignored.
                SimpleDateFormat format2 = new SimpleDateFormat(format3.equals(format) ? format1 : format);
                Date date = format2.parse(strTime);
                long different = (new Date()).getTime() - date.getTime();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(different);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(different);
                long hours = TimeUnit.MILLISECONDS.toHours(different);
                long days = TimeUnit.MILLISECONDS.toDays(different);
                if (seconds < 60) {
                    MyDateString = "Vừa xong";
                } else if (minutes < 60) {
                    MyDateString = minutes + " phút trước";
                } else if (hours < 24) {
                    MyDateString = hours + " giờ trước";
                } else if (days >= 7) {
                    if (days > 360) {
                        MyDateString = days / 360 + " năm trước";
                    } else if (days > 30) {
                        MyDateString = days / 30 + " tháng trước";
                    } else {
                        MyDateString = days / 7 + " tuần trước";
                    }

                } else {
                    MyDateString = days + " ngày trước";
                }
            } catch (ParseException e) {
                MyDateString = null;
                e.printStackTrace();
                Log.e("ConvTimeE", e.getMessage());
            }
        } else {
            MyDateString = "";
        }
        return MyDateString;
    }

    /**
     * Same behaviour as convertTime(strTime, format).
     */
    public static String convertStringToTime(String strTime, String format) {
        return convertTime(strTime, format);
    }

    /**
     * Treats time as epoch milliseconds and formats it in the default zone.
     */
    public static String convertTime(long time, String format) {

        DateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns true when currentDate is before or equal to expriedDate, false when it is later or
     * either string fails to parse. The trailing Z is matched as a literal letter, so both strings
     * are read in the default zone.
     */
    public static Boolean compareTime(String expriedDate, String currentDate) {
        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        final String NEW_FORMAT = "dd/MM/yyyy";
        DateFormat df = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
        DateFormat df1 = new SimpleDateFormat(NEW_FORMAT, Locale.getDefault());
        Date date = null;
        Date date1 = null;
        try {
            date = df.parse(expriedDate);
            date1 = df.parse(currentDate);
            String newDateString = df1.format(date);
            if (date1 != null && date != null) {
                if (date1.before(date)) {
                    return true;
                } else if (date1.after(date)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps only the day, month and year of a "...T...Z" timestamp, and returns "" when parsing
     * fails.
     */
    public static String convertDateTimeToDDMMYYYY(String time) {
        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        final String NEW_FORMAT = "dd/MM/yyyy";
        DateFormat df = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
        DateFormat df1 = new SimpleDateFormat(NEW_FORMAT, Locale.getDefault());
        try {
            Date date = df.parse(time);
            String newDateString = df1.format(date);
            return newDateString;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Takes epoch seconds and multiplies them by 1000. A null Long throws on unboxing. The buckets
     * match convertTime.
     */
    public static String convertSecondToTime(Long time) {
        Date date = new Date(time * 1000);
        String MyDateString;
        long different = (new Date()).getTime() - date.getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(different);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(different);
        long hours = TimeUnit.MILLISECONDS.toHours(different);
        long days = TimeUnit.MILLISECONDS.toDays(different);
        if (seconds < 60) {
            MyDateString = "Vừa xong";
        } else if (minutes < 60) {
            MyDateString = minutes + " phút trước";
        } else if (hours < 24) {
            MyDateString = hours + " giờ trước";
        } else if (days >= 7) {
            if (days > 360) {
                MyDateString = days / 360 + " năm trước";
            } else if (days > 30) {
                MyDateString = days / 30 + " tháng trước";
            } else {
                MyDateString = days / 7 + " tuần trước";
            }

        } else {
            MyDateString = days + " ngày trước";
        }
        return MyDateString;
    }

    /**
     * Rewrites an ISO timestamp as a 12-hour clock with an AM/PM marker, followed by dd/MM/yyyy; a
     * parse failure yields "".
     */
    public static String convertTimeLive(String expriedDate) {
        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        final String NEW_FORMAT = "hh:mm a dd/MM/yyyy";
        String newDateString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            Date date = sdf.parse(expriedDate);
            sdf = new SimpleDateFormat(NEW_FORMAT);
            if (date != null) {
                newDateString = sdf.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDateString;
    }

    public static String convertTimeToString2(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds.
        return formatter.format(time);
    }

    /***
     * thông báo thời gian . vừa xong , 1p , 2p....
     */
    public static String getNotifyTimePostNews(Long time, Context context) {
        String notify = "";
        if (context == null || time == null) {
            return notify;
        }
        try {
            if (time > 0) {
                long today = System.currentTimeMillis();
                // Whole minutes since the post. The buckets then divide down: 90 minutes gives 1
                // hour, and 2000 minutes gives 33 hours, which is 1 day. At 30 days or more, the
                // date is shown as dd/MM/yyyy.
                int timeDif = (int) ((today - time) / 1000 / 60);
                if (timeDif < 1) {
                    notify = context.getString(R.string.text_recently);
                } else if (timeDif < 60) {
                    notify = timeDif + " " + context.getString(R.string.text_minute_ago);
                } else if (timeDif / 60 < 24) {
                    notify = timeDif / 60 + " " + context.getString(R.string.text_hour_ago);
                } else if (timeDif / 60 / 24 < 30) {
                    notify = timeDif / 60 / 24 + " " + context.getString(R.string.text_day_ago);
                } else {
                    notify = convertTimeToString2(time);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return notify;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" with a space, not a T; unparseable text counts as not in the
     * future.
     */
    public static boolean isFutureTime(String date) {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date predate = dateFormat.parse(date);
            long dateTime = predate.getTime(); //parse into long
            if (System.currentTimeMillis() < dateTime)
                return true;
            else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
