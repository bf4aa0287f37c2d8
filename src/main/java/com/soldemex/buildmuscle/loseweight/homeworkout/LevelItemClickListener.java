/*
 * Lets the user pick a level for a logged workout from a popup. The chosen item's title goes into
 * the level label and a matching icon is set. A number from 1 to 5 is written into the owning
 * PostWorkout's level field, which that screen later saves. The title is compared, ignoring case,
 * against the localized level strings in a fixed order.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

class LevelItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final LevelMenuClickListener listener;

    LevelItemClickListener(LevelMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        listener.levelText.setText(menuItem.toString());
        // Titles come from the same string resources LevelMenuClickListener used to fill the menu,
        // so a match relies on both reading the same locale.
        if (menuItem.toString().equalsIgnoreCase(listener.workout.getResources().getString(R.string.beginner))) {
            listener.levelIcon.setBackground(
                    ContextCompat.getDrawable(listener.workout, R.drawable.level_beginner)
            );
            listener.workout.level = 1;
        } else if (menuItem.toString().equalsIgnoreCase(listener.workout.getResources().getString(R.string.easy))) {
            listener.levelIcon.setBackground(
                    ContextCompat.getDrawable(listener.workout, R.drawable.level_easy)
            );
            listener.workout.level = 2;
        } else if (menuItem.toString().equalsIgnoreCase(listener.workout.getResources().getString(R.string.intermediate))) {
            listener.levelIcon.setBackground(
                    ContextCompat.getDrawable(listener.workout, R.drawable.level_moderate)
            );
            listener.workout.level = 3;
        } else if (menuItem.toString().equalsIgnoreCase(listener.workout.getResources().getString(R.string.professional))) {
            listener.levelIcon.setBackground(
                    ContextCompat.getDrawable(listener.workout, R.drawable.level_tough)
            );
            listener.workout.level = 4;
        } else {
            listener.levelIcon.setBackground(
                    ContextCompat.getDrawable(listener.workout, R.drawable.level_extreme)
            );
            // Any title that matches none of the four strings above lands here, so level 5 is also
            // the fallback and not only the extreme choice.
            listener.workout.level = 5;
        }
        // Returning true reports the click as consumed.
        return true;
    }
}
