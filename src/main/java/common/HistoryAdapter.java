/*
 * Turns each HistoryItem into one History list row: getView reuses the recycled row or inflates
 * history_row, then fills the date, exercise count, calories, duration, level icon and label, and
 * notes from the item at that position. Every field is set on every call, so a reused row keeps
 * nothing from the item it showed before. Calories use Locale.US with one decimal, so 87.26 shows
 * as 87.3 with a dot on any device.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soldemex.buildmuscle.loseweight.homeworkout.R;

import app.resources.DurationFormatter;

import java.util.List;
import java.util.Locale;

/** History's list rows: row i shows element i of the list it is given. */
public class HistoryAdapter extends ArrayAdapter<HistoryItem> {

    /** Levels 1 to 5 as Report shows them; index 0 stands for any other value (no level set). */
    private static final int[] LEVEL_ICONS = {R.drawable.ic_warning_black, R.drawable.level_beginner,
            R.drawable.level_easy, R.drawable.level_moderate, R.drawable.level_tough, R.drawable.level_extreme};
    /**
     * Parallel to LEVEL_ICONS: it has the same length and order and is read with the same index.
     */
    private static final int[] LEVEL_LABELS = {R.string.noLevel, R.string.beginner, R.string.easy,
            R.string.intermediate, R.string.professional, R.string.extreme};

    private final DurationFormatter formatter = new DurationFormatter();

    public HistoryAdapter(Context context, List<HistoryItem> items) {
        // The layout id 0 is never used, because getView inflates history_row itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.history_row, parent, false);
        HistoryItem item = getItem(position);
        Context context = getContext();
        // Clamps the level to a valid index: 1 to 5 pass through, and anything else (0, -1, 6)
        // reads slot 0, so neither array is ever indexed out of range.
        int level = item.getLevel() >= 1 && item.getLevel() <= 5 ? item.getLevel() : 0;
        ((TextView) row.findViewById(R.id.historyDate)).setText(item.getDate());
        ((TextView) row.findViewById(R.id.historyExercises)).setText(
                context.getString(R.string.dash_history_exercises, item.getExercises()));
        ((TextView) row.findViewById(R.id.historyCalories)).setText(
                String.format(Locale.US, "%.1f", item.getCalories()) + " " + context.getString(R.string.calories));
        ((TextView) row.findViewById(R.id.historyDuration)).setText(formatter.format(item.getDurationMillis()));
        row.findViewById(R.id.historyLevelIcon).setBackground(ContextCompat.getDrawable(context, LEVEL_ICONS[level]));
        ((TextView) row.findViewById(R.id.historyLevel)).setText(LEVEL_LABELS[level]);
        ((TextView) row.findViewById(R.id.historyNotes)).setText(item.getNotes());
        return row;
    }
}
