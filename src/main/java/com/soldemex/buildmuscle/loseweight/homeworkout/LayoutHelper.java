package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** ActivityHelper's window set-up and workout titles under the names some screens call. */
public class LayoutHelper extends ActivityHelper {

    public void applyInsets(Activity activity, View root) { attach(activity, root); }
    public void setUp(Activity activity, View root) { attach(activity, root); }

    public void applyStatusBar(Activity activity) { configure(activity); }
    public void applyStyle(Activity activity) { configure(activity); }

    public String getWorkoutTitle(int workoutName, Context context) { return getWorkoutName(workoutName, context); }
}
