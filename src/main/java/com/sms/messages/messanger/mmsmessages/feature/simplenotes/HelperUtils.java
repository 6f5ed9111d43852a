/*
 * Keeps notes as .txt files in the app's private files directory and animates views open and shut.
 * Each file name is the caller's name plus TEXT_FILE_EXTENSION, so writeFile, readFile and
 * fileExists resolve the same file, while getFiles lists every such file newest first. slideUpDown
 * picks slideDown, which grows a view from 1 pixel to its measured height, or slideUp, which
 * shrinks it to 0 and then hides it.
 */
package com.sms.messages.messanger.mmsmessages.feature.simplenotes;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sms.messages.messanger.mmsmessages.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;

public class HelperUtils {
    /**
     * getFiles compares this suffix against a lower-cased file name, so it must stay lower case to
     * match anything there; the other methods append it unchanged.
     */
    public static String TEXT_FILE_EXTENSION = ".txt";
    public static String PREFERENCE_COLOUR_BACKGROUND = "colourBackground";
    public static String PREFERENCE_COLOUR_FONT = "colourFont";

    public static ArrayList<File> getFiles(final Context context) {
        File[] filesArray = context.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.toLowerCase().endsWith(TEXT_FILE_EXTENSION);
            }
        });

        // Comparing o2 to o1 sorts by last-modified time descending, e.g. a file stamped 2000
        // comes before one stamped 1000.
        Arrays.sort(filesArray, (o1, o2) -> Long.valueOf(o2.lastModified()).compareTo(o1.lastModified()));
        return new ArrayList<>(Arrays.asList(filesArray));
    }

    public static boolean fileExists(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName + TEXT_FILE_EXTENSION);
        return file.exists();
    }

    public static void writeFile(Context context, String fileName, String content) {
        // MODE_PRIVATE replaces any existing content instead of appending, and try-with-resources
        // closes the writer even when write fails.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName + TEXT_FILE_EXTENSION, Context.MODE_PRIVATE))) {
            outputStreamWriter.write(content);
        } catch (Throwable e) {
            // Any failure, even an Error, is shown as a long toast of the exception text instead
            // of reaching the caller.
            Toast.makeText(context, context.getString(R.string.exception) + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public static String readFile(Context context, String fileName) {
        String fileContent = "";

        // A missing file skips all reading and yields an empty string.
        if (fileExists(context, fileName)) {
            try {
                InputStream inputStream = context.openFileInput(fileName + TEXT_FILE_EXTENSION);

                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line;
                    StringBuilder stringBuilder = new StringBuilder();

                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line endings, so a newline is added back after each
                        // line; the final trim then drops the last one and surrounding whitespace,
                        // e.g. lines "a" and "b" give "a\nb".
                        stringBuilder.append(line).append("\n");
                    }
                    inputStream.close();
                    fileContent = stringBuilder.toString();
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        return fileContent.trim();
    }

    public static void slideUpDown(final View WHICH_LAYOUT, final Boolean IS_VISIBLE) {
        if (IS_VISIBLE) {
            slideDown(WHICH_LAYOUT);
        } else {
            slideUp(WHICH_LAYOUT);
        }
    }

    public static void slideDown(final View WHICH_LAYOUT) {
        if (WHICH_LAYOUT != null) {
            WHICH_LAYOUT.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = WHICH_LAYOUT.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            WHICH_LAYOUT.setLayoutParams(layoutParams);
            // Measures with the full screen width as an exact width and unbounded height to learn
            // the content's full height before the view is expanded.
            WHICH_LAYOUT.measure(View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int HEIGHT = WHICH_LAYOUT.getMeasuredHeight();
            ValueAnimator animation = ObjectAnimator.ofInt(1, HEIGHT);
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int ANIMATED_VALUE = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = WHICH_LAYOUT.getLayoutParams();

                    // Once the animated value reaches the measured height, the view returns to
                    // WRAP_CONTENT so later content changes can still resize it.
                    if (HEIGHT > ANIMATED_VALUE) {
                        layoutParams.height = ANIMATED_VALUE;
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    WHICH_LAYOUT.setLayoutParams(layoutParams);
                }
            });
            animation.start();
        }
    }

    public static void slideUp(final View WHICH_LAYOUT) {
        if (WHICH_LAYOUT != null) {
            // Posting defers reading getHeight until the view's queued layout work has run, so the
            // shrink starts from its laid-out height.
            WHICH_LAYOUT.post(new Runnable() {
                @Override
                public void run() {
                    ValueAnimator animation = ObjectAnimator.ofInt(WHICH_LAYOUT.getHeight(), 0);
                    animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            final int ANIMATED_VALUE = (Integer) animation.getAnimatedValue();

                            if (ANIMATED_VALUE > 0) {
                                ViewGroup.LayoutParams layoutParams = WHICH_LAYOUT.getLayoutParams();
                                layoutParams.height = ANIMATED_VALUE;
                                WHICH_LAYOUT.setLayoutParams(layoutParams);
                            } else {
                                // At 0 the view is hidden rather than given a zero height; its
                                // params keep the last positive value until slideDown resets them
                                // to WRAP_CONTENT.
                                WHICH_LAYOUT.setVisibility(View.GONE);
                            }
                        }
                    });
                    animation.start();
                }
            });
        }
    }
}
