/*
 * On a tap of the level row, rebuilds the popup with five level titles from string resources and
 * shows it. It attaches a LevelItemClickListener that reads this object's workout, label and icon
 * to apply the choice.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

class LevelMenuClickListener implements View.OnClickListener {
    final PostWorkout workout;
    final PopupMenu menu;
    final TextView levelText;
    final ImageView levelIcon;

    LevelMenuClickListener(PostWorkout workout, PopupMenu menu, TextView levelText, ImageView levelIcon) {
        this.workout = workout;
        this.menu = menu;
        this.levelText = levelText;
        this.levelIcon = levelIcon;
    }

    @Override
    public void onClick(View view) {
        // Clearing first stops repeated taps from appending another five entries each time.
        menu.getMenu().clear();
        menu.getMenu().add(workout.getResources().getString(R.string.beginner));
        menu.getMenu().add(workout.getResources().getString(R.string.easy));
        menu.getMenu().add(workout.getResources().getString(R.string.intermediate));
        menu.getMenu().add(workout.getResources().getString(R.string.professional));
        menu.getMenu().add(workout.getResources().getString(R.string.extreme));

        // The item listener receives this object so it can reach the shared views and the
        // activity's level field.
        menu.setOnMenuItemClickListener(new LevelItemClickListener(this));
        menu.show();
    }
}
